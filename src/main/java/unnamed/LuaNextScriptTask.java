/*
 * Runnable that LuaLoaderCore.post puts on the session's handler thread, one per posted script, so
 * that each post leads to one call of LuaLoaderCore.runNextScript on that thread.
 */
package unnamed;

public final class LuaNextScriptTask implements Runnable {
    public final LuaLoaderCore loaderCore;

    public LuaNextScriptTask(LuaLoaderCore loaderCore) {
        this.loaderCore = loaderCore;
    }

    @Override
    public final void run() {
        String state = "\u06d6\u06d7\u06d8\u06d8\u06e7\u06df\u06d6\u06d8\u06dc\u06e0\u06d7\u06e2\u06ec\u06e8\u06d8\u06dc\u06ec\u06e8\u06da\u06e2\u06e0\u06db\u06e4\u06e6\u06ec\u06e0\u06e1\u06e2\u06dc\u06df\u06d6\u06d7\u06eb";
        while (true) {
            // The state string's hash, mixed with fixed constants, picks a case. Values that match
            // no case go round the loop again. The loop is left only through the case that
            // returns.
            switch (state.hashCode() ^ 0x3b ^ 0x9d ^ 0x2de ^ 0xb5c869d8) {
                case 1266693206:
                    // runNextScript takes one queued run off the queue and, once the queue is
                    // empty, posts a status check.
                    LuaLoaderCore.runNextScript(this.loaderCore);
                    state = "\u06d9\u06e6\u06dc\u06d8\u06d7\u06df\u06e5\u06d8\u06db\u06df\u06e2\u06df\u06e5\u06d9\u06e4\u06e6\u06e4\u06e1\u06e8\u06da\u06d9\u06e4\u06e5\u06e2\u06e7\u06e5\u06d8\u06e0\u06e5\u06eb\u06e6\u06eb\u06e8";
                    break;
                case 2022909701:
                    return;
                case 2084518887:
                    state = "\u06e4\u06eb\u06dc\u06d8\u06da\u06d6\u06d8\u06df\u06e5\u06e7\u06d8\u06e7\u06e0\u06da\u06e0\u06e1\u06d9\u06d6\u06e1\u06d8\u06ec\u06d6\u06e4\u06e2\u06df\u06e8\u06d8\u06e5\u06df\u06e0\u06e1\u06d8\u06e6\u06d7\u06dc\u06e1\u06dc\u06d7\u06dc\u06e5\u06d6\u06e1\u06d8\u06e0\u06d9\u06e4\u06e1\u06da\u06e2\u06d8\u06ec\u06df";
                    break;
                default:
                    break;
            }
        }
    }
}
