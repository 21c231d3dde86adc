/*
 * Carries one pairing request, given as a port, a code and the broadcast's pending result, onto
 * another thread. It then calls PairingReceiver.handlePairing with the request unchanged.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.ixtatia.sdk.wirelessshell.PairingReceiver;

// Runs one pairing off the main thread for PairingReceiver.
public final class PairingTask implements Runnable {
    private final Context context;
    private final int port;
    private final String code;
    /**
     * Passed on to handlePairing untouched, so the broadcast stays open while pairing runs here.
     */
    private final BroadcastReceiver.PendingResult result;

    public PairingTask(Context context, int port, String code, BroadcastReceiver.PendingResult result) {
        this.context = context;
        this.port = port;
        this.code = code;
        this.result = result;
    }

    @Override
    public void run() {
        PairingReceiver.handlePairing(context, port, code, result);
    }
}
