/*
 * Tests the launcher EntryActivity's privacy dialog. Agreeing starts EditorMainActivity, both on a
 * first launch and on a later one after Settings has saved a run mode; refusing finishes with
 * nothing started. startWithPrivacyDialog builds the activity, expects the dialog to be showing,
 * presses the given button and idles the main looper before returning.
 */
package com.ixtatia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.ixtatia.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {
    /**
     * button is one of DialogInterface's BUTTON_ constants.
     */
    private EntryActivity startWithPrivacyDialog(int button) {
        EntryActivity activity = Robolectric.buildActivity(EntryActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        // Idling runs the work the click posted to the main looper, so its effects are visible to
        // the caller.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void assertEditorStarted(EntryActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void agreeingStartsTheEditorAlsoAfterASettingWasSaved() {
        assertEditorStarted(startWithPrivacyDialog(DialogInterface.BUTTON_POSITIVE));
        // A run mode saved in Settings takes the shared hidden key; the next launch still gets to the editor.
        SettingsActivityTest.click(SettingsActivityTest.openSettings(), R.id.item_run_mode);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEditorStarted(startWithPrivacyDialog(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void refusingFinishes() {
        EntryActivity activity = startWithPrivacyDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        // null means no activity was started after refusing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
