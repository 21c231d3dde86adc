/*
 * Runnable that opens a LuaSession: its run passes the stored session, context, path and name to
 * the static LuaSession.open. The constructor takes context before path and name, which matches
 * the argument order open uses after the session.
 */
package unnamed;

import android.content.Context;

public final class LuaStartTask implements Runnable {
    public final LuaSession session;
    public final String path;
    public final String name;
    /**
     * Stored exactly as given; unlike LuaEnvironment, no application context is taken here.
     */
    public final Context context;

    public LuaStartTask(LuaSession session, Context context, String path, String name) {
        this.session = session;
        this.context = context;
        this.path = path;
        this.name = name;
    }

    @Override
    public final void run() {
        String state = "\u06d7\u06dc\u06d8\u06d8\u06da\u06dc\u06d9\u06db\u06df\u06d9\u06dc\u06e2\u06d8\u06e8\u06da\u06e8\u06d8\u06d9\u06df\u06e8\u06d8\u06d7\u06db\u06dc\u06e1\u06e8\u06e5\u06d6\u06e7\u06dc\u06d8\u06da\u06d8\u06d6\u06e2\u06e8\u06e5\u06d8";

        while (true) {
            // Each pass hashes the state string and mixes the hash with XOR constants to choose a
            // case. One case only replaces state, one opens the session and then replaces state,
            // and one returns. The strings alone set which case runs and when.
            switch (state.hashCode() ^ 0x305 ^ 0x3dc ^ 0x174 ^ 0x78e9180b) {
                case 939885350:
                    return;
                case 311726369:
                    LuaSession.open(session, context, path, name);
                    state = "\u06ec\u06dc\u06dc\u06d8\u06db\u06e1\u06d6\u06d8\u06da\u06e6\u06eb\u06e2\u06e5\u06d8\u06e6\u06e8\u06d6\u06da\u06d6\u06e6\u06d8\u06e1\u06e2\u06ec\u06d6\u06d8\u06d8\u06d8\u06e8\u06da\u06ec\u06e8\u06e0\u06e6\u06dc\u06db\u06e1\u06d6\u06e4\u06e2\u06e0\u06db\u06e1\u06e7\u06e7\u06db\u06d8\u06df\u06e5\u06e6\u06d6\u06d6\u06d8";
                    continue;
                case 777766609:
                    state = "\u06da\u06da\u06df\u06e1\u06da\u06e1\u06d8\u06e8\u06ec\u06eb\u06df\u06d6\u06ec\u06e2\u06d7\u06d7\u06e7\u06df\u06e8\u06d8\u06e8\u06d9\u06d6\u06d8\u06d8\u06e5\u06d8\u06e6\u06e4\u06e1\u06e2\u06d9\u06d6";
                    continue;
            }

        }

    }
}
