/*
 * Runs an update check off the main thread and shows its outcome. load submits a new UpdateChecker
 * to TaskExecutor's executor, together with the callback and whether to report when nothing is
 * new; startLoad, fetch and fetchOnStartup all end in load. The static chain onCheckResult,
 * deliverResult and notifyResult hands results to the callback's onResult. showUpdateDialog offers
 * the update, and the click chain dispatchDialogClick, handleDialogClick and onUpdateClick ends in
 * openBrowser.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ixtatia.editor.R;

public class AsyncJsonLoader {

    public static final String PREFS_NAME;
    public static final String STORED_VERSION_KEY;
    /**
     * Bound to the main looper, so work posted to it runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Activity activity;

    public interface LoadCallback {
        void onResult(String updateTitle, String updateUrl, boolean forceUpdate, String newVersionName, int newVersionCode);

        void onFailure();
    }

    static {
        PREFS_NAME = StringDecoder.decode("", "");
        STORED_VERSION_KEY = StringDecoder.decode("", "");
    }

    public AsyncJsonLoader(Activity activity) {
        this.activity = activity;
    }

    public static void notifyResult(LoadCallback callback, String updateTitle, String updateUrl, boolean forceUpdate, String newVersionName, int newVersionCode) {
        // Calls the callback on whatever thread calls this method; nothing here switches threads.
        callback.onResult(updateTitle, updateUrl, forceUpdate, newVersionName, newVersionCode);
    }

    // Forwards a dialog button click to the handler declared with the rest of the class
    public static void dispatchDialogClick(Activity activity, String versionUrl, DialogInterface dialog, int which) {
        handleDialogClick(activity, versionUrl, dialog, which);
    }

    public static void startLoad(AsyncJsonLoader loader, LoadCallback callback, boolean showMessageWhenNoNewUpdate) {
        loader.load(callback, showMessageWhenNoNewUpdate);
    }

    public static void deliverResult(LoadCallback callback, String updateTitle, String updateUrl, boolean forceUpdate, String newVersionName, int newVersionCode) {
        notifyResult(callback, updateTitle, updateUrl, forceUpdate, newVersionName, newVersionCode);
    }

    public static void showUpdateDialog(final Activity activity, String message, final String versionUrl, boolean forceUpdate, String latestVersion) {
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.update_title_with_ver, latestVersion))
                .setMessage(message)
                .setPositiveButton(R.string.update_now, new DialogClickHandler(activity, versionUrl))
                .setNegativeButton(R.string.update_skip, null)
                .setCancelable(!forceUpdate)
                .show();
    }

    public static void onUpdateClick(Activity activity, String versionUrl, DialogInterface dialog, int which) {
        openBrowser(activity, versionUrl);
    }

    public static void openBrowser(Activity activity, String versionUrl) {
        try {
            // When no activity handles the intent, startActivity throws ActivityNotFoundException
            // and a toast reports it instead.
            activity.startActivity(new Intent(StringDecoder.decode("", ""), Uri.parse(versionUrl)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.update_no_browser, Toast.LENGTH_LONG).show();
        }
    }

    public static void handleDialogClick(Activity activity, String versionUrl, DialogInterface dialog, int which) {
        onUpdateClick(activity, versionUrl, dialog, which);
    }

    // Runs on the main thread with what the check found.
    public static void onCheckResult(LoadCallback callback, String updateTitle, String updateUrl, boolean forceUpdate, String newVersionName, int newVersionCode) {
        deliverResult(callback, updateTitle, updateUrl, forceUpdate, newVersionName, newVersionCode);
    }

    public void load(LoadCallback callback) {
        // Same as load(callback, false): nothing is reported when the check finds no update.
        load(callback, false);
    }

    public void load(LoadCallback callback, boolean showMessageWhenNoNewUpdate) {
        // Each call submits its own UpdateChecker, so calls made while one check runs are not
        // merged into it.
        TaskExecutor.getExecutor().execute(new UpdateChecker(this, callback, showMessageWhenNoNewUpdate));
    }

    // At start-up a check that finds nothing new says nothing; asked for, it says so.
    public void fetchOnStartup(LoadCallback callback) {
        startLoad(this, callback, false);
    }

    public void fetch(LoadCallback callback, boolean showMessageWhenNoNewUpdate) {
        startLoad(this, callback, showMessageWhenNoNewUpdate);
    }

}
