/*
 * Writes a message to the Android log at info level, tagged with this class's name.
 */
package unnamed;

import android.util.Log;

public class FileLog {
    public static void log(String message, boolean show) {
        Log.i(FileLog.class.getSimpleName(), message);
    }
}
