package unnamed;

import android.content.Context;

public final class ColorResolver {
    public static int resolve(Context context, int colorRes) {
        return ColorCompat.getColor(context.getResources(), colorRes, context.getTheme());
    }
}
