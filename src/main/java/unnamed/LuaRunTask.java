/*
 * Runnable carrying a loader, a script string and a LuaSession.LoadMode; its run passes all three
 * to the static LuaLoaderCore.runScript on whatever thread executes it. The fields are public and
 * final, so the arguments are fixed when the task is created.
 */
package unnamed;

public final class LuaRunTask implements Runnable {
    public final LuaLoaderCore loader;
    public final String script;
    public final LuaSession.LoadMode mode;

    public LuaRunTask(LuaLoaderCore loader, String script, LuaSession.LoadMode mode) {
        this.loader = loader;
        this.script = script;
        this.mode = mode;
    }

    @Override
    public final void run() {
        String state = "\u06e1\u06dc\u06ec\u06e0\u06d6\u06e1\u06d8\u06df\u06e0\u06e8\u06d8\u06d6\u06db\u06e7\u06e8\u06d8\u06e1\u06e7\u06e0\u06e4\u06e4\u06d9\u06e8\u06d9\u06d8\u06e1\u06d8\u06d7\u06eb\u06e5\u06df\u06ec\u06eb\u06df\u06df\u06e1\u06d8\u06e0\u06e6\u06db\u06e6\u06e8\u06e8\u06e1\u06e2\u06e6\u06d8";

        while (true) {
            // Dispatch uses the state string's hashCode mixed with XOR constants. One case only
            // swaps in a new state string, one runs the script and then swaps it, and one returns.
            // Which case comes first is decided by the strings alone.
            switch (state.hashCode() ^ 0x323 ^ 2 ^ 0x31c ^ 0xa567565b) {
                case -256145374:
                    state = "\u06dc\u06ec\u06d9\u06d6\u06d9\u06e8\u06eb\u06e4\u06e1\u06d8\u06d8\u06db\u06d6\u06d8\u06e4\u06da\u06e7\u06dc\u06d9\u06df\u06e8\u06e4\u06e8\u06e1\u06e2\u06e1\u06e5\u06df\u06dc\u06e1\u06dc\u06e6\u06d8\u06ec\u06e5\u06d8\u06d8\u06ec\u06d7\u06d7\u06d6\u06d7\u06db\u06dc\u06d6\u06d7\u06d7\u06e2\u06e8\u06df\u06d8\u06e2";
                    continue;
                case 1000880932:
                    return;
                case 1525867823:
                    LuaLoaderCore.runScript(loader, script, mode);
                    state = "\u06d8\u06dc\u06d8\u06db\u06dc\u06d6\u06d8\u06d8\u06e6\u06df\u06e6\u06e7\u06e1\u06d8\u06eb\u06e2\u06e0\u06e4\u06eb\u06da\u06d9\u06d6\u06e7\u06da\u06e4\u06d8\u06e7\u06e1\u06d8\u06dc\u06e8\u06ec";
                    continue;
            }

        }

    }
}
