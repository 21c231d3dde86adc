// Stand-in for the crash-report SDK (an outside service that can't be had here): it records nothing and sends nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
