/*
 * Walks the hidden developer settings. Five taps on the version line reveal the dev item, which
 * opens DevSettingsActivity. There the debug switch and the port dialog write to plain
 * preferences, and the disable item sends RESULT_OK back so that Settings hides the entry again.
 * enterPort drives the port dialog as a user would, and the test shows that empty, non-numeric and
 * out-of-range values leave the shown port unchanged.
 */
package com.ixtatia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.ixtatia.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.EncryptedPrefs;

@RunWith(RobolectricTestRunner.class)
public class DevSettingsActivityTest {
    /**
     * Opens the port dialog and types into the EditText held as the first child of its custom
     * view. It confirms, then idles the main looper so posted screen updates run before the caller
     * checks them.
     */
    private static void enterPort(DevSettingsActivity activity, String port) {
        activity.findViewById(R.id.item_debug_port).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(port);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void versionTapsOpenDevSettingsWhoseControlsWork() {
        SettingsActivity settings = SettingsActivityTest.openSettings();
        View itemDev = settings.findViewById(R.id.item_dev);
        assertEquals(View.GONE, itemDev.getVisibility());
        // The developer item is GONE before these five taps and must be VISIBLE after them.
        for (int i = 0; i < 5; i++) {
            settings.findViewById(R.id.tv_version).performClick();
        }
        assertEquals(View.VISIBLE, itemDev.getVisibility());
        assertEquals(settings.getString(R.string.settings_dev_enabled), ShadowToast.getTextOfLatestToast());

        Intent next = SettingsActivityTest.click(settings, R.id.item_dev);
        DevSettingsActivity dev = Robolectric.buildActivity(DevSettingsActivity.class, next).setup().get();
        SwitchCompat swDebug = dev.findViewById(R.id.sw_debug);
        swDebug.setChecked(!swDebug.isChecked());
        // The default passed is the opposite of the switch, so the assertion passes only if the
        // toggle actually stored its new value.
        assertEquals(swDebug.isChecked(), EncryptedPrefs.getPlainPreferences().getBoolean("", !swDebug.isChecked()));

        TextView port = dev.findViewById(R.id.tv_debug_port);
        String before = port.getText().toString();
        // Empty, non-numeric and 70000, which is above 65535, the top of the TCP port range, are
        // each expected to be refused, leaving the label as it was.
        enterPort(dev, "");
        enterPort(dev, "port");
        enterPort(dev, "70000");
        assertEquals(before, port.getText().toString());
        enterPort(dev, "9090");
        assertEquals("9090", port.getText().toString());
        // A valid port updates both the label and the stored int.
        assertEquals(9090, EncryptedPrefs.getPlainPreferences().getInt("", 0));

        dev.findViewById(R.id.item_disable_dev).performClick();
        // Disabling finishes the dev screen with RESULT_OK. The result is handed back to Settings
        // by hand, because the two activities were built separately.
        assertTrue(dev.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dev).getResultCode());
        shadowOf(settings).receiveResult(next, Activity.RESULT_OK, null);
        assertEquals(View.GONE, itemDev.getVisibility());
        // With a default of true, only a stored false passes, so disabling must have switched the
        // flag off.
        assertFalse(EncryptedPrefs.getPlainPreferences().getBoolean("", true));
    }
}
