/*
 * Passes AsyncJsonLoader's update result straight to EditorMainActivity.showUpdateDialog. On
 * failure it only calls StringDecoder.decode and discards the value, so nothing is shown.
 */
package com.ixtatia.ui;

import unnamed.AsyncJsonLoader;
import unnamed.StringDecoder;

public class EditorUpdateListener implements AsyncJsonLoader.LoadCallback {
    private final EditorMainActivity activity;

    public EditorUpdateListener(EditorMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String updateTitle, String updateUrl, boolean forceUpdate, String newVersionName, int newVersionCode) {
        activity.showUpdateDialog(updateTitle, updateUrl, forceUpdate, newVersionName, newVersionCode);
    }

    @Override
    public void onFailure() {
        StringDecoder.decode("", "");
    }
}
