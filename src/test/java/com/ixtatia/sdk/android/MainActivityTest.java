/*
 * Checks, under Robolectric, that the editor's start-up environment check reacts with a dialog
 * when the package signature is not the app's. The test rewrites the installed package's
 * signatures before the activity is built. It then polls, because the check finishes off the main
 * thread.
 */
package com.ixtatia.sdk.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;


import com.ixtatia.ui.EditorMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    // The environment check runs on its own thread at start; with a signature that is not the app's it finishes
    // and warns over the screen.
    @Test
    public void environmentCheckFinishesAndWarnsOfAForeignSignature() throws InterruptedException {
        LuaApplication app = (LuaApplication) RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Replacing the array on the shadow's stored package info changes what the package manager
        // reports for this package, so this must happen before the activity is built.
        info.signatures = new Signature[] {new Signature("0123")};
        Robolectric.buildActivity(EditorMainActivity.class).setup();
        // The loop runs up to 100 rounds of 100 ms, about ten seconds, and stops at the first
        // shown dialog. The sleep gives the background check time to finish, and idling the main
        // looper runs whatever it posted, such as showing the dialog.
        for (int i = 0; i < 100 && ShadowDialog.getShownDialogs().isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
