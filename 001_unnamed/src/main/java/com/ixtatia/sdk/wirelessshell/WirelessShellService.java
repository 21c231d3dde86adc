package com.ixtatia.sdk.wirelessshell;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.IBinder;

// Keeps looking for the device's wireless-debugging connect service (mDNS) while the wireless shell is on.
public class WirelessShellService extends Service {
    public static volatile WirelessShellService instance;
    private static volatile int connectPort = -1;
    private NsdManager nsdManager;
    private final NsdManager.DiscoveryListener discovery = new NsdManager.DiscoveryListener() {
        public void onServiceFound(NsdServiceInfo service) {
            nsdManager.resolveService(service, new NsdManager.ResolveListener() {
                public void onServiceResolved(NsdServiceInfo info) {
                    connectPort = info.getPort();
                }

                public void onResolveFailed(NsdServiceInfo info, int errorCode) {
                }
            });
        }

        public void onServiceLost(NsdServiceInfo service) {
            connectPort = -1;
        }

        public void onDiscoveryStarted(String serviceType) {
        }

        public void onDiscoveryStopped(String serviceType) {
        }

        public void onStartDiscoveryFailed(String serviceType, int errorCode) {
        }

        public void onStopDiscoveryFailed(String serviceType, int errorCode) {
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        nsdManager = (NsdManager) getSystemService(Context.NSD_SERVICE);
        nsdManager.discoverServices("_adb-tls-connect._tcp", NsdManager.PROTOCOL_DNS_SD, discovery);
    }

    // The connect port that discovery found, or -1 while none is known.
    public static int discoverConnectPort() {
        return connectPort;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        nsdManager.stopServiceDiscovery(discovery);
        instance = null;
        super.onDestroy();
    }
}
