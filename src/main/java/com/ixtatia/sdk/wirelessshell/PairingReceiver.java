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
    private static final String extraIdKey;
    static final String extraMessageKey;
    private static final String extraTypeKey;
    private static final int NOTIFICATION_ID = 1002;
    private static final String channelId;
    private static final String expectedType;

    @Override
    public void onReceive(Context ctx, Intent intent) {
        if (!expectedType.equals(intent.getStringExtra(extraTypeKey))) {
            return;
        }
        int id = intent.getIntExtra(extraIdKey, -1);
        if (id <= 0) {
            return;
        }
        Bundle b = RemoteInput.getResultsFromIntent(intent);
        if (b == null) {
            return;
        }
        CharSequence cs = b.getCharSequence(extraMessageKey);
        if (cs == null) {
            return;
        }
        String code = cs.toString().trim();
        // pairing runs off the main thread; the pending result is finished once it is done
        new Thread(new PairingTask(ctx, id, code, goAsync())).start();
    }

    public static Intent createIntent(Context ctx, int id) {
        Intent i = new Intent(ctx, PairingReceiver.class);
        i.putExtra(extraIdKey, id);
        i.putExtra(extraTypeKey, expectedType);
        return i;
    }

    public static void handlePairing(Context ctx, int id, String code, PendingResult res) {
        pairDevice(ctx, id, code, res);
    }

    private static void pairDevice(Context ctx, int id, String code, PendingResult res) {
        boolean success = false;
        String title;
        String status;
        try {
            PairingKey key = PairingKey.getInstance(ctx);
            if (key == null) {
                title = StringCipher.decrypt("", "");
                status = StringCipher.decrypt("", "");
            } else {
                PairingClient dc = new PairingClient(StringCipher.decrypt("", ""), id, code, key);
                success = dc.start();
                dc.close();
                title = success ? StringCipher.decrypt("", "") : StringCipher.decrypt("", "");
                status = success
                        ? StringCipher.decrypt("", "")
                        : StringCipher.decrypt("", "") + id + StringCipher.decrypt("", "");
            }
        } catch (Exception e) {
            title = StringCipher.decrypt("", "");
            status = e.getMessage();
        }
        ((NotificationManager) ctx.getSystemService(StringCipher.decrypt("", "")))
                .notify(NOTIFICATION_ID,
                new NotificationCompat.Builder(ctx, channelId).setSmallIcon(android.R.drawable.ic_dialog_info)
                        .setContentTitle(title).setContentText(status)
                        .setAutoCancel(true).build());
        if (success) {
            ctx.startService(new Intent(ctx, WirelessShellService.class)
                    .setAction(StringCipher.decrypt("", "")));
        } else {
            ctx.startService(new Intent(ctx, WirelessShellService.class));
        }
        res.finish();
    }

    static {
        channelId = StringCipher.decrypt("", "");
        extraTypeKey = StringCipher.decrypt("", "");
        extraIdKey = StringCipher.decrypt("", "");
        extraMessageKey = StringCipher.decrypt("", "");
        expectedType = StringCipher.decrypt("", "");
    }
}
