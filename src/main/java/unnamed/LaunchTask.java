/*
 * Captures an activity, an intent and a file in a Runnable. Running it passes all three unchanged
 * to LuaActivity.launch.
 */
package unnamed;

import android.content.Intent;

import com.ixtatia.sdk.android.LuaActivity;

import java.io.File;

public final class LaunchTask implements Runnable {
    public final LuaActivity activity;
    public final Intent intent;
    public final File file;

    public LaunchTask(LuaActivity activity, Intent intent, File file) {
        this.activity = activity;
        this.intent = intent;
        this.file = file;
    }

    @Override
    public final void run() {
        LuaActivity.launch(activity, intent, file);
    }
}
