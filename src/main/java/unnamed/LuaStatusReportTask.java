/*
 * Runnable that hands the listener the session's last status. postStatusIfIdle posts it on the
 * handler thread, and reportStatus passes the status to Listener.onClose.
 */
package unnamed;

public final class LuaStatusReportTask implements Runnable {
    public final LuaLoaderCore loaderCore;
    /**
     * Copy of LuaLoaderCore.status taken when postStatusIfIdle posted this task. A script run
     * after that point changes the core's field but not the value reported here.
     */
    public final int status;

    public LuaStatusReportTask(LuaLoaderCore loaderCore, int status) {
        this.loaderCore = loaderCore;
        this.status = status;
    }

    @Override
    public final void run() {
        String state = "\u06da\u06d6\u06db\u06eb\u06d7\u06e6\u06db\u06e2\u06e4\u06da\u06eb\u06db\u06da\u06ec\u06e8\u06d8\u06e7\u06eb\u06e7\u06db\u06e8\u06df\u06eb\u06e0\u06e8\u06d6\u06e7\u06d7\u06d8\u06e2\u06dc\u06d8\u06df\u06e1\u06dc\u06d8\u06df\u06d7\u06e6\u06d8\u06e6\u06da\u06e6\u06d7\u06eb\u06e4\u06eb\u06db\u06eb\u06df\u06e1\u06ec\u06e5\u06d9\u06d8\u06e5";
        while (true) {
            // Each pass hashes the state string with fixed constants to choose a step. Steps with
            // no matching case repeat the loop, and return is the only exit.
            switch (state.hashCode() ^ 0x3ce ^ 0x54 ^ 0x2b8 ^ 0xdfbd4393) {
                case -170776398:
                    return;
                case -32443461:
                    LuaLoaderCore.reportStatus(this.loaderCore, this.status);
                    state = "\u06d8\u06e8\u06d7\u06d8\u06ec\u06e5\u06df\u06e7\u06e8\u06e8\u06df\u06e8\u06d8\u06da\u06dc\u06da\u06e2\u06ec\u06d6\u06dc\u06d9\u06d6\u06e1\u06e8\u06d7\u06e4\u06e7\u06e1\u06d8\u06da\u06ec\u06e8\u06d8\u06db\u06df\u06da\u06ec\u06d9\u06d6\u06d8\u06da\u06d8\u06d7\u06d6\u06e0\u06e0\u06db\u06e5\u06da\u06d9\u06db\u06d7";
                    break;
                case 108682905:
                    state = "\u06da\u06da\u06eb\u06d6\u06e4\u06e7\u06eb\u06df\u06db\u06e6\u06d8\u06da\u06ec\u06db\u06dc\u06db\u06e5\u06d8\u06d9\u06d8\u06ec\u06d6\u06e2\u06e1\u06d8\u06e5\u06da\u06e1\u06d8\u06d8\u06e5\u06df\u06e6\u06ec\u06d6\u06d8\u06d6\u06d6\u06d8";
                    break;
                default:
                    break;
            }
        }
    }
}
