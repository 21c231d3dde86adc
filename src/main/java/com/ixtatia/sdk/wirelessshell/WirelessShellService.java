package com.ixtatia.sdk.wirelessshell;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// While the wireless shell is on, looks for the device's wireless-debugging services (mDNS): the pairing service, whose
// port is offered in a notification that asks for the pairing code, and the connect service, whose port AdbShell uses.
public class WirelessShellService extends Service {
    public static volatile WirelessShellService instance;
    static volatile int connectPort = -1;
    NsdManager nsdManager;
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final ConnectServiceDiscovery connectDiscovery = new ConnectServiceDiscovery(this);
    private final PairingServiceDiscovery pairingDiscovery = new PairingServiceDiscovery(this);

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        connectPort = -1;
        nsdManager = (NsdManager) getSystemService(Context.NSD_SERVICE);
        nsdManager.discoverServices("_adb-tls-connect._tcp", NsdManager.PROTOCOL_DNS_SD, connectDiscovery);
        nsdManager.discoverServices("_adb-tls-pairing._tcp", NsdManager.PROTOCOL_DNS_SD, pairingDiscovery);
    }

    // PairingReceiver starts the service again after pairing: the connect service found before is tried with the paired key.
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ConnectTask last = connectDiscovery.lastResolved;
        if (last != null) {
            executor.execute(last);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    // The connect port that discovery found and the device let this app in on, or -1 while none is known.
    public static int discoverConnectPort() {
        return connectPort;
    }

    // The host that adbd is dialled on: the given one unless the "wirelessshell.host" setting names another.
    static String adbHost(String host) {
        return System.getProperty("wirelessshell.host", host);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        nsdManager.stopServiceDiscovery(connectDiscovery);
        nsdManager.stopServiceDiscovery(pairingDiscovery);
        executor.shutdownNow();
        instance = null;
        super.onDestroy();
    }
}
