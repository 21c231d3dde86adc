/*
 * Handles the reply to a pairing notification: onReceive checks the intent's type extra, port and
 * inline reply, then runs a PairingTask on a new thread with the trimmed code and the receiver's
 * pending result. pairDevice pairs through a PairingClient with the stored PairingKey, posts the
 * outcome under one fixed notification ID, starts WirelessShellService, and finishes the pending
 * result. createIntent adds the port and type extras that onReceive requires.
 */
package com.ixtatia.sdk.wirelessshell;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import unnamed.PairingKey;
import unnamed.PairingTask;
import unnamed.StringCipher;

public class PairingReceiver extends BroadcastReceiver {
    private static final String extraPortKey;
    /**
     * Package-visible; onReceive reads the reply under this key, so the notification's RemoteInput
     * must use the same key.
     */
    static final String extraMessageKey;
    private static final String extraTypeKey;
    private static final int NOTIFICATION_ID = 1002;
    private static final String channelId;
    private static final String expectedType;

    @Override
    public void onReceive(Context ctx, Intent intent) {
        // Comparing from the constant means a missing type extra simply fails the check instead of
        // throwing.
        if (!expectedType.equals(intent.getStringExtra(extraTypeKey))) {
            return;
        }
        // The -1 default marks a missing port; zero and negative values are rejected too.
        int port = intent.getIntExtra(extraPortKey, -1);
        if (port <= 0) {
            return;
        }
        // Null when the intent carries no inline reply.
        Bundle results = RemoteInput.getResultsFromIntent(intent);
        if (results == null) {
            return;
        }
        CharSequence reply = results.getCharSequence(extraMessageKey);
        if (reply == null) {
            return;
        }
        // Surrounding whitespace typed in the reply is dropped, so " 123456 " becomes "123456".
        String code = reply.toString().trim();
        // pairing runs off the main thread; the pending result is finished once it is done
        new Thread(new PairingTask(ctx, port, code, goAsync())).start();
    }

    public static Intent createIntent(Context ctx, int port) {
        Intent i = new Intent(ctx, PairingReceiver.class);
        i.putExtra(extraPortKey, port);
        i.putExtra(extraTypeKey, expectedType);
        return i;
    }

    /**
     * The PendingResult is finished by pairDevice, so callers must not finish it themselves.
     */
    public static void handlePairing(Context ctx, int port, String code, PendingResult res) {
        pairDevice(ctx, port, code, res);
    }

    private static void pairDevice(Context ctx, int port, String code, PendingResult res) {
        // Stays false when the key is missing or pairing throws, so the plain service start below
        // runs.
        boolean success = false;
        String title;
        String status;
        try {
            PairingKey key = PairingKey.getInstance(ctx);
            if (key == null) {
                title = StringCipher.decrypt("", "");
                status = StringCipher.decrypt("", "");
            } else {
                PairingClient client = new PairingClient(StringCipher.decrypt("", ""), port, code, key);
                success = client.start();
                client.close();
                title = success ? StringCipher.decrypt("", "") : StringCipher.decrypt("", "");
                status = success
                        ? StringCipher.decrypt("", "")
                        : StringCipher.decrypt("", "") + port + StringCipher.decrypt("", "");
            }
        } catch (Exception e) {
            title = StringCipher.decrypt("", "");
            // The exception message becomes the notification text and may be null.
            status = e.getMessage();
        }
        ((NotificationManager) ctx.getSystemService(StringCipher.decrypt("", "")))
                .notify(NOTIFICATION_ID,
                new NotificationCompat.Builder(ctx, channelId).setSmallIcon(android.R.drawable.ic_dialog_info)
                        .setContentTitle(title).setContentText(status)
                        .setAutoCancel(true).build());
        // Only a successful pairing starts the service with an action.
        if (success) {
            ctx.startService(new Intent(ctx, WirelessShellService.class)
                    .setAction(StringCipher.decrypt("", "")));
        } else {
            ctx.startService(new Intent(ctx, WirelessShellService.class));
        }
        // Finishing last keeps the broadcast alive until the notification and service start are
        // done.
        res.finish();
    }

    static {
        // Fields are filled at class load, before createIntent or onReceive reads them.
        channelId = StringCipher.decrypt("", "");
        extraTypeKey = StringCipher.decrypt("", "");
        extraPortKey = StringCipher.decrypt("", "");
        extraMessageKey = StringCipher.decrypt("", "");
        expectedType = StringCipher.decrypt("", "");
    }
}
