package com.ixtatia.sdk.android;

import android.accessibilityservice.AccessibilityService;
import android.os.Handler;
import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import unnamed.AccessibilityNodeHelper;

/**
 * 无障碍服务：脚本通过 getInstance() 取得它，再用 AccessibilityNodeFinder / AccessibilityNodeHelper 查找和操作节点
 */
public class LuaAccessibilityService extends AccessibilityService {

    private static volatile LuaAccessibilityService instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AccessibilityNodeHelper helper;

    public static LuaAccessibilityService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        helper = new AccessibilityNodeHelper(this);
        instance = this;
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    public Handler getHandler() {
        return handler;
    }

    // 活动窗口的根节点，查找从这里开始
    public AccessibilityNodeInfo getFocusView() {
        return getRootInActiveWindow();
    }

    public boolean execute(String command, AccessibilityNodeInfo node) {
        return helper.performCommand(command, node);
    }
}
