package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import com.ixtatia.sdk.core.LuaState;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.ConcurrentLinkedQueue;

// A Lua session on a thread of its own: posted scripts run one after another in a Lua state of their own; the
// listener hears each one's result and, once none is left, the last status; quit ends the thread.
public class LuaLoaderCore {
    private final HandlerThread thread = new HandlerThread("LuaLoaderCore");
    private final Handler handler;
    private final LuaState L;
    private final LuaSession.Listener listener;
    private final ConcurrentLinkedQueue<Runnable> scheduled = new ConcurrentLinkedQueue<>();
    private int status;

    public LuaLoaderCore(LuaHost host, LuaSession.Listener listener) {
        this.L = new LuaState(host);
        this.listener = listener;
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    // Queues a script: Lua source (TEXT) or the path of a precompiled chunk (BINARY).
    public void post(String script, LuaSession.LoadMode mode) {
        scheduled.add(new LuaRunTask(this, script, mode));
        handler.post(new LuaNextScriptTask(this));
    }

    public void quit() {
        handler.post(new LuaStopTask(this));
    }

    static void runNextScript(LuaLoaderCore core) {
        Runnable next = core.scheduled.poll();
        if (next != null) {
            next.run();
        }
        // Only the run that empties the queue is followed by the status, so it is told once.
        if (core.scheduled.isEmpty()) {
            core.handler.post(new LuaStatusCheckTask(core));
        }
    }

    static void postStatusIfIdle(LuaLoaderCore core) {
        if (core.scheduled.isEmpty()) {
            core.handler.post(new LuaStatusReportTask(core, core.status));
        }
    }

    static void reportStatus(LuaLoaderCore core, int status) {
        core.listener.onClose(status);
    }

    static void runScript(LuaLoaderCore core, String script, LuaSession.LoadMode mode) {
        LuaState L = core.L;
        try {
            byte[] chunk = mode == LuaSession.LoadMode.TEXT ? script.getBytes(StandardCharsets.UTF_8) : Files.readAllBytes(Paths.get(script));
            core.status = L.loadBuffer(chunk, script);
            if (core.status == 0) {
                core.status = L.pcall(0, 1, 0);
            }
            core.listener.onMessage(mode, String.valueOf(L.toString(-1)));
            L.pop(1);
        } catch (IOException e) {
            core.status = LuaState.LUA_ERRRUN;
            core.listener.onMessage(mode, e.getMessage());
        }
    }

    static void stop(LuaLoaderCore core) {
        core.handler.post(new LuaCloseTask(core));
    }

    static void close(LuaLoaderCore core) {
        core.thread.quitSafely();
    }
}
