/*
 * Developer settings screen backed by the plain preferences from EncryptedPrefs: a debug switch, a
 * dev-server port, the device's local IP and a button that turns developer mode off. onCreate sets
 * sp before any listener can fire, and every handler writes straight back to sp with apply(). The
 * port row opens a number-only dialog whose OK button goes through savePort, which validates the
 * input before anything is stored.
 */
package com.ixtatia.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.ixtatia.editor.R;
import com.ixtatia.sdk.debug.DevServer;

import unnamed.EncryptedPrefs;
import unnamed.NetworkInfo;
import unnamed.StringDecoder;

public class DevSettingsActivity extends AppCompatActivity {
    public SharedPreferences sp;
    public TextView tvPort;

    private void showPortDialog(View view) {
        EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Pre-fills the dialog with whatever the port label currently shows.
        input.setText(tvPort.getText());
        new AlertDialog.Builder(this).setTitle(R.string.settings_debug_port)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> savePort(input, dialog, which))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public final void disableDev(View view) {
        // Stores false under a decoded key, then returns RESULT_OK to the launching activity and
        // closes this screen.
        sp.edit().putBoolean(StringDecoder.decode("", ""), false).apply();
        setResult(RESULT_OK);
        finish();
    }

    public final void onDebugSwitchChanged(CompoundButton button, boolean isChecked) {
        sp.edit().putBoolean(StringDecoder.decode("", ""), isChecked).apply();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_settings);
        sp = EncryptedPrefs.getPlainPreferences();

        SwitchCompat swDebug = findViewById(R.id.sw_debug);
        // Boolean.TRUE.equals makes a missing key or a non-Boolean value read as unchecked.
        swDebug.setChecked(Boolean.TRUE.equals(sp.getAll().get(StringDecoder.decode("", ""))));
        swDebug.setOnCheckedChangeListener((v, isChecked) -> onDebugSwitchChanged(v, isChecked));

        tvPort = findViewById(R.id.tv_debug_port);
        Object port = sp.getAll().get(StringDecoder.decode("", ""));
        // Falls back to 8080 when the stored value is absent or is not an Integer.
        tvPort.setText(String.valueOf(port instanceof Integer ? (Integer) port : 8080));
        findViewById(R.id.item_debug_port).setOnClickListener(view -> this.showPortDialog(view));
        // The label then shows the port that DevServer currently reports, replacing the stored
        // value written just above.
        tvPort.setText(String.valueOf(DevServer.getInstance().getPort()));

        ((TextView) findViewById(R.id.tv_ip)).setText(NetworkInfo.getLocalIp());

        findViewById(R.id.item_disable_dev).setOnClickListener(view -> this.disableDev(view));
    }


    public final void savePort(EditText input, DialogInterface dialog, int which) {
        String text = input.getText().toString();
        int port;
        try {
            port = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // Empty or out-of-range input is not saved
            return;
        }
        // Accepts only the TCP port range 1 to 65535. For example, "70000" parses fine but is
        // rejected here, which leaves both the label and the preference unchanged.
        if (port < 1 || port > 65535) return;
        // The label and the preference are updated together, and only after validation passes.
        tvPort.setText(text);
        sp.edit().putInt(StringDecoder.decode("", ""), port).apply();
    }
}
