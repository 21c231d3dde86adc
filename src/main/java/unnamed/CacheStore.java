/*
 * A single shared store of string entries read from a properties file in the app's cache dir.
 * attach must run before load, or load finds no file and does nothing.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class CacheStore {
    private static final CacheStore INSTANCE = new CacheStore();
    private final Properties entries = new Properties();
    private File file;

    public static CacheStore getInstance() {
        return INSTANCE;
    }

    public void attach(Context context) {
        file = new File(context.getApplicationContext().getCacheDir(), "cache_store.properties");
    }

    public synchronized void load() {
        if (file == null || !file.isFile()) return;
        try (InputStream in = new FileInputStream(file)) {
            // Keys already held are replaced or kept but never cleared, and a read error is
            // dropped silently.
            entries.load(in);
        } catch (IOException ignored) {
        }
    }
}
