/*
 * Loads plugin code into the Lua application. Installed packages are found through the
 * PackageManager and loose files are found on disk; each becomes a PluginPackage class loader,
 * cached in a static map and added once to the classLoaders list. scanDirectory walks a directory,
 * sending files with one decoded suffix to loadPlugin and copying the rest into private module
 * directories via copyPlugin. When a loaded file has another decoded suffix, addAssetPath rebuilds
 * the AssetManager, Resources and Theme from it. Every changing method locks the single instance,
 * and nested calls reuse that lock because Java monitors are reentrant.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.ixtatia.sdk.android.LuaApplication;
import com.ixtatia.sdk.android.LuaUtil;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class PluginLoader {
    /**
     * Static cache keyed by installed package name, file path or file MD5; entries are only ever
     * added, never removed.
     */
    private static final HashMap<String, PluginPackage> plugins = new HashMap<String, PluginPackage>();
    private static volatile PluginLoader instance = null;
    private AssetManager assets;
    private final Context context;
    private CachingResources pluginResources;
    private final ArrayList<ClassLoader> classLoaders = new ArrayList<ClassLoader>();
    /**
     * Maps a module name to the private copy written by copyPlugin; getExtractedPaths hands out
     * this live map itself.
     */
    private final HashMap<String, String> extractedPaths = new HashMap<String, String>();
    private Resources.Theme theme;

    private PluginLoader() {
        context = LuaApplication.getInstance();
    }

    /**
     * The volatile field lets the unlocked first check see a fully built instance, and the second
     * check inside the lock stops two threads from each creating one.
     */
    public static PluginLoader getInstance() {
        if (instance == null) {
            synchronized (PluginLoader.class) {
                if (instance == null) {
                    instance = new PluginLoader();
                }
            }
        }
        return instance;
    }

    private void copyPlugin(String plugin, String path) throws ScriptException {
        synchronized (this) {
            int index = plugin.indexOf(StringDecoder.decode("", ""));
            // The name is cut only when the marker appears after position zero, so a name that
            // starts with the marker is kept whole.
            String name = index > 0 ? plugin.substring(0, index) : plugin;
            if (name.startsWith(StringDecoder.decode("", ""))) {
                name = name.substring(3);
            }
            String modulePath = context.getDir(name, Context.MODE_PRIVATE).getAbsolutePath() + StringDecoder.decode("", "") + name + StringDecoder.decode("", "");
            File file = new File(modulePath);
            // An existing private copy is reused, so a changed source file is not copied again; a
            // missing source throws with the plugin name.
            if (!file.exists()) {
                File oldFile = new File(path + StringDecoder.decode("", "") + name + StringDecoder.decode("", ""));
                if (!oldFile.exists()) {
                    throw new ScriptException(StringDecoder.decode("", "") + plugin);
                }
                LuaUtil.copyFile(path + StringDecoder.decode("", "") + name + StringDecoder.decode("", ""), modulePath);
            }
            extractedPaths.put(name, modulePath);
        }
    }

    public Resources.Theme getTheme() {
        return theme;
    }

    public AssetManager getAssets() {
        return assets;
    }

    public HashMap<String, String> getExtractedPaths() {
        return extractedPaths;
    }

    public Resources getResources() {
        return pluginResources;
    }

    public ArrayList<ClassLoader> getClassLoaders() {
        return classLoaders;
    }

    public PluginPackage getPlugin(String name) {
        PluginPackage pkg;
        synchronized (this) {
            try {
                pkg = plugins.get(name);
                if (pkg == null) {
                    ApplicationInfo appInfo = context.getPackageManager().getPackageInfo(name, 0).applicationInfo;
                    pkg = new PluginPackage(appInfo.publicSourceDir, LuaApplication.getInstance().getOdexDir(), appInfo.nativeLibraryDir, context.getClassLoader());
                    plugins.put(name, pkg);
                }
                // PluginPackage is a ClassLoader here, so the same object is added at most once
                // however often it is requested.
                if (!classLoaders.contains(pkg)) {
                    classLoaders.add(pkg);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                pkg = null;
            }
        }
        return pkg;
    }

    public void scanDirectory(String path) throws ScriptException {
        synchronized (this) {
            File[] files = new File(path + StringDecoder.decode("", "")).listFiles();
            // listFiles returns null for a missing or unreadable directory, and then nothing is
            // loaded; subdirectories are skipped.
            if (files != null) {
                for (File child : files) {
                    if (!child.isDirectory()) {
                        if (child.getAbsolutePath().endsWith(StringDecoder.decode("", ""))) {
                            loadPlugin(child.getAbsolutePath());
                        } else {
                            copyPlugin(child.getName(), path);
                        }
                    }
                }
            }
        }
    }

    public void addAssetPath(String path) {
        synchronized (this) {
            try {
                AssetManager newAssetManager = AssetManager.class.newInstance();
                Method addAssetPathMethod = newAssetManager.getClass().getMethod(StringDecoder.decode("", ""), String.class);
                int cookie = (Integer) addAssetPathMethod.invoke(newAssetManager, path);
                // A zero cookie means the path was not added, so the previous assets, resources
                // and theme stay. On success they are all replaced, so only the most recently
                // added path is exposed.
                if (cookie != 0) {
                    assets = newAssetManager;
                    Resources res = context.getResources();
                    pluginResources = new CachingResources(assets, res.getDisplayMetrics(), res.getConfiguration());
                    pluginResources.setBaseResources(res);
                    theme = pluginResources.newTheme();
                    // Copying the host theme gives plugin views the application's styling
                    // attributes.
                    theme.setTo(context.getTheme());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public DexClassLoader loadPlugin(String path) throws ScriptException {
        synchronized (this) {
            PluginPackage dex = plugins.get(path);
            if (dex == null) {
                dex = getPlugin(path);
            }
            // Files are tried in this order: the path as given, then the path with the first
            // decoded suffix, then with the second; if none exists, a ScriptException names the
            // path.
            if (dex == null) {
                File file = new File(path);
                String dexPath;
                if (file.exists()) {
                    dexPath = path;
                } else {
                    File candidate = new File(path + StringDecoder.decode("", ""));
                    if (candidate.exists()) {
                        dexPath = path + StringDecoder.decode("", "");
                    } else {
                        File fallback = new File(path + StringDecoder.decode("", ""));
                        if (fallback.exists()) {
                            dexPath = path + StringDecoder.decode("", "");
                        } else {
                            throw new ScriptException(path + StringDecoder.decode("", ""));
                        }
                    }
                }
                // Loaded packages are keyed by the file's MD5 when one is available
                String fileMD5 = LuaUtil.getFileMD5(dexPath);
                if (fileMD5 != null && !fileMD5.equals(StringDecoder.decode("", ""))) {
                    // For example, one file reached through two different paths hashes to a single
                    // key and so shares one PluginPackage.
                    path = fileMD5;
                }
                dex = plugins.get(path);
                if (dex == null) {
                    dex = new PluginPackage(dexPath, LuaApplication.getInstance().getOdexDir(), LuaApplication.getInstance().getApplicationInfo().nativeLibraryDir, context.getClassLoader());
                    plugins.put(path, dex);
                }
            }
            // Only a newly added loader triggers addAssetPath, so loading a known plugin again
            // does not rebuild the resources.
            if (!classLoaders.contains(dex)) {
                classLoaders.add(dex);
                String dexFile = dex.getPath();
                if (dexFile.endsWith(StringDecoder.decode("", ""))) {
                    addAssetPath(dexFile);
                }
            }
            return dex;
        }
    }
}
