/*
 * A broadcast receiver that forwards each broadcast it receives, with its context and intent, to
 * the listener given at construction. onReceive makes that one call inside a loop over string
 * states, where every other step only changes the state.
 */
package com.ixtatia.sdk.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards received broadcasts to a {@link ReceiveListener}.
 */
public class ReceiveForwarder extends BroadcastReceiver {
    /**
     * Has the same parameters as BroadcastReceiver.onReceive, so the context and intent pass
     * through untouched.
     */
    public interface ReceiveListener {
        void onReceive(Context context, Intent intent);
    }

    /**
     * Set only by the constructor and never reassigned here. onReceive calls it without a null
     * check, so forwarding through a null listener throws NullPointerException.
     */
    private ReceiveListener listener;

    /**
     * Stores the listener as given, with no copy or check.
     */
    public ReceiveForwarder(ReceiveListener listener) {
        this.listener = listener;
    }

    /**
     * BroadcastReceiver.onReceive runs on the main thread unless the receiver is registered with a
     * Handler, so the listener's work runs on that thread too.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The method is a loop over string states: the hash of state, mixed with fixed constants,
        // picks a case, each case sets the next state, and only the return case leaves.
        String state = "\u06e4\u06e8\u06dc\u06d8\u06e6\u06e1\u06e8\u06d8\u06d9\u06e7\u06d6\u06e5\u06e1\u06df\u06e7\u06e7\u06d7\u06e1\u06db\u06d7\u06e8\u06e0\u06e8\u06e7\u06e1\u06d8\u06d8\u06d6\u06d8\u06e6\u06db\u06e4\u06d6\u06df\u06e6\u06df\u06df\u06d7\u06ec\u06db\u06d8\u06d8\u06d7\u06eb\u06eb\u06da\u06e8\u06d7\u06df\u06d7\u06e1\u06e5\u06d8\u06e5\u06e4\u06e1\u06d8";
        while (true) {
            // String.hashCode is defined by the language spec, so each state picks the same case
            // on every run. The constants here differ from those in the other classes.
            switch (state.hashCode() ^ 0x332 ^ 0x1a9 ^ 0x36a ^ 0xa2b8e70d) {
                // The only exit from the loop.
                case -359315320:
                    return;
                case -37996598:
                    // The method's only effect. An exception from the listener leaves onReceive
                    // before the next state is set.
                    listener.onReceive(context, intent);
                    state = "\u06d6\u06eb\u06d8\u06d8\u06da\u06e5\u06d9\u06d9\u06e1\u06eb\u06e8\u06e1\u06d6\u06e7\u06eb\u06e1\u06d8\u06e2\u06e1\u06e4\u06e7\u06d8\u06e0\u06ec\u06e4\u06e2\u06e1\u06e7\u06dc\u06df\u06eb\u06df\u06e1\u06d6\u06dc\u06d8\u06e7\u06db";
                    continue;
                // This case and the two after it only move to another state and do no work.
                case 389066468:
                    state = "\u06ec\u06ec\u06e5\u06d8\u06e1\u06dc\u06e7\u06da\u06db\u06e1\u06ec\u06e6\u06e2\u06e8\u06d6\u06d9\u06e8\u06e4\u06da\u06df\u06e0\u06e0\u06eb\u06e8\u06d6\u06dc\u06d7\u06e6\u06d6\u06eb\u06eb\u06d6\u06e5\u06e7\u06e2\u06d6\u06d6\u06d8\u06ec\u06e6\u06d6\u06dc\u06d7\u06d9";
                    continue;
                case 1120933611:
                    state = "\u06d9\u06e7\u06d8\u06e1\u06ec\u06dc\u06d8\u06d6\u06ec\u06d8\u06d8\u06eb\u06e1\u06ec\u06e4\u06d9\u06e5\u06e7\u06d9\u06e7\u06d7\u06da\u06dc\u06d9\u06e2\u06e2\u06d7\u06d8\u06e0\u06dc\u06da\u06db\u06e8\u06df\u06df";
                    continue;
                case 1387053908:
                    state = "\u06db\u06ec\u06e8\u06e7\u06d8\u06d7\u06ec\u06d7\u06dc\u06d8\u06da\u06e2\u06d6\u06e0\u06ec\u06e5\u06d8\u06d9\u06e7\u06d7\u06e5\u06e2\u06e6\u06e7\u06da\u06e8\u06d8\u06eb\u06e0\u06e8\u06da\u06ec\u06e4\u06d9\u06e8\u06d8\u06d6\u06e5\u06d8\u06d8\u06d6\u06e5\u06d8\u06dc\u06e0\u06e8\u06d8\u06eb\u06ec\u06dc\u06e4\u06ec\u06d6\u06e7\u06df\u06db\u06e5\u06e6\u06eb";
                    continue;
                // A value that matches no case keeps the same state and loops again.
                default:
                    continue;
            }
        }
    }
}
