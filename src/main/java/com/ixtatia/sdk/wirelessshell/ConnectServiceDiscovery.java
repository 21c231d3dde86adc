package com.ixtatia.sdk.wirelessshell;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.net.InetAddress;

// Finds and resolves the device's wireless-debugging connect service; each address found is tried on the service's thread.
final class ConnectServiceDiscovery implements NsdManager.DiscoveryListener, NsdManager.ResolveListener {
    final WirelessShellService service;
    // The attempt on the connect service resolved last, which the service makes again after pairing.
    volatile ConnectTask lastResolved;

    ConnectServiceDiscovery(WirelessShellService service) {
        this.service = service;
    }

    // Keeps the port once the device lets this app's key in.
    static void connectWith(ConnectServiceDiscovery self, InetAddress address, int port) {
        long handle = AdbShell.openConnection(self.service, address.getHostAddress(), port);
        if (handle > 0) {
            AdbShell.closeShell(handle);
            WirelessShellService.connectPort = port;
        }
    }

    public void onServiceFound(NsdServiceInfo info) {
        service.nsdManager.resolveService(info, this);
    }

    public void onServiceResolved(NsdServiceInfo info) {
        lastResolved = new ConnectTask(this, info.getHost(), info.getPort());
        service.executor.execute(lastResolved);
    }

    public void onResolveFailed(NsdServiceInfo info, int errorCode) {
    }

    public void onServiceLost(NsdServiceInfo info) {
        WirelessShellService.connectPort = -1;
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
