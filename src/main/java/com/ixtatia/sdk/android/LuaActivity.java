package com.ixtatia.sdk.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ixtatia.sdk.core.LuaState;

import dalvik.system.DexClassLoader;

import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaValue;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AssetScriptFunction;
import unnamed.ErrorReportTask;
import unnamed.GcHandler;
import unnamed.LuaHost;
import unnamed.PluginLoader;
import unnamed.PrintFunction;
import unnamed.ScriptException;

// A screen run by a Lua script: the script at getLuaPath() builds it, and the activity calls the script's functions.
public class LuaActivity extends AppCompatActivity implements LuaHost {
    public static final String MAIN_SCRIPT = "main.lua";
    protected LuaState L;
    private String luaExtDir;
    private final ArrayList<GcHandler> gcHandlers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L = new LuaState(this);
        luaExtDir = LuaApplication.getInstance().getLuaExtDir();
        L.getGlobals().get("package").set("path", getLuaLpath().replaceAll(";+$", ""));
        L.getGlobals().set("print", new PrintFunction(this, L));
        LuaValue searchers = L.getGlobals().get("package").get("searchers");
        searchers.set(searchers.length() + 1, new AssetScriptFunction(this, L));
        set("activity", this);
        // MainActivity runs its main script through initMain; a Lua screen started for a script runs that one.
        if (!(this instanceof MainActivity)) {
            doFile(getLuaPath(), getIntent().getStringExtra("arg"));
        }
    }

    // Runs the main script, copied from the app's assets where the Lua dir has none yet.
    public void initMain() {
        File main = new File(getLuaPath());
        if (!main.exists()) {
            try (InputStream in = getAssets().open(MAIN_SCRIPT)) {
                main.getParentFile().mkdirs();
                Files.copy(in, main.toPath());
            } catch (IOException e) {
                sendError(main.getName(), e);
                return;
            }
        }
        doFile(main.getPath());
    }

    public String resolveLuaPath(String dir) {
        return new File(dir, MAIN_SCRIPT).getPath();
    }

    // Calls the script's global function name with args; gives its first result, or null where there is none.
    public Object runFunc(String name, Object... args) {
        L.getGlobal(name);
        if (!L.get(-1).isfunction()) {
            L.pop(1);
            return null;
        }
        for (Object arg : args) {
            L.pushObjectValue(arg);
        }
        return result(name, L.pcall(args.length, 1, 0));
    }

    private Object result(String name, int status) {
        Object value = status == 0 ? L.toJavaObject(-1) : null;
        if (status != 0) {
            sendError(name, new LuaError(L.toString(-1)));
        }
        L.pop(1);
        return value;
    }

    @Override
    public Object doFile(String path, Object... args) {
        byte[] chunk;
        try {
            chunk = Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            sendError(path, e);
            return null;
        }
        if (L.loadBuffer(chunk, new File(path).getName()) != 0) {
            return result(path, LuaState.LUA_ERRSYNTAX);
        }
        for (Object arg : args) {
            L.pushObjectValue(arg);
        }
        return result(path, L.pcall(args.length, 1, 0));
    }

    @Override
    public void call(String funcName, Object... args) {
        runFunc(funcName, args);
    }

    @Override
    public void set(String key, Object value) {
        L.pushObjectValue(value);
        L.setGlobal(key);
    }

    @Override
    public void sendMsg(String msg) {
        runOnUiThread(() -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void sendError(String title, Exception e) {
        runOnUiThread(new ErrorReportTask(this, title, e));
    }

    // The app's error path: the error is logged and shown, and the screen goes on.
    public static void reportError(LuaActivity activity, String message, Exception error) {
        Log.e("LuaActivity", message, error);
        if (!activity.isFinishing()) {
            new AlertDialog.Builder(activity).setTitle(message).setMessage(error.getMessage())
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }

    public static void launch(LuaActivity activity, Intent intent, File file) {
        if (file.exists()) {
            launchWithFile(activity, intent, file);
        } else {
            reportError(activity, file.getPath(), new FileNotFoundException(file.getPath()));
        }
    }

    public static void launchWithFile(Activity activity, Intent intent, File file) {
        activity.startActivity(intent);
    }

    @Override
    public String getLuaDir() {
        return getIntent().getData() != null ? new File(getIntent().getData().getPath()).getParent() : LuaApplication.getInstance().getLuaDir();
    }

    @Override
    public String getLuaDir(String subDir) {
        File file = new File(getLuaDir(), subDir);
        file.mkdirs();
        return file.getAbsolutePath();
    }

    @Override
    public String getLuaPath() {
        return getIntent().getData() != null ? getIntent().getData().getPath() : resolveLuaPath(getLuaDir());
    }

    @Override
    public String getLuaPath(String fileName) {
        return new File(getLuaDir(), fileName).getAbsolutePath();
    }

    @Override
    public String getLuaPath(String subDir, String fileName) {
        return new File(getLuaDir(subDir), fileName).getAbsolutePath();
    }

    @Override
    public String getLuaExtDir() {
        return luaExtDir;
    }

    @Override
    public void setLuaExtDir(String dir) {
        luaExtDir = dir;
    }

    @Override
    public String getLuaExtDir(String subDir) {
        File file = new File(getLuaExtDir(), subDir);
        file.mkdirs();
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
        return LuaApplication.getInstance().getLuaLpath() + LuaApplication.genLuaLpathByDir(getLuaDir());
    }

    @Override
    public String getLuaCpath() {
        return LuaApplication.getInstance().getLuaCpath();
    }

    @Override
    public LuaState getLuaState() {
        return L;
    }

    @Override
    public void regGc(GcHandler handler) {
        gcHandlers.add(handler);
    }

    @Override
    public HashMap<String, String> getLibraries() {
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
        return this;
    }

    @Override
    protected void onDestroy() {
        for (GcHandler handler : gcHandlers) {
            if (!handler.isGc()) {
                handler.gc();
            }
        }
        runFunc("onDestroy");
        super.onDestroy();
    }
}
