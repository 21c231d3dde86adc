/*
 * Wraps a LoadCallback in a Runnable so the callback can be handed to code that runs it later. run
 * loops on a value derived from the current state string; each matching case either replaces the
 * state string, invokes the callback's onFailure and then replaces the state, or returns.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    /**
     * Set once in the constructor; run only ever calls onFailure on it.
     */
    public final AsyncJsonLoader.LoadCallback callback;

    public CallbackRunnable(AsyncJsonLoader.LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Control flow is driven by the hash code of the state string.
        String state = "\u06e1\u06d9\u06e4\u06d7\u06e2\u06eb\u06e1\u06e7\u06dc\u06d8\u06d8\u06e2\u06ec\u06e6\u06e5\u06e4\u06e0\u06e4\u06db\u06d7\u06df\u06e4\u06e6\u06d7\u06e6\u06e4\u06e7\u06e6\u06da\u06d9\u06e2\u06e0\u06e7\u06d9\u06e5";
        while (true) {
            // The hash of the current string is XORed with fixed constants. Any case that only
            // assigns a new string just moves the loop to another pass.
            switch (state.hashCode() ^ 0x229 ^ 0x3b0 ^ 0x194 ^ 0xe4f1a50b) {
                case -1136491177:
                    // This is the only place run touches the callback, so no success path is
                    // reported from here.
                    this.callback.onFailure();
                    state = "\u06d6\u06e7\u06e1\u06df\u06da\u06d6\u06d8\u06d6\u06d8\u06e6\u06d8\u06d6\u06e4\u06d8\u06d8\u06df\u06d8\u06e8\u06df\u06e6\u06d6\u06d8\u06e1\u06dc\u06e4\u06e6\u06d6\u06e5\u06d9\u06e7\u06d8\u06ec\u06d6\u06d7\u06db\u06d8\u06e0\u06eb\u06db\u06e1\u06d8\u06d7\u06da\u06e5\u06e0\u06e5\u06e6\u06d8";
                    break;
                case -9128884:
                    state = "\u06d7\u06e2\u06d8\u06e2\u06e0\u06e1\u06dc\u06eb\u06e5\u06d8\u06dc\u06ec\u06e6\u06e1\u06e8\u06e6\u06e4\u06df\u06e8\u06d8\u06dc\u06d8\u06d8\u06da\u06e6\u06e6\u06ec\u06e6\u06d9\u06e2\u06dc\u06e5\u06e0\u06e5\u06e7\u06d8\u06e6\u06e1\u06e6\u06e6\u06db\u06e5\u06d8\u06e7\u06da\u06eb";
                    break;
                case 1454937057:
                    return;
            }
        }
    }
}
