package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public class AsyncJsonLoader {

    public static final String PREFS_NAME;
    public static final String STORED_VERSION_KEY;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Activity activity;

    public interface LoadCallback {
        void onResult(String url, String json, boolean normalizeRemote, String normalizeRemote2, int execution);

        void onFailure();
    }

    static {
        PREFS_NAME = StringDecoder.decode("", "");
        STORED_VERSION_KEY = StringDecoder.decode("", "");
    }

    public AsyncJsonLoader(Activity activity) {
        this.activity = activity;
    }

    public static void notifyResult(LoadCallback cb, String u, String r, boolean bv, String cn, int bv2) {
        cb.onResult(u, r, bv, cn, bv2);
    }

    // Forwards a dialog button click to the handler declared with the rest of the class
    public static void dispatchDialogClick(Activity activity, String s, DialogInterface dialog, int which) {
        handleDialogClick(activity, s, dialog, which);
    }

    public static void startLoad(AsyncJsonLoader loader, LoadCallback callback, boolean allowVersionCompatibilityWarnings) {
        loader.load(callback, allowVersionCompatibilityWarnings);
    }

    public static void deliverResult(LoadCallback cb, String u, String r, boolean bv, String cn, int bv2) {
        notifyResult(cb, u, r, bv, cn, bv2);
    }

}
