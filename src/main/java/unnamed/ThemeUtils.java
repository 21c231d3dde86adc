/*
 * Resolves colors and color state lists from a Context's theme attributes. Each lookup puts the
 * attribute into one shared one-element array, obtains styled attributes for it, reads index 0 and
 * recycles the array in finally. getDisabledColor uses a stateful list's disabled color when it
 * has one. Otherwise it scales the alpha of the theme color by the theme's disabledAlpha.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.R;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.ColorUtils;

public abstract class ThemeUtils {
    /**
     * Each thread gets its own reusable TypedValue, created lazily by getTypedValue.
     */
    public static final ThreadLocal<TypedValue> TYPED_VALUE = new ThreadLocal();
    /**
     * A negative attribute in a state set matches when that state is absent, so this set means
     * "not enabled".
     */
    public static final int[] DISABLED_STATE_SET = {-android.R.attr.state_enabled};
    public static final int[] FOCUSED_STATE_SET = {android.R.attr.state_focused};
    public static final int[] ACTIVATED_STATE_SET = {android.R.attr.state_activated};
    public static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    public static final int[] SELECTED_STATE_SET = {android.R.attr.state_selected};
    public static final int[] NOT_PRESSED_OR_FOCUSED_STATE_SET = {-android.R.attr.state_pressed, -android.R.attr.state_focused};
    public static final int[] EMPTY_STATE_SET = new int[0];
    /**
     * Shared static scratch array reused by getColorStateList and getThemeColor; each call
     * overwrites slot 0 before the lookup.
     */
    public static final int[] TL_TEMP_ARRAY = new int[1];

    public static TypedValue getTypedValue() {
        ThreadLocal<TypedValue> tl = TYPED_VALUE;
        TypedValue tv = tl.get();
        if (tv == null) {
            tv = new TypedValue();
            tl.set(tv);
        }
        return tv;
    }

    public static void checkAppCompatTheme(View view, Context context) {
        String text;
        TypedArray a = context.obtainStyledAttributes(R.styleable.AppCompatTheme);
        try {
            // A missing windowActionBar value only logs an error; nothing is thrown.
            if (!a.hasValue(R.styleable.AppCompatTheme_windowActionBar)) {
                text = "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).";
                Log.e("ThemeUtils", text);
            }
        } finally {
            // Recycled in finally so the array is released even if the check throws.
            a.recycle();
        }
    }

    public static int blendAlpha(Context ctx, int colorAttr, float alphaMultiplier) {
        int baseColor = getThemeColor(ctx, colorAttr);
        // Example: a base color with alpha 255 and multiplier 0.5 gets alpha round(127.5) = 128,
        // with its RGB unchanged.
        return ColorUtils.setAlphaComponent(baseColor, Math.round(Color.alpha(baseColor) * alphaMultiplier));
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        TL_TEMP_ARRAY[0] = resId;
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, null, TL_TEMP_ARRAY);
        try {
            return a.getColorStateList(0);
        } finally {
            a.recycle();
        }
    }

    public static int getDisabledColor(Context context, int resId) {
        ColorStateList list = getColorStateList(context, resId);
        if (list != null && list.isStateful()) {
            // The list's default color is the fallback when it has no entry for the disabled
            // state.
            return list.getColorForState(DISABLED_STATE_SET, list.getDefaultColor());
        } else {
            TypedValue value = getTypedValue();
            // The disabled alpha comes from the theme into the per-thread TypedValue. Example:
            // disabledAlpha 0.3 on an opaque color gives alpha round(76.5) = 77.
            context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, value, true);
            return blendAlpha(context, resId, value.getFloat());
        }
    }

    public static int getThemeColor(Context ctx, int attr) {
        TL_TEMP_ARRAY[0] = attr;
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(ctx, null, TL_TEMP_ARRAY);
        try {
            // An attribute that does not resolve yields 0, a fully transparent color.
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }
}
