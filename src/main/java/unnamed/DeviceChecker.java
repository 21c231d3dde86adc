package unnamed;

import android.os.Build;

public final class DeviceChecker {
    // Scripts drive other apps through accessibility gestures, which Android 7.0 brought.
    public static boolean isCompatible() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
