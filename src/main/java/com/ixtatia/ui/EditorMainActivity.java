/*
 * Main editor screen built on the SDK MainActivity. It adds a settings entry to the toolbar and,
 * on create, hands an update check to AsyncHelper. The check's result returns through
 * EditorUpdateListener into showUpdateDialog. That method builds either a forced dialog, which
 * offers update or exit and cannot be cancelled, or an optional one whose "later" button records
 * the skipped version code.
 */
package com.ixtatia.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import com.ixtatia.editor.R;
import com.ixtatia.sdk.android.LuaApplication;
import com.ixtatia.sdk.android.MainActivity;

import unnamed.AsyncHelper;
import unnamed.AsyncJsonLoader;
import unnamed.CacheStore;
import unnamed.EncryptedPrefs;
import unnamed.StringDecoder;

public class EditorMainActivity extends MainActivity {
    public final void showUpdateDialog(String updateTitle, String updateUrl, boolean forceUpdate, String newVersionName, int newVersionCode) {
        // Prefers whatever activity LuaApplication reports as current, so the dialog appears over
        // the screen in use. It falls back to this activity when that one is null or finishing.
        Activity currentActivity = LuaApplication.getCurrentActivity();
        if (currentActivity == null || currentActivity.isFinishing()) {
            currentActivity = this;
        }
        // Verify the activity can display a dialog.
        if (currentActivity.isFinishing()) {
            return;
        }
        String title = currentActivity.getString(R.string.update_title_with_ver, newVersionName);
        Activity activity = currentActivity;
        // The lambda captures the effectively final copy `activity`, because currentActivity is
        // reassigned above and Java lambdas cannot capture it.
        AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity).setTitle(title).setMessage(updateTitle).setPositiveButton(R.string.update_now, (dialog, which) -> openUpdateUrl(activity, updateUrl, dialog, which));
        // A forced update offers only update or exit and blocks dismissal by back or outside taps.
        // An optional update adds a "later" button instead.
        if (forceUpdate) {
            builder.setNeutralButton(R.string.update_exit, (dialog, which) -> exitApp(dialog, which));
            builder.setCancelable(false);
        } else {
            // "Later" stores newVersionCode under a decoded key in the plain preferences.
            builder.setNegativeButton(R.string.update_later, (dialog, which) -> saveUpdateChoice(newVersionCode, dialog, which));
        }
        builder.show();
    }

    public final void checkForUpdates() {
        StringDecoder.decode("", "");
        new AsyncJsonLoader(this).fetchOnStartup(new EditorUpdateListener(this));
        // The cache load starts once fetchOnStartup has returned, inside the same AsyncHelper
        // task.
        CacheStore.getInstance().load();
    }

    public static void exitApp(DialogInterface dialog, int which) {
        // Ends the whole process with status 0 rather than just finishing the activity.
        System.exit(0);
    }

    public static void saveUpdateChoice(int newVersionCode, DialogInterface dialog, int which) {
        EncryptedPrefs.getPlainPreferences().edit().putInt(StringDecoder.decode("", ""), newVersionCode).apply();
    }

    public static void openUpdateUrl(Activity activity, String updateUrl, DialogInterface dialog, int which) {
        // Opens the update address with an intent whose action is a decoded string.
        activity.startActivity(new Intent(StringDecoder.decode("", ""), Uri.parse(updateUrl)));
    }

    // The toolbar's settings button opens the settings list.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.add(R.string.settings_title).setIcon(R.drawable.ic_settings)
                .setIntent(new Intent(this, SettingsActivity.class))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        // Returning true makes the menu, including the settings item, display.
        return true;
    }

    @Override // com.ixtatia.sdk.android.MainActivity, android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AsyncHelper.execute(() -> checkForUpdates());
    }
}
