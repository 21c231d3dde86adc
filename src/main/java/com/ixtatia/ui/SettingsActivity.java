/*
 * Shows and edits the app's settings, all kept in the preferences held in sp: the run mode label
 * and its choice dialog, a stored switch that also starts or stops WirelessShellService, and
 * overlay and accessibility switches that only open system screens. onResume re-reads those two
 * permission states, so their switches follow the system rather than the user's tap. The static
 * methods take the activity as a parameter and act through its fields and helpers. The developer
 * entry shows when a stored flag is true, appears after DEV_TAPS version taps, and is hidden again
 * when developer settings return RESULT_OK.
 */
package com.ixtatia.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.ixtatia.editor.R;
import com.ixtatia.sdk.wirelessshell.WirelessShellService;

import unnamed.EncryptedPrefs;
import unnamed.OverlayPermissionChecker;
import unnamed.SettingsAboutClickListener;
import unnamed.SettingsDevClickListener;
import unnamed.SettingsHelpClickListener;
import unnamed.SettingsLogcatClickListener;
import unnamed.SettingsRunModeChoiceListener;
import unnamed.SettingsRunModeClickListener;
import unnamed.SettingsVersionClickListener;
import unnamed.StringDecoder;

// The settings list the editor opens: run mode, the switches, the support screens and, once enabled, developer settings.
public class SettingsActivity extends AppCompatActivity {
    // Taps on the version that turn the developer entry on.
    private static final int DEV_TAPS = 5;

    /**
     * Assigned first in onCreate; readInt and every helper that stores a choice go through it, so
     * none of them can run before that.
     */
    public SharedPreferences sp;
    public TextView tvRunMode;
    public SwitchCompat swOverlay, swAccessibility;
    /**
     * Counts version taps for this activity instance only; it is not stored, so a recreated screen
     * starts again from zero.
     */
    public int versionTaps;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        sp = EncryptedPrefs.getPlainPreferences();

        tvRunMode = findViewById(R.id.tv_run_mode);
        // A missing key, or one holding something other than an Integer, shows mode 0.
        showRunMode(readInt(StringDecoder.decode("", ""), 0));
        findViewById(R.id.item_run_mode).setOnClickListener(new SettingsRunModeClickListener(this));

        swOverlay = findViewById(R.id.sw_overlay);
        // A tap also flips the switch on screen; onResume sets it back from the real permission
        // when the user returns.
        swOverlay.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)));
        swAccessibility = findViewById(R.id.sw_accessibility);
        swAccessibility.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)));
        SwitchCompat swFreeRoot = findViewById(R.id.sw_free_root);
        // Set before the listener is attached on the next line, so restoring the stored value does
        // not call setWirelessShell; a missing or non-Boolean value leaves the switch off.
        swFreeRoot.setChecked(Boolean.TRUE.equals(sp.getAll().get(StringDecoder.decode("", ""))));
        swFreeRoot.setOnCheckedChangeListener((v, isChecked) -> setWirelessShell(isChecked));

        findViewById(R.id.item_about).setOnClickListener(new SettingsAboutClickListener(this));
        findViewById(R.id.item_logcat).setOnClickListener(new SettingsLogcatClickListener(this));
        findViewById(R.id.item_help).setOnClickListener(new SettingsHelpClickListener(this));

        View itemDev = findViewById(R.id.item_dev);
        View divDev = findViewById(R.id.div_dev);
        itemDev.setOnClickListener(new SettingsDevClickListener(this));
        showDevEntry(itemDev, divDev, Boolean.TRUE.equals(sp.getAll().get(StringDecoder.decode("", ""))));

        TextView tvVersion = findViewById(R.id.tv_version);
        // If the package lookup throws, the text keeps what the layout gave it and taps on it
        // still count.
        try {
            tvVersion.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception ignored) {
        }
        tvVersion.setOnClickListener(new SettingsVersionClickListener(this, itemDev, divDev));
    }

    @Override
    public void onResume() {
        super.onResume();
        swOverlay.setChecked(OverlayPermissionChecker.hasOverlayPermission(this));
        String services = Settings.Secure.getString(getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // The setting is one string naming every enabled service, so a substring match on the
        // package name is used; null means none are enabled.
        swAccessibility.setChecked(services != null && services.contains(getPackageName()));
    }

    // Developer settings finish with RESULT_OK once the user hides their entry.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // requestCode is not looked at; the only request started here uses 0.
            showDevEntry(findViewById(R.id.item_dev), findViewById(R.id.div_dev), false);
        }
    }

    // A key that holds another setting's value reads as its default.
    public final int readInt(String key, int defValue) {
        Object value = sp.getAll().get(key);
        return value instanceof Integer ? (Integer) value : defValue;
    }

    public final void showRunMode(int mode) {
        // A list resource such as "A|B|C" splits into three entries; split takes a regex, so the
        // bar is escaped.
        String[] modes = getString(R.string.settings_run_mode_list).split("\\|");
        // The index is clamped into range: with three entries, mode 7 shows the third and -2 shows
        // the first.
        tvRunMode.setText(modes[Math.max(0, Math.min(mode, modes.length - 1))]);
    }

    public final void showDevEntry(View itemDev, View divDev, boolean shown) {
        itemDev.setVisibility(shown ? View.VISIBLE : View.GONE);
        divDev.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public final void setWirelessShell(boolean on) {
        // Stored before the version check, so the choice persists even where the service is left
        // alone.
        sp.edit().putBoolean(StringDecoder.decode("", ""), on).apply();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return; // Requires Android 11+
        Intent service = new Intent(this, WirelessShellService.class);
        if (on) {
            startService(service);
        } else {
            stopService(service);
        }
    }

    // item_run_mode: the modes to choose from, the current one checked.
    public static void showRunModeDialog(SettingsActivity activity, View view) {
        // Built from the same split of settings_run_mode_list as showRunMode, so a dialog position
        // and a label index name the same mode.
        new AlertDialog.Builder(activity).setTitle(R.string.settings_run_mode_title)
                .setSingleChoiceItems(activity.getString(R.string.settings_run_mode_list).split("\\|"),
                        activity.readInt(StringDecoder.decode("", ""), 0), new SettingsRunModeChoiceListener(activity))
                .show();
    }

    // The mode chosen in the run mode dialog is kept and shown.
    public static void onRunModeChosen(SettingsActivity activity, DialogInterface dialog, int which) {
        // which is the position tapped in that list; showRunMode updates the label without
        // reloading the screen.
        activity.sp.edit().putInt(StringDecoder.decode("", ""), which).apply();
        activity.showRunMode(which);
        dialog.dismiss();
    }

    // item_about
    public static void openAbout(SettingsActivity activity, View view) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    // item_logcat
    public static void openLogcat(SettingsActivity activity, View view) {
        activity.startActivity(new Intent(activity, LogcatActivity.class));
    }

    // item_help
    public static void openHelp(SettingsActivity activity, View view) {
        activity.startActivity(new Intent(activity, HelpActivity.class));
    }

    // item_dev
    public static void openDevSettings(SettingsActivity activity, View view) {
        activity.startActivityForResult(new Intent(activity, DevSettingsActivity.class), 0);
    }

    // tv_version: enough taps turn the developer entry on.
    public static void onVersionClick(SettingsActivity activity, View itemDev, View divDev, View view) {
        // Counting stops once the entry is visible, whether from the stored flag or earlier taps;
        // the pre-increment makes taps one to four return and the fifth go on.
        if (itemDev.getVisibility() == View.VISIBLE || ++activity.versionTaps < DEV_TAPS) return;
        // Stored so the next onCreate shows the entry straight away.
        activity.sp.edit().putBoolean(StringDecoder.decode("", ""), true).apply();
        activity.showDevEntry(itemDev, divDev, true);
        Toast.makeText(activity, R.string.settings_dev_enabled, Toast.LENGTH_SHORT).show();
    }
}
