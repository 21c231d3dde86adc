/*
 * Splash entry point that gates startup on privacy consent. onCreate reads a consent flag from the
 * plain preferences. If the flag is set, startApp runs at once; otherwise a non-cancelable dialog
 * appears. Only "agree" stores the flag and starts the app, while "exit" just finishes. startApp
 * initialises SDKs, then modules, then hands over to EditorMainActivity through the splash base
 * class.
 */
package com.ixtatia.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.ixtatia.editor.R;
import com.ixtatia.sdk.android.SplashActivity;
import com.ixtatia.sdk.debug.DevServer;
import com.tencent.bugly.crashreport.CrashReport;

import unnamed.AsyncHelper;
import unnamed.CacheStore;
import unnamed.ConfigReader;
import unnamed.DeviceChecker;
import unnamed.DeviceInfo;
import unnamed.EncryptedPrefs;
import unnamed.StringDecoder;
import unnamed.UmengInitializer;

public class EntryActivity extends SplashActivity {
    /**
     * Preference key for the consent flag, read in onCreate and written in onPrivacyAgreed.
     */
    public static final String PREF_PRIVACY_AGREED = StringDecoder.decode("", "");

    @Override
    public Class getMainActivityClass() {
        return EditorMainActivity.class;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sp = EncryptedPrefs.getPlainPreferences();
        // Only a stored Boolean true counts as consent, so a missing key brings the dialog back on
        // every launch.
        if (Boolean.TRUE.equals(sp.getAll().get(PREF_PRIVACY_AGREED))) {
            startApp();
        } else {
            showPrivacyDialog();
        }
    }

    public final void startApp() {
        // initSdks runs before initModules and before the main activity starts, so crash
        // reporting, analytics and default preferences are ready first.
        initSdks();
        initModules();
        super.startMainActivity();
    }

    public final void initSdks() {
        String buglyAppId = StringDecoder.decode("", "");
        // The third argument, false, turns off Bugly's debug mode.
        CrashReport.initCrashReport(getApplicationContext(), buglyAppId, false);

        DeviceInfo.loadDeviceInfo(this);

        UmengInitializer.init(getApplication());
        // Default preferences are written before the dev server and the wireless shell read the
        // plain preferences below.
        initDefaultPrefs();

        CacheStore.getInstance().attach(this);

        initDevServer();

        startWirelessShellIfEnabled();
    }

    public final void initDevServer() {
        SharedPreferences prefs = EncryptedPrefs.getPlainPreferences();
        // Only an explicit Boolean false skips the server, so a missing key lets it start.
        if (Boolean.FALSE.equals(prefs.getAll().get(StringDecoder.decode("", "")))) return;

        try {
            // Builds an SSL context from a keystore asset. The same keystore supplies both the
            // server's key and the trusted certificates.
            java.io.InputStream keystoreStream = getAssets().open(StringDecoder.decode("", ""));
            java.security.KeyStore keyStore = java.security.KeyStore.getInstance(StringDecoder.decode("", ""));
            char[] password = StringDecoder.decode("", "").toCharArray();
            keyStore.load(keystoreStream, password);
            keystoreStream.close();

            javax.net.ssl.KeyManagerFactory kmf = javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm());
            // The key entries are unlocked with the same password used to load the store.
            kmf.init(keyStore, password);

            javax.net.ssl.TrustManagerFactory tmf = javax.net.ssl.TrustManagerFactory.getInstance(javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);

            javax.net.ssl.SSLContext sslContext = javax.net.ssl.SSLContext.getInstance(StringDecoder.decode("", ""));
            sslContext.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            // This is set only when every step above succeeds. Any exception leaves sslContext as
            // it was, and the server is still started below.
            DevServer.getInstance().sslContext = sslContext;
        } catch (Exception e) {
        }
        DevServer.getInstance().start();
    }

    public final void startWirelessShellIfEnabled() {
        SharedPreferences prefs = EncryptedPrefs.getPlainPreferences();
        // Unlike the dev server, the shell needs an explicit true to start.
        if (!Boolean.TRUE.equals(prefs.getAll().get(StringDecoder.decode("", "")))) return;
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) return; // Requires Android 11+
        startService(new android.content.Intent(this, com.ixtatia.sdk.wirelessshell.WirelessShellService.class));
    }

    public final void initModules() {
        AsyncHelper.prepare(this);
    }

    public final void initDefaultPrefs() {
        SharedPreferences sp = EncryptedPrefs.getPlainPreferences();
        // Returns early when a decoded flag is true; otherwise the four values below are written
        // in a single apply().
        if (Boolean.TRUE.equals(sp.getAll().get(StringDecoder.decode("", "")))) return;

        boolean compatible = DeviceChecker.isCompatible();
        // Stores the compatibility result as 1 or 0 rather than as a boolean.
        int checkState = compatible ? 1 : 0;

        sp.edit()
                .putInt(StringDecoder.decode("", ""), checkState)
                .putBoolean(StringDecoder.decode("", ""), true)
                .putInt(StringDecoder.decode("", ""), 8080)
                .putBoolean(StringDecoder.decode("", ""), true)
                .apply();
    }

    public final void showPrivacyDialog() {
        String msg = getString(R.string.privacy_dialog_message);

        SpannableString spannable = new SpannableString(msg);
        String viewStr = getString(R.string.privacy_view);
        // The clickable span runs from the first occurrence of the "view" text to the end of the
        // message.
        int start = spannable.toString().indexOf(viewStr);
        int end = spannable.length();

        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(EntryActivity.this, WebViewActivity.class)
                        .putExtra(StringDecoder.decode("", ""), ConfigReader.cleanPath(StringDecoder.decode("", "")))
                        .putExtra(StringDecoder.decode("", ""), R.string.privacy_title));
            }
        }, start, end, 0);

        TextView textView = new TextView(this);
        textView.setText(spannable);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setLinkTextColor(ContextCompat.getColor(this, R.color.accent));
        // Padding values are raw pixels, while setTextSize(16) below is in sp.
        textView.setPadding(32, 32, 32, 0);
        textView.setTextSize(16);
        textView.setLineSpacing(6, 1.0f);

        new AlertDialog.Builder(this)
                .setTitle(R.string.privacy_title)
                .setView(textView)
                .setPositiveButton(R.string.privacy_agree, (dialog, which) -> onPrivacyAgreed(dialog, which))
                .setNegativeButton(R.string.privacy_exit, (dialog, which) -> onPrivacyRefused(dialog, which))
                .setCancelable(false)
                .show();
    }

    public final void onPrivacyAgreed(DialogInterface dialog, int which) {
        EncryptedPrefs.getPlainPreferences().edit().putBoolean(PREF_PRIVACY_AGREED, true).apply();
        startApp();
    }

    public final void onPrivacyRefused(DialogInterface dialog, int which) {
        // Refusing only finishes this activity and stores nothing, so the dialog appears again on
        // the next launch.
        finish();
    }
}
