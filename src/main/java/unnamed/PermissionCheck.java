/*
 * hasOverlayAccess returns whatever FloatWindowHelper.isAllowed reports and adds no logic of its
 * own.
 */
package unnamed;

public abstract class PermissionCheck {

    public static boolean hasOverlayAccess() {
        return FloatWindowHelper.isAllowed();
    }
}
