package unnamed;

import android.content.Context;

import com.ixtatia.sdk.core.LuaState;

import dalvik.system.DexClassLoader;

import java.util.ArrayList;
import java.util.HashMap;

// What runs Lua in the app (an activity or a background environment): its dirs and paths, its Lua state and calls into it.
public interface LuaHost {
    String getLuaDir();

    String getLuaDir(String subDir);

    String getLuaPath();

    String getLuaPath(String fileName);

    String getLuaPath(String subDir, String fileName);

    String getLuaExtDir();

    void setLuaExtDir(String dir);

    String getLuaExtDir(String subDir);

    String getLuaExtPath(String fileName);

    String getLuaExtPath(String subDir, String fileName);

    String getLuaLpath();

    String getLuaCpath();

    void sendMsg(String msg);

    void sendError(String title, Exception e);

    LuaState getLuaState();

    Object doFile(String path, Object... args);

    void call(String funcName, Object... args);

    void set(String key, Object value);

    void regGc(GcHandler handler);

    HashMap<String, String> getLibraries();

    ArrayList<ClassLoader> getClassLoaders();

    DexClassLoader loadDex(String path) throws ScriptException;

    Context getContext();
}
