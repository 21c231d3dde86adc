/*
 * Starts Umeng analytics. A volatile flag makes repeat calls return early. A decoded app key must
 * be non-empty and must not start with a decoded prefix. Only then is UMConfigure pre-initialized
 * and initialized with the app's channel, with page collection switched to automatic.
 */
package unnamed;

import android.app.Application;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public abstract class UmengInitializer {
    public static volatile boolean sInitialized = false;

    public static void init(Application application) {
        if (sInitialized) {
            return;
        }
        // Set before the key is checked, so a rejected key still stops later calls from retrying.
        sInitialized = true;
        String appKey = StringDecoder.decode("", "");
        if (appKey != null && !appKey.isEmpty() && !appKey.startsWith(StringDecoder.decode("", ""))) {
            UMConfigure.setLogEnabled(false);
            UMConfigure.preInit(
                application,
                StringDecoder.decode("", ""),
                ChannelUtils.getChannel(application)
            );
            // The channel is looked up again rather than reused from preInit; both calls pass the
            // same application.
            UMConfigure.init(application, appKey, ChannelUtils.getChannel(application), 1, "");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        }
    }
}
