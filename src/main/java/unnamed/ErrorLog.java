/*
 * Logs a throwable at error level, tagged with this class's name.
 */
package unnamed;

import android.util.Log;

public class ErrorLog {
    public static void log(Throwable e) {
        Log.e(ErrorLog.class.getSimpleName(), "", e);
    }
}
