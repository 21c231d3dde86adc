/*
 * Static wrappers over android.util.Log that write every message under one shared tag; the
 * formatting variants build the text with String.format first.
 */
package unnamed;

import android.util.Log;

public class Logger {
    public static final String tag = StringDecoder.decode("", "");

    /**
     * Passes an empty message, so only the throwable's stack trace carries information.
     */
    public static void logError(Throwable throwable) {
        Log.e(tag, "", throwable);
    }

    public static void logWarning(Throwable throwable) {
        Log.w(tag, throwable);
    }

    /**
     * A malformed pattern or mismatched arguments make String.format throw before anything is
     * logged.
     */
    public static void logFatal(String message, Object... arguments) {
        Log.wtf(tag, String.format(message, arguments));
    }

    public static void logErrorFormat(String message, Object... arguments) {
        Log.e(tag, String.format(message, arguments));
    }

    public static void logWarnFormat(String message, Object... arguments) {
        Log.w(tag, String.format(message, arguments));
    }

    public static void logDebug(String message, Object... arguments) {
        Log.d(tag, String.format(message, arguments));
    }
}
