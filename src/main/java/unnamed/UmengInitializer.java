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
        sInitialized = true;
        String decoded = StringDecoder.decode("", "");
        if (decoded != null && !decoded.isEmpty() && !decoded.startsWith(StringDecoder.decode("", ""))) {
            UMConfigure.setLogEnabled(false);
            UMConfigure.preInit(
                application,
                StringDecoder.decode("", ""),
                ChannelUtils.getChannel(application)
            );
            UMConfigure.init(application, decoded, ChannelUtils.getChannel(application), 1, "");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        }
    }
}
