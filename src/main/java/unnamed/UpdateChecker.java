package unnamed;

import android.content.pm.PackageManager;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

// Reads the update JSON (title, url, force, versionName, versionCode) and, where it names a newer version than this
// one and than the one the user put off, hands it to the callback on the main thread; else reports a failure where asked.
// The system property update.url points it at another server than the app's.
public final class UpdateChecker implements Runnable {
    private final AsyncJsonLoader loader;
    private final AsyncJsonLoader.LoadCallback callback;
    private final boolean showMessageWhenNoNewUpdate;

    public UpdateChecker(AsyncJsonLoader loader, AsyncJsonLoader.LoadCallback callback, boolean showMessageWhenNoNewUpdate) {
        this.loader = loader;
        this.callback = callback;
        this.showMessageWhenNoNewUpdate = showMessageWhenNoNewUpdate;
    }

    @Override
    public void run() {
        try (InputStream in = new URL(System.getProperty("update.url", StringDecoder.decode("", ""))).openStream()) {
            JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            int versionCode = json.getInt("versionCode");
            int current = loader.activity.getPackageManager().getPackageInfo(loader.activity.getPackageName(), 0).versionCode;
            int putOff = EncryptedPrefs.getPlainPreferences().getAll().get(AsyncJsonLoader.STORED_VERSION_KEY) instanceof Integer
                    ? EncryptedPrefs.getPlainPreferences().getInt(AsyncJsonLoader.STORED_VERSION_KEY, 0) : 0;
            if (versionCode > current && versionCode > putOff) {
                loader.mainHandler.post(new UpdateResultTask(callback, json.getString("title"), json.getString("url"),
                        json.optBoolean("force"), json.getString("versionName"), versionCode));
                return;
            }
        } catch (Exception e) {
            // A check that can't be made counts as finding nothing new.
        }
        if (showMessageWhenNoNewUpdate) {
            loader.mainHandler.post(new CallbackRunnable(callback));
        }
    }
}
