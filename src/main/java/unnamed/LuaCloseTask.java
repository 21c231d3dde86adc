/*
 * Runnable whose run passes the stored LuaLoaderCore to the static LuaLoaderCore.close on whatever
 * thread executes it.
 */
package unnamed;

public final class LuaCloseTask implements Runnable {
    public final LuaLoaderCore loader;

    public LuaCloseTask(LuaLoaderCore loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        String state = "\u06e8\u06e2\u06d6\u06d8\u06d7\u06dc\u06e0\u06db\u06e7\u06e7\u06e0\u06d9\u06d6\u06d8\u06df\u06e6\u06db\u06db\u06eb\u06eb\u06db\u06d7\u06e0\u06df\u06e7\u06e5\u06d8\u06e4\u06e7\u06e6\u06eb\u06e0\u06e1";

        while (true) {
            // Each pass hashes the current state string, mixes the hash with the XOR constants and
            // picks a case. One case only replaces state, one calls close and then replaces state,
            // and one returns. The state strings alone decide which case runs and in what order.
            switch (state.hashCode() ^ 0x284 ^ 0x3c3 ^ 0x108 ^ 0xa3cd4ca7) {
                case -193003159:
                    return;
                case 1258170245:
                    LuaLoaderCore.close(loader);
                    state = "\u06e6\u06e8\u06e4\u06e7\u06e6\u06d8\u06d8\u06e6\u06d6\u06e0\u06d8\u06ec\u06e8\u06d8\u06e7\u06e7\u06e8\u06d8\u06db\u06dc\u06e7\u06d8\u06e2\u06e4\u06d8\u06d8\u06dc\u06e0\u06e6\u06d8\u06eb\u06dc\u06e7\u06d8\u06e5\u06d7";
                    continue;
                case 1516449410:
                    state = "\u06da\u06d9\u06da\u06e4\u06e4\u06e1\u06e6\u06e4\u06d7\u06e0\u06da\u06e8\u06da\u06df\u06d8\u06d8\u06e4\u06d6\u06e5\u06d8\u06df\u06e2\u06e8\u06d8\u06e1\u06d9\u06db\u06d6\u06e5\u06ec\u06e8\u06eb\u06e5\u06d8\u06e2\u06da\u06d7\u06ec\u06e4\u06dc";
                    continue;
            }

        }

    }
}
