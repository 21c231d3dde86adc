package unnamed;

import android.util.Log;

// Where the Lua print function writes its text: the app's log.
public final class TextOutput {
    public static final String TAG = "lua";

    public static void write(String text) {
        Log.i(TAG, text);
    }
}
