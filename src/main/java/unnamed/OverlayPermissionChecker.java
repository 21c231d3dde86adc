/*
 * Reports whether the given context's app may draw overlays over other apps. It does this through
 * Settings.canDrawOverlays, reached from inside a string-state dispatch loop.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

public abstract class OverlayPermissionChecker {
    public static boolean hasOverlayPermission(Context context) {
        // The starting state is fixed, so every call walks the same sequence of cases before
        // returning.
        String state = "\u06db\u06e5\u06e7\u06e2\u06d7\u06df\u06dc\u06e5\u06d7\u06d6\u06e2\u06d9\u06db\u06e1\u06e4\u06da\u06df\u06dc\u06e1\u06dc\u06e8\u06d8\u06da\u06dc\u06d8\u06d8\u06da\u06d7\u06e2\u06ec\u06ec\u06d8\u06d7\u06d9\u06e5\u06df\u06d7\u06e5\u06e2\u06e5\u06d9\u06d8\u06e5\u06d8\u06d8\u06eb\u06e8\u06d8\u06d8\u06e4\u06df";
        // Loops on the hash of state; the only exit is the return case.
        while (true) {
            // The switch key is the state's hashCode XORed with four constants. Only a key equal
            // to a case label changes state or returns.
            switch ((((state.hashCode() ^ 836) ^ 991) ^ 874) ^ 52502735) {
                case -893570799:
                    // Settings.canDrawOverlays is a platform check added in API level 23.
                    return Settings.canDrawOverlays(context);
                case 11943666:
                    state = "\u06d8\u06dc\u06e5\u06e2\u06e6\u06da\u06e0\u06e7\u06dc\u06d8\u06ec\u06d6\u06ec\u06d6\u06e0\u06e8\u06d8\u06db\u06e6\u06da\u06dc\u06e7\u06dc\u06d8\u06d6\u06e7\u06e5\u06d8\u06e6\u06e8\u06d6\u06eb\u06da\u06e6\u06eb\u06e0\u06d7\u06d8\u06eb\u06e5\u06d8";
                    break;
            }
        }
    }
}
