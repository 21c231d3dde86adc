/*
 * Exercises wireless pairing and shell access against a local adbd on loopback. Each test starts
 * an Adbd with a fixed pairing code and points the app at loopback through a system property. It
 * then simulates the mDNS announcement of the connect service through Robolectric's NsdManager
 * shadow, so that WirelessShellService learns the port. One test shows that a wrong code fails to
 * pair and yields no connect port, then pairs correctly and sends the service a start command; the
 * other pairs first and waits for discovery to report the port before running a shell command.
 */
package com.ixtatia.sdk.wirelessshell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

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
import unnamed.PairingTask;
import unnamed.StringCipher;

// Against the stand-in adbd on loopback, which the "wirelessshell.host" setting points the app at.
@RunWith(RobolectricTestRunner.class)
public class WirelessShellTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private Adbd adbd;

    @Before
    public void startAdbd() throws Exception {
        // The property is set before the adbd and the service exist and is cleared in stopAdbd, so
        // it does not carry over to other tests in the same JVM.
        System.setProperty("wirelessshell.host", InetAddress.getLoopbackAddress().getHostAddress());
        // The argument is the pairing code this adbd accepts; PairingTask below uses the same six
        // digits.
        adbd = new Adbd("482916");
    }

    @After
    public void stopAdbd() throws Exception {
        adbd.close();
        System.clearProperty("wirelessshell.host");
    }

    private boolean pair(String code) throws Exception {
        // Pairs with the adbd's pairing port using the app's PairingKey. The client is closed
        // whether start succeeds, fails or throws.
        PairingClient pairing = new PairingClient("", adbd.pairingPort(), code, PairingKey.getInstance(context));
        try {
            return pairing.start();
        } finally {
            pairing.close();
        }
    }

    // adbd's connect service as the device's mDNS announces it: found, then resolved to its port on this machine.
    private void announceConnectService(WirelessShellService service) {
        // Robolectric keeps the listeners the service registered with NsdManager, and the test
        // calls them directly in the order a real discovery would: found, then resolved.
        ShadowNsdManager nsd = Shadow.extract(service.getSystemService(NsdManager.class));
        NsdServiceInfo found = new NsdServiceInfo();
        found.setServiceName("adb-standin");
        found.setServiceType("_adb-tls-connect._tcp");
        // Relies on the service having registered a discovery listener for this type when it was
        // created; otherwise get(0) throws.
        nsd.getDiscoveryListeners("_adb-tls-connect._tcp").get(0).onServiceFound(found);
        found.setHost(InetAddress.getLoopbackAddress());
        found.setPort(adbd.connectPort());
        // A resolve listener exists only after onServiceFound has asked to resolve the service, so
        // this call must follow the one above.
        nsd.getResolveListeners(found).get(0).onServiceResolved(found);
    }

    // Waits until the service's thread has made the connect attempts handed to it so far.
    private static void connectAttemptsMade(WirelessShellService service) throws Exception {
        // Waiting on an empty submitted task returns only once the executor has reached it, so
        // connect attempts queued earlier are done; 30 seconds bounds the wait.
        service.executor.submit(() -> { }).get(30, TimeUnit.SECONDS);
    }

    @Test
    public void pairsWithTheRightCodeOnly() throws Exception {
        // The wrong code must fail before anything is paired, so the connect attempt below has no
        // pairing to use.
        assertFalse(pair("111111"));
        ServiceController<WirelessShellService> controller = Robolectric.buildService(WirelessShellService.class).create();
        announceConnectService(controller.get());
        connectAttemptsMade(controller.get());
        // Without a successful pairing, the connect attempt leaves no port and discoverConnectPort
        // reports -1.
        assertEquals(-1, WirelessShellService.discoverConnectPort());
        // PairingTask pairs with the right code on its own thread, and join waits up to 30 seconds
        // for it.
        Thread pairing = new Thread(new PairingTask(context, adbd.pairingPort(), "482916", null));
        pairing.start();
        pairing.join(30000);
        // Delivers a start command carrying the action taken from StringCipher. The test then
        // waits again for connect attempts and expects AdbShell to connect.
        controller.withIntent(new Intent(context, WirelessShellService.class).setAction(StringCipher.decrypt("", ""))).startCommand(0, 1);
        connectAttemptsMade(controller.get());
        // connectAuto returns a handle greater than zero on success, and that same handle is
        // passed to execute and closeShell.
        long shell = AdbShell.connectAuto(context);
        assertTrue(shell > 0);
        // execute returns the command's output bytes, including the trailing newline that echo
        // prints.
        assertEquals("paired\n", new String(AdbShell.execute(shell, "echo paired"), StandardCharsets.UTF_8));
        AdbShell.closeShell(shell);
        controller.destroy();
    }

    @Test
    public void runsAShellCommandOnThePortDiscoveryFound() throws Exception {
        assertTrue(pair("482916"));
        ServiceController<WirelessShellService> controller = Robolectric.buildService(WirelessShellService.class).create();
        announceConnectService(controller.get());
        // Discovery completes on the service's thread, so the test polls up to 100 times at 50 ms,
        // about five seconds, until the discovered port matches adbd's.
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
