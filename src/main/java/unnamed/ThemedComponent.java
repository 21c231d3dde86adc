/*
 * Marker interface that adds no members to ComponentRegistry.Component.
 */
package unnamed;

public interface ThemedComponent extends ComponentRegistry.Component {
}
