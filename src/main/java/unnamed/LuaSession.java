package unnamed;

import android.app.Activity;
import android.content.Context;

import com.ixtatia.sdk.android.LuaApplication;
import com.ixtatia.sdk.core.LuaState;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

// A dev-server Lua session: runs Lua in the Lua host of the app's current activity and tells its listener
// what a file's run gave and how it ended.
public class LuaSession {
    private Listener listener;
    private int status;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    // Runs the source and returns its first result, or the Lua error, as text.
    public String run(String code) {
        return run(code.getBytes(), code);
    }

    // Runs the Lua file at path, named name; the listener gets its result, then its status (0 when it ran).
    public static void open(LuaSession session, Context context, String path, String name) {
        String text;
        try {
            text = session.run(Files.readAllBytes(Paths.get(path)), name);
        } catch (IOException e) {
            session.status = 1;
            text = e.getMessage();
        }
        session.listener.onMessage(LoadMode.TEXT, text);
        session.listener.onClose(session.status);
    }

    private String run(byte[] chunk, String name) {
        Activity activity = LuaApplication.getCurrentActivity();
        if (!(activity instanceof LuaHost)) {
            status = 1;
            return StringDecoder2.decode("", "");
        }
        LuaState state = ((LuaHost) activity).getLuaState();
        status = state.loadBuffer(chunk, name);
        if (status == 0) {
            status = state.pcall(0, 1, 0);
        }
        String text = state.toString(-1);
        state.pop(1);
        return String.valueOf(text);
    }

    // How a chunk is loaded: as Lua source text or as a precompiled binary chunk.
    public enum LoadMode {
        TEXT, BINARY
    }

    public interface Listener {
        void onMessage(LoadMode mode, String message);

        void onClose(int code);
    }
}
