/*
 * Captures an activity, a message and an exception in a Runnable. Running it passes all three
 * unchanged to LuaActivity.reportError.
 */
package unnamed;

import com.ixtatia.sdk.android.LuaActivity;

public final class ErrorReportTask implements Runnable {
    public final LuaActivity activity;
    public final String message;
    public final Exception error;

    public ErrorReportTask(LuaActivity activity, String message, Exception error) {
        this.activity = activity;
        this.message = message;
        this.error = error;
    }

    @Override
    public final void run() {
        // Nothing runs until the task is executed, so the report happens wherever and whenever the
        // task is run.
        LuaActivity.reportError(activity, message, error);
    }
}
