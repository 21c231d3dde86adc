/*
 * Static helpers that read screen and density data, convert between dp and px, hold one screen
 * wake lock, hide the soft keyboard and read the Wi-Fi MAC address. Display, density and screen
 * size are cached in static fields after the first successful lookup, so later calls reuse those
 * values and don't read them from the Context passed in. Screen size is normalized so x is the
 * short side and y the long side, whatever the rotation. The wake lock lives in one shared field:
 * acquireWakeLock creates and acquires it only when none is held, and releaseWakeLock releases and
 * clears it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class DeviceUtils {
    /**
     * -1 marks density as not yet read; any value at or below zero makes getDensity read it again
     * from the context's resources.
     */
    private static float density = -1f;

    /**
     * Copy of the first normalized size; stays null until a display has been found.
     */
    private static Point cachedScreenSize = null;
    private static PowerManager.WakeLock wakeLock;
    private static Display display;

    /**
     * Prefers Context.getDisplay on API 30 and later, then falls back to the application context's
     * WindowManager default display; the first non-null result is cached for every later caller. A
     * null context returns null even when a display is already cached.
     */
    private static Display getDisplay(Context context) {
        if (context == null) return null;
        if (display == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Context.getDisplay throws for contexts not tied to a display, so a failure falls
                // through to the WindowManager path.
                try {
                    display = context.getDisplay();
                } catch (Exception ignored) {
                }
            }
            if (display == null) {
                final WindowManager wm = (WindowManager)
                        context.getApplicationContext().getSystemService(ErrorMessages.decode("", ""));
                if (wm != null) {
                    display = wm.getDefaultDisplay();
                }
            }
        }
        return display;
    }
    public static float getDisplayDensity(Context context) {
        return getDensity(context);
    }
    public static String getOsVersion() {
        return ErrorMessages.decode("", "") + Build.VERSION.RELEASE;
    }
    private static float getDensity(Context context) {
        if (density <= 0) {
            density = context.getResources().getDisplayMetrics().density;
        }
        return density;
    }
    /**
     * Rounds half up for non-negative input: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px;
     * negative input truncates toward zero after adding 0.5.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * getDensity(context) + 0.5f);
    }
    /**
     * Same rounding as dpToPx: 28 px at density 2.75 gives about 10.18 + 0.5, truncated to 10 dp.
     */
    public static int pxToDp(Context context, float px) {
        return (int) (px / getDensity(context) + 0.5f);
    }
    public static int getScreenWidth(Context context) {
        return getScreenSize(context).x;
    }
    public static int getScreenHeight(Context context) {
        return getScreenSize(context).y;
    }
    // Returns the real screen size with x as the short side and y as the long side.
    public static Point getScreenSize(Context context) {
        Point size = new Point();
        // A new Point is returned on every call, so callers that change it leave the cache
        // untouched.
        if (cachedScreenSize != null) {
            size.set(cachedScreenSize.x, cachedScreenSize.y);
        } else {
            try {
                Display display = getDisplay(context);
                if (display != null) {
                    display.getRealSize(size);
                    int w = Math.min(size.x, size.y);
                    int h = Math.max(size.x, size.y);
                    size.set(w, h);
                    cachedScreenSize = new Point(size);
                } else {
                    // A zero size is not cached, so the next call tries the lookup again.
                    size.set(0, 0);
                }
            } catch (Exception e) {
                DebugLog.logException(e);
                size.set(0, 0);
            }
        }
        return size;
    }
    public static int getDisplayRotation(Context context) {
        return getDisplay(context).getRotation();
    }
    /**
     * Uses the real metrics of the whole display; returns 0 when no display can be found.
     */
    public static int getDensityDpi(Context context) {
        Display display = getDisplay(context);
        if (display == null) {
            return 0;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(displayMetrics);
        return displayMetrics.densityDpi;
    }

    public static int getScreenWidthPx(Context context) {
        return getScreenSize(context).x;
    }

    public static int getScreenHeightPx(Context context) {
        return getScreenSize(context).y;
    }
    /**
     * Returns early while a lock is held so repeated calls don't stack acquisitions; the lock has
     * no timeout and stays held until releaseWakeLock.
     */
    public static void acquireWakeLock(Context context) {
        if (wakeLock != null && wakeLock.isHeld()) {
            return;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(ErrorMessages.decode("", ""));
        if (powerManager != null) {
            // Flags keep the screen bright, turn it on when acquired and keep it on briefly after
            // release.
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, ErrorMessages.decode("", ""));
            wakeLock.acquire();
        }
    }
    public static void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            // Clearing the field lets the next acquireWakeLock build a new lock.
            wakeLock = null;
        }
    }
    public static boolean hideKeyboard(final Context context, final IBinder windowToken) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(ErrorMessages.decode("", ""));
        // Returns false without hiding anything when the input method manager reports no active
        // input.
        if (imm.isActive()) {
            return imm.hideSoftInputFromWindow(windowToken, 0);
        }
        return false;
    }

    public static void getDisplaySize(Context context, Point point) {
        getDisplay(context).getSize(point);
    }

    /**
     * Looks the display up on every call without the shared cache, using this context rather than
     * the application context, and returns 0 when the context is null or no display is found.
     */
    public static int getCurrentRotation(Context context) {
        if (context == null) {
            return 0;
        }
        Display display;
        try {
            display = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? context.getDisplay() : null;
        } catch (Exception ignored) {
            display = null;
        }
        if (display == null) {
            try {
                WindowManager wm = (WindowManager) context.getSystemService(ErrorMessages.decode("", ""));
                display = wm != null ? wm.getDefaultDisplay() : null;
            } catch (Exception ignored) {
            }
        }
        if (display == null) {
            return 0;
        }
        return display.getRotation();

    }

    /**
     * Returns an empty string when the service or connection info is missing or the lookup throws.
     */
    public static String getMacAddress(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getSystemService(ErrorMessages.decode("", ""));
            if (wm != null && wm.getConnectionInfo() != null) {
                return wm.getConnectionInfo().getMacAddress();
            }
        } catch (Exception e) {
            DebugLog.logException(e);
        }
        return "";
    }

}
