package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;

// Theme attributes read for a view; colour lists are resolved the AppCompat way.
public final class StyledAttributes {
    private final Context context;
    private final TypedArray array;

    private StyledAttributes(Context context, TypedArray array) {
        this.context = context;
        this.array = array;
    }

    public static StyledAttributes obtain(Context context, AttributeSet set, int[] attrs) {
        return new StyledAttributes(context, context.obtainStyledAttributes(set, attrs));
    }

    public ColorStateList getColorStateList(int index) {
        int resId = array.getResourceId(index, 0);
        return resId != 0 ? AppCompatResources.getColorStateList(context, resId) : array.getColorStateList(index);
    }

    public int getColor(int index, int defValue) {
        return array.getColor(index, defValue);
    }

    public void recycle() {
        array.recycle();
    }
}
