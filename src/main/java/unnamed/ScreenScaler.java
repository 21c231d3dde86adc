/*
 * Converts coordinates between a reference size and the real display size. init reads the
 * display's real pixel size and density once into static fields that every instance shares. Each
 * instance holds its own reference width x and height y and passes them to the static conversions.
 * Until init runs, or when the reference size is 0, every conversion returns its input unchanged.
 */
package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

public class ScreenScaler {
    /**
     * Reference width and height used by the instance conversions; a value of 0 turns conversion
     * off on that axis.
     */
    private int x;
    private int y;
    private static int densityDpi;
    private static boolean initialized = false;
    private static int height;
    private static int width;
    private static Display display;

    public ScreenScaler(int instanceX, int instanceY) {
        x = instanceX;
        y = instanceY;
    }

    public ScreenScaler() {}

    public static int unscaleWidth(int x, int originalWidth) {
        // Maps a display-space value into the reference space using int arithmetic that truncates:
        // display width 1080, reference 720 and x 540 give 540*720/1080 = 360.
        return (originalWidth == 0 || !initialized) ? x : (x * originalWidth / width);
    }

    public static int unscaleHeight(int y, int originalHeight) {
        return (originalHeight == 0 || !initialized) ? y : (y * originalHeight / height);
    }

    public static int scaleWidth(int x, int originalWidth) {
        // Inverse of unscaleWidth: with the same sizes, 360 gives 360*1080/720 = 540. Multiplying
        // before dividing keeps precision, but the final result is still truncated.
        return (originalWidth == 0 || !initialized) ? x : (x * width / originalWidth);
    }

    public static int scaleHeight(int y, int originalHeight) {
        return (originalHeight == 0 || !initialized) ? y : (y * height / originalHeight);
    }

    public static int getDensityDpi() {
        return densityDpi;
    }

    public static int getWidth() {
        return width;
    }

    public static int getHeight() {
        return height;
    }

    public static void init(Activity activity) {
        // Later calls return at once, so the first Activity's display fixes the sizes in these
        // static fields; a later rotation does not update them.
        if (initialized) return;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        // getRealMetrics reports the full display size, including the areas taken by system
        // decorations.
        defaultDisplay.getRealMetrics(displayMetrics);

        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;
        densityDpi = displayMetrics.densityDpi;

        display = activity.getWindowManager().getDefaultDisplay();
        initialized = true;
    }

    /**
     * Converts from display space into the reference space through unscaleWidth; toLogicalX does
     * the reverse through scaleWidth.
     */
    public int toScaledX(int value) {
        return unscaleWidth(value, x);
    }

    public int toScaledY(int value) {
        return unscaleHeight(value, y);
    }

    public int toLogicalY(int value) {
        return scaleHeight(value, y);
    }

    public int toLogicalX(int value) {
        return scaleWidth(value, x);
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setXY(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
