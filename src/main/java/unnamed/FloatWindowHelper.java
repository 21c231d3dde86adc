package unnamed;

import com.ixtatia.sdk.android.LuaApplication;

// Whether the app may show its floating windows over other apps.
public class FloatWindowHelper {
    public static boolean isAllowed() {
        return OverlayPermissionChecker.hasOverlayPermission(LuaApplication.getInstance());
    }
}
