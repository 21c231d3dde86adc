/*
 * Logs a throwable with its stack trace and an empty message, tagged with this class's name, at
 * debug, error or warning level.
 */
package unnamed;

import android.util.Log;

public class DebugLog {
    private static final String TAG = DebugLog.class.getSimpleName();

    public static void log(Throwable e) {
        Log.d(TAG, "", e);
    }

    public static void logError(Throwable e) {
        Log.e(TAG, "", e);
    }

    public static void logException(Throwable e) {
        Log.w(TAG, "", e);
    }
}
