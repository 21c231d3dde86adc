// Stand-in for the analytics SDK's page tracker (an outside service that can't be had here): it collects nothing.
package com.umeng.analytics;

public final class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
