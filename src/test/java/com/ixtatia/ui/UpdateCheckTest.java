/*
 * Checks the update prompt against a local HTTP server that serves a JSON file the test rewrites.
 * Before each test, the server starts on a file in a temporary folder and its URL goes into the
 * update.url property; offer writes the JSON with a chosen version code and force flag. Update
 * checks finish off the main thread, so awaitDialog and awaitToast idle the main looper and sleep
 * until the result appears. One test dismisses an offer and shows that a later check stays quiet
 * until a higher version is offered; the other shows that a forced update can only be left by
 * exiting.
 */
package com.ixtatia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixtatia.editor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import unnamed.EncryptedPrefs;
import unnamed.UpdateServer;

// The update JSON comes from the local stand-in server the system property update.url points at.
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File json;
    private UpdateServer server;

    @Before
    public void serve() throws Exception {
        // Fresh preferences per test, so a version one test stored as dismissed does not affect
        // the next.
        EncryptedPrefs.plainPreferences = null;
        json = tmp.newFile("update.json");
        // Port 0 lets the server take any free port, and getUrl then reports the port it got.
        server = new UpdateServer(json, 0);
        System.setProperty("update.url", server.getUrl());
    }

    @After
    public void stop() {
        System.clearProperty("update.url");
        server.stop();
    }

    /**
     * Only versionCode and force change between calls; the title, download url and versionName 9.0
     * stay fixed.
     */
    private void offer(int versionCode, boolean force) throws Exception {
        Files.write(json.toPath(), ("{\"title\":\"Faster runs\",\"url\":\"http://localhost/app.apk\",\"force\":" + force
                + ",\"versionName\":\"9.0\",\"versionCode\":" + versionCode + "}").getBytes());
    }

    /**
     * previous lets the caller wait for a dialog other than one already on screen. The loop
     * accepts only a showing dialog different from it, within 200 rounds of 25 ms, about five
     * seconds.
     */
    private static AlertDialog awaitDialog(Dialog previous) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != previous && dialog.isShowing()) return (AlertDialog) dialog;
            Thread.sleep(25);
        }
        throw new AssertionError("no update dialog");
    }

    private static void awaitToast(String text) throws Exception {
        // Uses the same bound as awaitDialog, and the final assertion reports the last toast text
        // if it never matched.
        for (int i = 0; i < 200 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static AboutActivity openAbout() {
        Intent next = SettingsActivityTest.click(SettingsActivityTest.openSettings(), R.id.item_about);
        return Robolectric.buildActivity(AboutActivity.class, next).setup().get();
    }

    @Test
    public void editorOffersUpdateAndLaterKeepsItQuiet() throws Exception {
        offer(100, false);
        EditorMainActivity editor = Robolectric.buildActivity(EditorMainActivity.class).setup().get();
        AlertDialog dialog = awaitDialog(null);
        assertEquals(editor.getString(R.string.update_title_with_ver, "9.0"), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button stores the offered version code, 100, as the one to skip.
        assertEquals(100, EncryptedPrefs.getPlainPreferences().getInt("", 0));

        AboutActivity about = openAbout();
        assertEquals("1.0", ((TextView) about.findViewById(R.id.tv_about_version)).getText().toString());
        about.findViewById(R.id.item_license).performClick();
        assertEquals(WebViewActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        about.findViewById(R.id.item_check_update).performClick();
        // With 100 skipped and still the version on offer, a manual check from About reports no
        // update.
        awaitToast(about.getString(R.string.settings_no_update));

        offer(101, false);
        about.findViewById(R.id.item_check_update).performClick();
        // The dialog already on screen is passed as previous, so only the new offer for 101 is
        // accepted.
        dialog = awaitDialog(ShadowDialog.getLatestDialog());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting starts an activity whose data is the url from the JSON.
        assertEquals("http://localhost/app.apk", shadowOf(about).getNextStartedActivity().getData().toString());
    }

    @Test
    public void forcedUpdateOffersOnlyExit() throws Exception {
        offer(100, true);
        Robolectric.buildActivity(EditorMainActivity.class).setup();
        AlertDialog dialog = awaitDialog(null);
        // A forced offer hides the dismiss button and keeps the neutral one, and the dialog cannot
        // be cancelled.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
    }
}
