/*
 * isFeatureEnabled returns false unconditionally, with no input or state.
 */
package unnamed;

public abstract class DisabledFlag {

    public static boolean isFeatureEnabled() {
        return false;
    }
}
