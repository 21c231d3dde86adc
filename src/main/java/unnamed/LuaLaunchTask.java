/*
 * Launches a Lua script for an activity on whatever thread runs this Runnable, passing the stored
 * path and argument string to LuaApplication.launch. The run method steps through string-valued
 * states. On each pass it hashes the current string, mixes in fixed constants and switches on the
 * result, so each state string selects the case that runs next. One case performs the launch and
 * moves to a new state, one only reassigns the state, and one ends the method.
 */
package unnamed;

import android.app.Activity;

import com.ixtatia.sdk.android.LuaApplication;

public final class LuaLaunchTask implements Runnable {
    /**
     * These are public and final, set once by the constructor and read only in run.
     */
    public final Activity activity;
    public final String scriptArgs;
    public final String scriptPath;

    public LuaLaunchTask(final Activity activity, final String scriptPath, final String scriptArgs) {
        this.activity = activity;
        this.scriptPath = scriptPath;
        this.scriptArgs = scriptArgs;
    }

    @Override
    public final void run() {
        String state = "\u06D6\u06E2\u06E1\u06D8\u06D9\u06E7\u06E5\u06EC\u06DA\u06EC\u06D6\u06D8\u06EB\u06EC\u06DA\u06EC\u06DF\u06D9\u06E8\u06D8\u06E5\u06E5\u06DC\u06E4\u06DC\u06E1\u06D8\u06DC\u06E0\u06E6\u06D8\u06E7\u06E8\u06D8\u06E0\u06E6\u06D8\u06DA\u06E7\u06DB\u06EB\u06E6\u06EB\u06D7\u06EC\u06EB\u06E1\u06D7\u06E6\u06D8\u06E0\u06EB\u06D9\u06E1\u06DC\u06DC\u06DA\u06E5";
        while (true) {
            switch (state.hashCode() ^ 0xD054D35F ^ 0x3E2 ^ 0x1B3 ^ 0x14B) {
                default:
                    continue;
                case 912051074:
                    state = "\u06E4\u06E0\u06E7\u06E4\u06E4\u06D7\u06EB\u06E5\u06DC\u06D6\u06DF\u06E8\u06DF\u06D9\u06EB\u06D8\u06E2\u06EC\u06DF\u06D9\u06E0\u06D8\u06DF\u06E7\u06DB\u06E4\u06E5\u06E5\u06E1\u06EC\u06E6\u06E6\u06E7\u06D8\u06D6\u06E0\u06E1\u06D8";
                    continue;
                case -885475617:
                    LuaApplication.launch(this.activity, this.scriptPath, this.scriptArgs);
                    state = "\u06EB\u06D6\u06E5\u06D8\u06E4\u06E2\u06D8\u06DA\u06E0\u06D6\u06DC\u06E2\u06D8\u06D8\u06E1\u06DC\u06D8\u06DB\u06D7\u06EB\u06E6\u06D7\u06DC\u06DB\u06DB\u06E2\u06E1\u06DF\u06E6\u06D8\u06D9\u06E4\u06E8\u06E2\u06E0\u06E5\u06D7\u06DB\u06E0\u06D9\u06E8\u06E2\u06EB\u06D7\u06DB";
                    continue;
                case -2025232130:
                    return;
            }
        }
    }
}
