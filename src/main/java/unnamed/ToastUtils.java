/*
 * Shows short text messages either as a floating overlay window or as a standard Toast. showToast
 * uses the overlay when canShowFloat allows it and otherwise falls back to postSystemToast. Both
 * paths post their work to the main thread through one shared Handler before touching views.
 * Static fields remember the overlay view and window manager on screen and the last Toast, so a
 * new message replaces the previous one.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtatia.sdk.R;

public class ToastUtils {

    /**
     * Used by both Long variants as milliseconds for the overlay; the system fallback ignores it
     * and always uses LENGTH_SHORT.
     */
    private static final int LONG_DURATION_MS = 3500;

    /**
     * Distance above the bottom edge in dp, turned into pixels by dpToPx before it becomes
     * params.y.
     */
    private static final int OFFSET_DP = 80;

    // 复用同一个 Toast 实例
    private static volatile Toast currentToast;

    // 主线程 Handler，所有 UI 操作必须在主线程
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * This field and currentView are set together and cleared together, and both are touched only
     * from main-thread code.
     */
    private static volatile WindowManager currentWindowManager;

    private static volatile View currentView;

    /**
     * A null context gives false. From API 23 the answer comes from OverlayPermissionChecker, and
     * below that it is always true.
     */
    public static boolean canShowFloat(Context context) {
        if (context == null) return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return OverlayPermissionChecker.hasOverlayPermission(context);
        }
        return true;
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel; for example, 80 dp at density 2.75
     * gives 220.5, which truncates to 220.
     */
    private static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Runs from the delayed callback. removeView fails if a newer toast already removed this view,
     * and that exception is swallowed.
     */
    private static void removeFloatView(WindowManager wm, View view) {
        try { wm.removeView(view); } catch (Exception ignored) {}
        // 只清理自己持有的引用，不影响其他可能存在的 toast
        if (currentView == view) {
            currentView = null;
            currentWindowManager = null;
        }
    }

    /**
     * Null context or text is ignored. Creation is posted to the main looper, so callers on any
     * thread return before the view appears.
     */
    public static void showFloatToast(Context context, String text, long durationMillis) {
        if (context == null || text == null) return;
        final Context safeCtx = context.getApplicationContext(); // 使用 Application Context

        // 切到主线程执行
        mainHandler.post(() -> createFloatToast(safeCtx, text, durationMillis));
    }

    /**
     * Runs on the main thread and builds the overlay from R.layout.float_toast. It removes any
     * overlay still shown, records the new view, adds it and schedules its removal.
     */
    private static void createFloatToast(Context ctx, String text, long durationMillis) {
        final WindowManager wm = (WindowManager) ctx.getSystemService(StringDecoder2.decode("",
                ""));

        final View view = LayoutInflater.from(ctx).inflate(R.layout.float_toast, null);
        TextView tv = view.findViewById(R.id.tv);
        tv.setText(text);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;

        // 跟 Toast 一样不可聚焦、不可触摸、不可阻挡事件
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

        // Android 8.0+ 用 TYPE_APPLICATION_OVERLAY，之前用 TYPE_PHONE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.y = dpToPx(ctx, OFFSET_DP);

        // 移除之前的 toast（如果有），避免重叠
        if (currentView != null && currentWindowManager != null) {
            // Errors are ignored because the earlier view may already be gone; its own pending
            // removal will then also fail quietly in removeFloatView.
            try { currentWindowManager.removeView(currentView); } catch (Exception ignored) {}
        }

        // 保存引用
        currentView = view;
        // These are assigned before addView, so they change even when addView then throws.
        currentWindowManager = wm;

        // If addView throws, the trace is printed and no removal is scheduled. Otherwise removal
        // fires after durationMillis with a floor of 500 ms, so a request of 100 waits 500 and
        // 2000 stays 2000.
        try {
            wm.addView(view, params);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // 定时移除，用捕获的 wm 引用，不受后续调用影响
        mainHandler.postDelayed(() -> removeFloatView(wm, view), Math.max(durationMillis, 500));
    }

    /**
     * Takes the system Toast path when canShowFloat is false, including for a null context, where
     * postSystemToast then shows nothing. durationMillis only affects the overlay path.
     */
    public static void showToast(Context context, String text, long durationMillis) {
        if (!canShowFloat(context)) {
            postSystemToast(context, text);
            return;
        }
        showFloatToast(context, text, durationMillis);
    }

    public static void showFloatToastLong(Context context, String text) {
        showFloatToast(context, text, LONG_DURATION_MS);
    }

    /**
     * 复用 Toast 实例，显示前先取消上一个
     */
    private static void showSystemToast(Context context, String text) {
        // Cancelling the previous Toast first keeps messages from queuing behind one another. This
        // runs on the main thread only, because postSystemToast posts it there.
        if (currentToast != null) {
            currentToast.cancel();
        }
        currentToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        currentToast.show();
    }

    public static void showToastLong(Context context, String text) {
        showToast(context, text, LONG_DURATION_MS);
    }

    /**
     * Null context or text is ignored; otherwise the Toast is built later on the main thread with
     * the application context.
     */
    public static void postSystemToast(Context context, String text) {
        if (context == null || text == null) return;
        final Context safeCtx = context.getApplicationContext();
        mainHandler.post(() -> showSystemToast(safeCtx, text));
    }
}
