/*
 * Feeds LogcatActivity two parsed log lines directly, then checks the count label, the search
 * filter and sharing. Lines go through parseLine into entries, and postScrollToBottom plus an idle
 * of the main looper brings the views up to date. Search matches regardless of case, and an empty
 * result shows the empty view and disables share. The share confirmation starts a chooser whose
 * wrapped intent carries only the lines still shown.
 */
package com.ixtatia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtatia.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LogcatActivityTest {
    @Test
    public void searchFiltersAndShareSendsTheLinesShown() {
        Intent next = SettingsActivityTest.click(SettingsActivityTest.openSettings(), R.id.item_logcat);
        ActivityController<LogcatActivity> controller = Robolectric.buildActivity(LogcatActivity.class, next).setup();
        LogcatActivity activity = controller.get();
        // As the reading loop does with the lines it reads.
        for (String line : new String[]{"12-19 10:00:00.000  100  100 I Lua: alpha", "12-19 10:00:01.000  100  100 E Lua: beta"}) {
            // Each line is in logcat's threadtime layout: date, time, pid, tid, level letter, tag
            // and message.
            activity.entries.add(activity.parseLine(line));
        }
        activity.postScrollToBottom();
        shadowOf(Looper.getMainLooper()).idle();
        // The count label reads 2 once both entries are shown.
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());

        EditText search = activity.findViewById(R.id.et_search);
        // No entry contains zzz, so the list is empty; the next two lines check that the empty
        // view shows and share is disabled.
        search.setText("zzz");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
        assertFalse(activity.findViewById(R.id.btn_share).isEnabled());
        // Upper-case BETA still matches the line ending in beta, so one item remains and the list
        // is visible again.
        search.setText("BETA");
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_log).getVisibility());

        activity.findViewById(R.id.btn_share).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the actual share intent in EXTRA_INTENT. The text extra read from it
        // must hold the filtered line and not the hidden one.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra("").contains("beta"));
        assertFalse(share.getStringExtra("").contains("alpha"));
        controller.destroy();
    }
}
