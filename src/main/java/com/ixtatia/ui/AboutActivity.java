/*
 * Shows the about screen: the installed version name, plus rows that check for updates or open the
 * license and privacy pages in WebViewActivity. onCreate wires each row's click listener to one
 * public method. checkUpdate hands a short "checking" toast to AboutUpdateListener so that the
 * callback can cancel it when either a result or a failure arrives.
 */
package com.ixtatia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixtatia.editor.R;

import unnamed.AsyncJsonLoader;
import unnamed.ConfigReader;
import unnamed.StringDecoder;

public class AboutActivity extends AppCompatActivity {

    public final void checkUpdate(View view) {
        Toast loadingToast = Toast.makeText(this, R.string.settings_checking, Toast.LENGTH_SHORT);
        loadingToast.show();
        new AsyncJsonLoader(this).fetch(new AboutUpdateListener(this, loadingToast), true);
    }

    public final void openLicense(View view) {
        // Opens the license page in WebViewActivity with two extras: a decoded value and the
        // localized license title.
        startActivity(new Intent(this, WebViewActivity.class)
                .putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .putExtra(StringDecoder.decode("", ""), getString(R.string.license_title)));
    }

    public final void openPrivacy(View view) {
        startActivity(new Intent(this, WebViewActivity.class)
                .putExtra(StringDecoder.decode("", ""), ConfigReader.cleanPath(StringDecoder.decode("", "")))
                .putExtra(StringDecoder.decode("", ""), getString(R.string.privacy_title)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        // The decoded default stays in place when the package lookup throws, so the version label
        // is always set.
        String versionName = StringDecoder.decode("", "");
        try {
            // Flags of 0 ask only for the basic package info, which is enough to read versionName.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception ignored) {
        }
        ((TextView) findViewById(R.id.tv_about_version)).setText(StringDecoder.decode("", "") + versionName);

        findViewById(R.id.item_check_update).setOnClickListener(view -> this.checkUpdate(view));

        findViewById(R.id.item_license).setOnClickListener(view -> this.openLicense(view));

        findViewById(R.id.item_privacy).setOnClickListener(view -> this.openPrivacy(view));
    }
}
