package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewPostHelper {
    // Runs the action on the view's next animation frame.
    public static void postOnAnimation(View view, Runnable action) {
        ViewCompat.postOnAnimation(view, action);
    }
}
