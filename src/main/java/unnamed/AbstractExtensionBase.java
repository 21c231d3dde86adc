/*
 * Declares an abstract subclass of ExtensionBase that adds no members.
 */
package unnamed;

public abstract class AbstractExtensionBase extends ExtensionBase {
}
