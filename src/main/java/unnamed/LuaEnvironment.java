/*
 * Supplies a Lua script's host environment: paths inside the script's own directory and inside a
 * separate extension directory, the Lua module search paths, and the application Context. All
 * values are fixed at construction from the script path and the LuaApplication singleton, except
 * the extension directory, which a setter can replace. Library, class-loader and dex requests are
 * forwarded to the PluginLoader instance.
 */
package unnamed;

import android.content.Context;

import com.ixtatia.sdk.android.LuaApplication;
import com.ixtatia.sdk.core.LuaState;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class LuaEnvironment implements LuaHost {
    private final String luaPath;
    private final String luaDir;
    private final String luaLpath;
    private final String luaCpath;
    private final Context context;
    /**
     * The only path field that is not final; setLuaExtDir changes it after construction, and each
     * getLuaExt method reads it again on every call.
     */
    private String luaExtDir;

    public LuaEnvironment(Context context, String luaPath) {
        // Keeps the application context rather than the one passed in, so this object does not
        // keep the caller's context, such as an Activity, reachable.
        this.context = context.getApplicationContext();
        this.luaPath = luaPath;
        // getParent returns null when luaPath has no parent component; the File(parent, child)
        // calls below then treat subDir or fileName alone as the path.
        this.luaDir = new File(luaPath).getParent();
        LuaApplication app = LuaApplication.getInstance();
        this.luaExtDir = app.getLuaExtDir();
        // The package path is the application-wide path followed by entries generated from the
        // script's directory; the C path is taken from the application unchanged.
        this.luaLpath = app.getLuaLpath() + LuaApplication.genLuaLpathByDir(this.luaDir);
        this.luaCpath = app.getLuaCpath();
    }

    @Override
    public String getLuaDir() {
        return this.luaDir;
    }

    @Override
    public String getLuaDir(String subDir) {
        File file = new File(getLuaDir(), subDir);
        // Creates the subdirectory when it is absent; the empty string comes back only when it
        // does not exist and mkdirs fails.
        if (!file.exists() && !file.mkdirs()) return "";
        return file.getAbsolutePath();
    }

    @Override
    public String getLuaPath() {
        return this.luaPath;
    }

    @Override
    public String getLuaPath(String fileName) {
        return new File(getLuaDir(), fileName).getAbsolutePath();
    }

    @Override
    public String getLuaPath(String subDir, String fileName) {
        // If the subdirectory cannot be created, getLuaDir(subDir) returns an empty string, and
        // File then resolves fileName against a system-dependent default directory instead.
        return new File(getLuaDir(subDir), fileName).getAbsolutePath();
    }

    @Override
    public String getLuaExtDir() {
        return this.luaExtDir;
    }

    @Override
    public void setLuaExtDir(String dir) {
        this.luaExtDir = dir;
    }

    @Override
    public String getLuaExtDir(String subDir) {
        File file = new File(getLuaExtDir(), subDir);
        if (!file.exists() && !file.mkdirs()) return "";
        return file.getAbsolutePath();
    }

    @Override
    public String getLuaExtPath(String fileName) {
        return new File(getLuaExtDir(), fileName).getAbsolutePath();
    }

    @Override
    public String getLuaExtPath(String subDir, String fileName) {
        return new File(getLuaExtDir(subDir), fileName).getAbsolutePath();
    }

    @Override
    public String getLuaLpath() {
        return this.luaLpath;
    }

    @Override
    public String getLuaCpath() {
        return this.luaCpath;
    }

    @Override
    public void sendMsg(String msg) {
        // no-op
    }

    @Override
    public void sendError(String title, Exception e) {
        // no-op
    }

    @Override
    public LuaState getLuaState() {
        return null;
    }

    @Override
    public Object doFile(String path, Object... args) {
        return null;
    }

    @Override
    public void call(String funcName, Object... args) {
        // no-op
    }

    @Override
    public void set(String key, Object value) {
        // no-op
    }

    @Override
    public void regGc(GcHandler handler) {
        // no-op
    }

    @Override
    public HashMap<String, String> getLibraries() {
        // Returns whatever map the PluginLoader instance holds; nothing is copied or filtered
        // here.
        return PluginLoader.getInstance().getExtractedPaths();
    }

    @Override
    public ArrayList<ClassLoader> getClassLoaders() {
        return PluginLoader.getInstance().getClassLoaders();
    }

    @Override
    public DexClassLoader loadDex(String path) throws ScriptException {
        return PluginLoader.getInstance().loadPlugin(path);
    }

    @Override
    public Context getContext() {
        return this.context;
    }
}
