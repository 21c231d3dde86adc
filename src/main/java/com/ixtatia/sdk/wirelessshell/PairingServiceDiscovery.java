package com.ixtatia.sdk.wirelessshell;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import com.ixtatia.editor.R;

// Finds and resolves the device's pairing service (shown while the user pairs with a code) and asks for the code.
final class PairingServiceDiscovery implements NsdManager.DiscoveryListener, NsdManager.ResolveListener {
    private static final String CHANNEL = "wireless_shell";
    private static final int NOTIFICATION_ID = 1001;
    final WirelessShellService service;

    PairingServiceDiscovery(WirelessShellService service) {
        this.service = service;
    }

    // Posts a notification whose reply field takes the pairing code and hands it to PairingReceiver with the port.
    static void askForPairingCode(PairingServiceDiscovery self, int port) {
        WirelessShellService ctx = self.service;
        String title = ctx.getString(R.string.settings_remote_free_root);
        NotificationManager manager = ctx.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, title, NotificationManager.IMPORTANCE_HIGH));
        PendingIntent reply = PendingIntent.getBroadcast(ctx, port, PairingReceiver.createIntent(ctx, port),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        RemoteInput code = new RemoteInput.Builder(PairingReceiver.extraMessageKey).setLabel(title).build();
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(ctx, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle(title)
                .addAction(new NotificationCompat.Action.Builder(0, title, reply).addRemoteInput(code).build()).build());
    }

    public void onServiceFound(NsdServiceInfo info) {
        service.nsdManager.resolveService(info, this);
    }

    public void onServiceResolved(NsdServiceInfo info) {
        new Handler(Looper.getMainLooper()).post(new PairingPromptTask(this, info.getPort()));
    }

    public void onResolveFailed(NsdServiceInfo info, int errorCode) {
    }

    public void onServiceLost(NsdServiceInfo info) {
    }

    public void onDiscoveryStarted(String serviceType) {
    }

    public void onDiscoveryStopped(String serviceType) {
    }

    public void onStartDiscoveryFailed(String serviceType, int errorCode) {
    }

    public void onStopDiscoveryFailed(String serviceType, int errorCode) {
    }
}
