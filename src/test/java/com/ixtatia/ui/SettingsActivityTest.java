/*
 * Tests SettingsActivity and provides two helpers the other UI tests reuse. openSettings clears
 * the static preferences, builds the editor, taps the last toolbar menu item and builds
 * SettingsActivity from the intent the editor started. click taps a view, idles the main looper
 * and returns the next started activity intent, or null when there is none. The test checks where
 * each item leads, that the free root switch starts WirelessShellService, and that choosing a run
 * mode closes the dialog, updates its label and stores the index.
 */
package com.ixtatia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;

import com.ixtatia.editor.R;
import com.ixtatia.sdk.wirelessshell.WirelessShellService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.EncryptedPrefs;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    // Opens the settings list from the editor's toolbar, as a user would.
    static SettingsActivity openSettings() {
        // Resetting the static field makes each caller begin with a freshly loaded preferences
        // instance instead of one left over from an earlier test.
        EncryptedPrefs.plainPreferences = null;
        EditorMainActivity editor = Robolectric.buildActivity(EditorMainActivity.class).setup().get();
        // Idling lets work the editor posted at start run before its toolbar menu is read.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = editor.findViewById(androidx.appcompat.R.id.action_bar);
        MenuBuilder menu = (MenuBuilder) toolbar.getMenu();
        // The settings action is expected to be the last menu item, and the title assertion fails
        // if the menu order changes.
        MenuItem settings = menu.getItem(menu.size() - 1);
        assertEquals(editor.getString(R.string.settings_title), settings.getTitle().toString());
        // performItemAction invokes the item as a tap would, which should make the editor start
        // SettingsActivity.
        menu.performItemAction(settings, 0);
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
    }

    static Intent click(SettingsActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric only records the intent, so a caller that needs the target screen builds it
        // from this intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void itemsOpenTheirScreensAndRunModeIsKept() {
        SettingsActivity activity = openSettings();
        assertEquals(AboutActivity.class.getName(), click(activity, R.id.item_about).getComponent().getClassName());
        assertEquals(HelpActivity.class.getName(), click(activity, R.id.item_help).getComponent().getClassName());
        assertEquals(LogcatActivity.class.getName(), click(activity, R.id.item_logcat).getComponent().getClassName());
        // The overlay and accessibility switches open system screens by action, not by component.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, click(activity, R.id.sw_overlay).getAction());
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, click(activity, R.id.sw_accessibility).getAction());
        // The free root switch starts a service, not an activity, so it is read from the
        // application's started services.
        click(activity, R.id.sw_free_root);
        assertEquals(WirelessShellService.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());

        click(activity, R.id.item_run_mode);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 picks the second run mode in the list.
        dialog.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing());
        // The list resource is one string split on |, so index 1 is the label the text view should
        // show.
        String[] modes = activity.getString(R.string.settings_run_mode_list).split("\\|");
        assertEquals(modes[1], ((TextView) activity.findViewById(R.id.tv_run_mode)).getText().toString());
        // The stored value is the chosen index, 1.
        assertEquals(1, EncryptedPrefs.getPlainPreferences().getInt("", 0));
    }
}
