package unnamed;

import androidx.core.graphics.ColorUtils;

public final class Colors {
    // The colour with its alpha replaced.
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
