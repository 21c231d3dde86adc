/*
 * Bundles a discovery object with an address and port so that whichever thread executes this task
 * calls ConnectServiceDiscovery.connectWith with them; the three fields are set once in the
 * constructor and only read by run.
 */
package com.ixtatia.sdk.wirelessshell;

import java.net.InetAddress;

/**
 * Runnable that carries an address and port to ConnectServiceDiscovery.connectWith, so the
 * connection attempt runs wherever the task is executed.
 */
public final class ConnectTask implements Runnable {
    public final InetAddress address;
    public final int port;
    public final ConnectServiceDiscovery discovery;

    /**
     * Stores the arguments as given, without checks, so a null discovery or address reaches
     * connectWith unchanged.
     */
    public ConnectTask(ConnectServiceDiscovery discovery, InetAddress address, int port) {
        this.discovery = discovery;
        this.address = address;
        this.port = port;
    }

    @Override
    public final void run() {
        // State machine driven by the hash of the current state string
        String state = "\u06ec\u06e8\u06ec\u06d8\u06d7\u06e7\u06ec\u06dc\u06d9\u06e7\u06e7\u06d7\u06dc\u06d6\u06ec\u06e5\u06d9\u06df\u06e2\u06db\u06d8\u06e7\u06da\u06eb\u06e2\u06d8\u06e6\u06d8\u06dc\u06e0\u06e6\u06e8\u06db\u06e1\u06d6\u06da\u06e7";
        while (true) {
            // Any selector value matching no case falls to default, which leaves state as it is
            // before the loop repeats.
            switch (state.hashCode() ^ 0x2fe ^ 0x12f ^ 0 ^ 0xdf3cf6a0) {
                case 1949547885:
                    // The discovery instance is passed explicitly to the static connectWith, and
                    // any result is ignored.
                    ConnectServiceDiscovery.connectWith(this.discovery, this.address, this.port);
                    state = "\u06e4\u06e2\u06e5\u06e1\u06e1\u06e6\u06e5\u06e7\u06e1\u06d8\u06e0\u06e7\u06e6\u06d8\u06e1\u06e2\u06e2\u06ec\u06e1\u06e5\u06d9\u06d6\u06e0\u06ec\u06d8\u06e6\u06e0\u06d7\u06db\u06dc\u06e8\u06e1\u06e6\u06e2\u06df\u06da\u06e6\u06da\u06e5\u06dc\u06e2\u06e2\u06dc\u06e7\u06d8\u06e8\u06e2\u06e7\u06da\u06d7\u06db";
                    break;
                case 1629787430:
                    state = "\u06d6\u06d9\u06d8\u06d8\u06eb\u06df\u06e2\u06da\u06e5\u06e6\u06d8\u06e7\u06d6\u06d7\u06e0\u06e8\u06e4\u06db\u06d8\u06dc\u06e8\u06d9\u06d8\u06d8\u06db\u06d6\u06db\u06eb\u06da\u06d6\u06d8\u06e4\u06db\u06e6\u06d8\u06d6\u06e7\u06eb\u06eb\u06eb\u06d9\u06eb\u06d8\u06e6\u06d9\u06e1";
                    break;
                case 801229893:
                    // This return is the only way out of the loop.
                    return;
                default:
                    break;
            }
        }
    }
}
