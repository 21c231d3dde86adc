// Stand-in for the analytics SDK's configuration (an outside service that can't be had here): it collects nothing.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
