package com.ixtatia.sdk.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.lang.ref.WeakReference;

import unnamed.LaunchTask;
import unnamed.RemoteServiceManager;

public class LuaApplication extends Application {
    private static LuaApplication instance;
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public static LuaApplication getInstance() {
        return instance;
    }

    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        RemoteServiceManager.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                currentActivity = new WeakReference<>(activity);
            }

            public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<>(activity);
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    // Shows a message over whatever screen is in front, from any thread.
    public static void showGlobalDialog(String title, String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Activity activity = getCurrentActivity();
            if (activity != null && !activity.isFinishing()) {
                new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                        .setPositiveButton(android.R.string.ok, null).show();
            }
        });
    }

    // A button of a script's list dialog closes it.
    public static void handleButtonClick(ListAlertDialog dialog, Button button) {
        dialog.dismiss();
    }

    // Opens the Lua script at path in a new Lua screen; args reach it as the intent's "arg" extra.
    public static void launch(Activity activity, String path, String args) {
        File file = new File(path);
        Intent intent = new Intent(activity, LuaActivity.class).setData(Uri.fromFile(file)).putExtra("arg", args);
        if (activity instanceof LuaActivity) {
            activity.runOnUiThread(new LaunchTask((LuaActivity) activity, intent, file));
        } else {
            activity.startActivity(intent);
        }
    }

    public String getLuaDir() {
        return dir(new File(getFilesDir(), "lua"));
    }

    public String getLuaExtDir() {
        File external = getExternalFilesDir(null);
        return dir(new File(external != null ? external : getFilesDir(), "lua"));
    }

    public String getOdexDir() {
        return getDir("odex", MODE_PRIVATE).getAbsolutePath();
    }

    public String getLuaLpath() {
        return genLuaLpathByDir(getLuaDir()) + genLuaLpathByDir(getLuaExtDir());
    }

    public String getLuaCpath() {
        return getApplicationInfo().nativeLibraryDir + "/lib?.so;";
    }

    public static String genLuaLpathByDir(String dir) {
        return dir + "/?.lua;" + dir + "/lua/?.lua;" + dir + "/?/init.lua;";
    }

    private static String dir(File file) {
        file.mkdirs();
        return file.getAbsolutePath();
    }
}
