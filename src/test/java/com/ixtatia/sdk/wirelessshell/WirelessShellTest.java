package com.ixtatia.sdk.wirelessshell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNsdManager;

import adbd.Adbd;
import unnamed.PairingKey;

// Against the stand-in adbd on loopback, which the "wirelessshell.host" setting points the app at.
@RunWith(RobolectricTestRunner.class)
public class WirelessShellTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private Adbd adbd;

    @Before
    public void startAdbd() throws Exception {
        System.setProperty("wirelessshell.host", InetAddress.getLoopbackAddress().getHostAddress());
        adbd = new Adbd("482916");
    }

    @After
    public void stopAdbd() throws Exception {
        adbd.close();
        System.clearProperty("wirelessshell.host");
    }

    private boolean pair(String code) throws Exception {
        DiscoveryCallback pairing = new DiscoveryCallback("", adbd.pairingPort(), code, PairingKey.getInstance(context));
        try {
            return pairing.start();
        } finally {
            pairing.close();
        }
    }

    @Test
    public void pairsWithTheRightCodeOnly() throws Exception {
        assertFalse(pair("111111"));
        assertEquals(-1L, AdbShell.connectToPort(context, adbd.connectPort()));
        assertTrue(pair("482916"));
    }

    @Test
    public void runsAShellCommandOnThePortDiscoveryFound() throws Exception {
        assertTrue(pair("482916"));
        ServiceController<WirelessShellService> controller = Robolectric.buildService(WirelessShellService.class).create();
        WirelessShellService service = controller.get();
        ShadowNsdManager nsd = Shadow.extract(service.getSystemService(NsdManager.class));
        NsdServiceInfo found = new NsdServiceInfo();
        found.setServiceName("adb-standin");
        found.setServiceType("_adb-tls-connect._tcp");
        nsd.getDiscoveryListeners("_adb-tls-connect._tcp").get(0).onServiceFound(found);
        found.setHost(InetAddress.getLoopbackAddress());
        found.setPort(adbd.connectPort());
        nsd.getResolveListeners(found).get(0).onServiceResolved(found);
        for (int i = 0; i < 100 && WirelessShellService.discoverConnectPort() != adbd.connectPort(); i++) {
            Thread.sleep(50);
        }
        long shell = AdbShell.connectAuto(context);
        assertTrue(shell > 0);
        assertEquals("wireless shell\n", new String(AdbShell.execute(shell, "echo wireless shell"), StandardCharsets.UTF_8));
        AdbShell.closeShell(shell);
        controller.destroy();
    }
}
