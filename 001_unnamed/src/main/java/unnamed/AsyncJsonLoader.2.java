package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.ixtatia.editor.R;

public class AsyncJsonLoader {

    public static final String STORED_VERSION_KEY;
    
    public final Activity activity;

    public static void showUpdateDialog(final Activity activity, String message, final String versionUrl, boolean canSkip, String latestVersion) {
        new androidx.appcompat.app.IIIII.IIIII_2(activity)
                .IIIІІ(activity.getString(R.string.update_title_with_ver, latestVersion))
                .IIIΙI(message)
                .IIIΙı(R.string.update_now, new DialogClickHandler(activity, versionUrl))
                .IIIΙΙ(R.string.update_skip, null)
                .IIIIl(!canSkip)
                .IIIІı();
    }

    public static void onUpdateClick(Activity activity, String versionUrl, DialogInterface dialog, int which) {
        openBrowser(activity, versionUrl);
    }

    public static void openBrowser(Activity activity, String versionUrl) {
        try {
            activity.startActivity(new Intent(StringDecoder.decode("", ""), Uri.parse(versionUrl)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.update_no_browser, Toast.LENGTH_LONG).show();
        }
    }

    public interface LoadCallback {
        void onResult(String message, String versionUrl, boolean canSkip, String currentVersion, int anInt);

        void onFailure();
    }

    public void load(LoadCallback callback) {
        load(callback, false);
    }

    public void load(LoadCallback callback, boolean showMessageWhenNoNewUpdate) {
        TaskExecutor.getExecutor().execute(new UpdateChecker(this, callback, showMessageWhenNoNewUpdate));
    }

}
