package unnamed;

import dalvik.system.DexClassLoader;

// A loaded plug-in: its classes, and the file they came from.
public class PluginPackage extends DexClassLoader {
    private final String path;

    public PluginPackage(String dexPath, String optimizedDirectory, String librarySearchPath, ClassLoader parent) {
        super(dexPath, optimizedDirectory, librarySearchPath, parent);
        this.path = dexPath;
    }

    public String getPath() {
        return path;
    }
}
