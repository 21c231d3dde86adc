package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// The view a layout names to hold the fragments of the given fragment manager.
public class FragmentView extends FrameLayout {
    public final FragmentManager fragmentManager;

    public FragmentView(Context context, AttributeSet attrs, FragmentManager fragmentManager) {
        super(context, attrs);
        this.fragmentManager = fragmentManager;
    }
}
