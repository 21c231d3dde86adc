package com.ixtatia.sdk.wirelessshell;

/**
 * Runnable that hands its stored port and discovery to PairingServiceDiscovery.askForPairingCode, so that
 * call runs on whatever thread executes the task.
 */
public final class PairingPromptTask implements Runnable {
    public final int port;
    public final PairingServiceDiscovery discovery;

    public PairingPromptTask(PairingServiceDiscovery discovery, int port) {
        this.discovery = discovery;
        this.port = port;
    }

    @Override
    public final void run() {
        // State machine driven by the hash of the current state string
        String state = "\u06e1\u06eb\u06dc\u06db\u06eb\u06e6\u06e8\u06e1\u06d6\u06e8\u06dc\u06d9\u06e8\u06d9\u06dc\u06df\u06e7\u06d8\u06d8\u06e1\u06ec\u06d8\u06d6\u06e7\u06e2\u06da\u06e8\u06d7\u06eb\u06d7\u06d8\u06d8\u06d8\u06e4\u06dc\u06d8\u06df\u06e7\u06e4\u06df\u06e4\u06df\u06e1\u06e4\u06db\u06e5\u06e2\u06d8\u06e1\u06e7\u06dc\u06e5\u06e0\u06e5\u06e5\u06e1\u06e5\u06d8";
        while (true) {
            // The case comes from the state string's hash XORed with fixed constants. Only the
            // returning case ends the loop, and the default case leaves the state unchanged.
            switch (state.hashCode() ^ 0x1c5 ^ 0xec ^ 0x15f ^ 0xed434563) {
                case 53641114:
                    // Both fields are final, so every run passes the constructor's values.
                    PairingServiceDiscovery.askForPairingCode(this.discovery, this.port);
                    state = "\u06df\u06d6\u06e7\u06dc\u06e7\u06dc\u06d8\u06d7\u06d7\u06d8\u06eb\u06d6\u06e8\u06df\u06e0\u06d8\u06e5\u06e6\u06e1\u06e0\u06d6\u06d7\u06db\u06e4\u06d6\u06d8\u06d8\u06e2\u06d8\u06d8\u06e2\u06db\u06e8";
                    break;
                case 114837571:
                    state = "\u06df\u06ec\u06db\u06ec\u06e4\u06e1\u06eb\u06e0\u06e1\u06d8\u06e4\u06d6\u06dc\u06e6\u06d6\u06e7\u06d8\u06eb\u06e0\u06d8\u06d8\u06dc\u06dc\u06e1\u06eb\u06d9\u06e4\u06e6\u06e2\u06e5\u06d8\u06dc\u06eb\u06db";
                    break;
                case 203101067:
                    return;
                default:
                    break;
            }
        }
    }
}
