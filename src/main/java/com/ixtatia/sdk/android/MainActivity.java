/*
 * Entry activity built on the script-driven base activity. On a fresh start, it forwards an
 * incoming data URI or a flagged pair of string extras to named script functions. It then sets up
 * the main screen and starts a background environment check. Intents that arrive later go to a
 * script function before the base class handles them. The check shows a global dialog when the
 * connectivity check returns true or the digest comparison fails.
 */
package com.ixtatia.sdk.android;

import android.content.Intent;
import android.os.Bundle;

import unnamed.SecurityChecks;
import unnamed.StringDecoder2;

public class MainActivity extends LuaActivity {
    public static void showDialogFromThread(MainActivity activity, String title, String message) {
        activity.showDialog(title, message);
    }

    // check environment thread
    private void checkEnvironment() {
        new Thread() {
            @Override
            public void run() {
                try {
                    if (SecurityChecks.checkConnectivity(LuaApplication.getInstance())) {
                        showDialogFromThread(
                            MainActivity.this,
                            StringDecoder2.decode("", ""),
                            StringDecoder2.decode("", "")
                        );
                    }

                    if (!SecurityChecks.matchesExpectedDigest(LuaApplication.getInstance())) {
                        showDialogFromThread(
                            MainActivity.this,
                            StringDecoder2.decode("", ""),
                            StringDecoder2.decode("", "")
                        );
                    }
                } catch (Exception ignored) {
                }
            }
        }
        .start();
    }

    private void runFuncWithArgs(String a, String b){
        this.runFunc (StringDecoder2.decode ("", ""), a, b);

    }
    private void showDialog(String title, String message) {
        LuaApplication.showGlobalDialog(title, message);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requiring a null savedInstanceState stops the same intent from being handled again when
        // the activity is recreated, such as on rotation.
        if (savedInstanceState == null && getIntent().getData() != null) {
            this.runFunc (StringDecoder2.decode ("", ""), getIntent());
        }
        if (getIntent().getBooleanExtra (StringDecoder2.decode ("", ""), false) && savedInstanceState == null) {
            runFuncWithArgs(getIntent().getStringExtra (StringDecoder2.decode ("", "")),
                    getIntent().getStringExtra (StringDecoder2.decode ("", "")));
      }

        initMain();
        checkEnvironment();
    }

    @Override
    public String getLuaPath() {
        return resolveLuaPath (this.getLuaDir());
    }

    @Override
    public void onNewIntent(Intent intent) {
        this.runFunc (StringDecoder2.decode ("", ""), intent);
        super.onNewIntent(intent);
    }
 
    
}
