/*
 * Runnable whose run hands the stored LuaLoaderCore to the static LuaLoaderCore.stop on whatever
 * thread executes it.
 */
package unnamed;

public final class LuaStopTask implements Runnable {
    public final LuaLoaderCore loader;

    public LuaStopTask(LuaLoaderCore loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        String state = "\u06e2\u06e6\u06da\u06e1\u06e2\u06d6\u06d8\u06e0\u06e1\u06e8\u06d8\u06ec\u06e6\u06d8\u06d8\u06db\u06e8\u06da\u06da\u06df\u06e7\u06d7\u06d9\u06d9\u06e2\u06e4\u06da\u06e1\u06e7\u06d8\u06d7\u06d6\u06e7\u06d8";

        while (true) {
            // The loop switches on the state string's hashCode mixed with XOR constants. One case
            // calls stop and swaps in a new state, one only swaps the state, and one returns. The
            // state strings alone fix the order of these steps.
            switch (state.hashCode() ^ 0x3c8 ^ 0x124 ^ 0xec ^ 0xd0958d1d) {
                case -864767302:
                    LuaLoaderCore.stop(loader);
                    state = "\u06e8\u06ec\u06da\u06e2\u06d7\u06db\u06ec\u06dc\u06d9\u06da\u06e0\u06d6\u06e0\u06e7\u06e1\u06d8\u06d7\u06d8\u06eb\u06e5\u06e7\u06e1\u06d7\u06dc\u06e5\u06ec\u06e1\u06d9\u06d8\u06d7\u06e5\u06e7\u06e1\u06e1\u06e5\u06e1\u06e4\u06e0\u06e8\u06db\u06df\u06da\u06e6\u06dc\u06da\u06d7";
                    continue;
                case 76210357:
                    state = "\u06db\u06d9\u06e1\u06d8\u06dc\u06d6\u06da\u06d8\u06d6\u06dc\u06d8\u06ec\u06e0\u06e2\u06e0\u06eb\u06e4\u06d7\u06d7\u06e5\u06d8\u06e0\u06db\u06e5\u06d7\u06da\u06e8\u06d8\u06e0\u06ec\u06e1\u06e2\u06ec\u06ec";
                    continue;
                case 1327343605:
                    return;
            }

        }

    }
}
