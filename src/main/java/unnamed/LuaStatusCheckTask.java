/*
 * Runnable that LuaLoaderCore.runNextScript posts after a run leaves the queue empty. On the
 * handler thread it asks LuaLoaderCore.postStatusIfIdle to check the queue once more.
 */
package unnamed;

public final class LuaStatusCheckTask implements Runnable {
    public final LuaLoaderCore loaderCore;

    public LuaStatusCheckTask(LuaLoaderCore loaderCore) {
        this.loaderCore = loaderCore;
    }

    @Override
    public final void run() {
        String state = "\u06da\u06db\u06d9\u06e0\u06dc\u06df\u06d6\u06e2\u06e5\u06e7\u06d9\u06e5\u06d8\u06e0\u06db\u06d8\u06d8\u06da\u06e8\u06d9\u06d7\u06e7\u06e2\u06e6\u06d9\u06e5\u06df\u06db\u06d9\u06e1\u06d6\u06e8\u06d8";
        while (true) {
            // The hash of the state string, mixed with fixed constants, picks the step. Unmatched
            // values loop again, and only the returning case ends run.
            switch (state.hashCode() ^ 0x149 ^ 0x263 ^ 0x5e ^ 0x80968d3b) {
                case -1240316907:
                    return;
                case 1321099242:
                    state = "\u06e6\u06e0\u06d6\u06e5\u06dc\u06e0\u06ec\u06e6\u06e0\u06e4\u06e1\u06d6\u06e5\u06e7\u06e5\u06d8\u06ec\u06db\u06e4\u06e2\u06e5\u06eb\u06d8\u06db\u06e2\u06db\u06e1\u06dc\u06e7\u06d6\u06e5\u06d8\u06e0\u06e5\u06e8\u06e7\u06e2\u06d9";
                    break;
                case 1556393171:
                    // The queue is checked again here because post may have added a script between
                    // the earlier check and this task. A status report is posted only if the queue
                    // is still empty.
                    LuaLoaderCore.postStatusIfIdle(this.loaderCore);
                    state = "\u06d7\u06e2\u06e4\u06eb\u06eb\u06d9\u06e5\u06d9\u06e4\u06e1\u06ec\u06e1\u06d8\u06e0\u06e5\u06eb\u06e6\u06dc\u06e7\u06d8\u06ec\u06e7\u06df\u06d7\u06d7\u06e7\u06e8\u06e5\u06d9\u06df\u06d9\u06ec\u06e0\u06e7\u06e5\u06d8\u06e4\u06e8\u06d8\u06db\u06e6\u06dc\u06da\u06e7\u06e4\u06dc\u06e1\u06e7\u06df\u06db\u06e1\u06e2\u06ec\u06ec\u06e4\u06eb";
                    break;
                default:
                    break;
            }
        }
    }
}
