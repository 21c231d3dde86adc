/*
 * Keeps one shared Object instance, handed out by a static getter.
 */
package unnamed;

public abstract class Placeholders {
    /**
     * One instance is created when the class loads, and every call to getPlaceholder returns that
     * same reference.
     */
    public static final Object PLACEHOLDER = new Object();

    public static final Object getPlaceholder() {
        return PLACEHOLDER;
    }
}
