/*
 * Opens the app's private SharedPreferences file, whose name comes from a StringDecoder2.decode
 * call made once at class initialization.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class LuaPrefs {
    private LuaPrefs() {
    }

    private static final String PREFS_NAME = StringDecoder2.decode("", "");

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
