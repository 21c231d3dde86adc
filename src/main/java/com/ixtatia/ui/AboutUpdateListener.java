/*
 * Connects AsyncJsonLoader's callback to the about screen. Either outcome first cancels the
 * "checking" toast. A result then opens the update dialog, while a failure shows a "no update"
 * toast.
 */
package com.ixtatia.ui;

import android.widget.Toast;

import com.ixtatia.editor.R;

import unnamed.AsyncJsonLoader;

public class AboutUpdateListener implements AsyncJsonLoader.LoadCallback {
    private final Toast toast;
    private final AboutActivity activity;

    public AboutUpdateListener(AboutActivity activity, Toast toast) {
        this.activity = activity;
        this.toast = toast;
    }

    @Override
    public void onResult(String updateTitle, String updateUrl, boolean forceUpdate, String newVersionName, int newVersionCode) {
        toast.cancel();
        // newVersionCode is not passed on here, so the dialog receives only the version name.
        AsyncJsonLoader.showUpdateDialog(activity, updateTitle, updateUrl, forceUpdate, newVersionName);
    }

    @Override
    public void onFailure() {
        toast.cancel();
        Toast.makeText(activity, R.string.settings_no_update, Toast.LENGTH_SHORT).show();
    }
}
