/*
 * Only holds the Component interface, which declares no members.
 */
package unnamed;

public final class ComponentRegistry {
    public interface Component {
    }
}
