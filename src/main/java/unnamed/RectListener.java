/*
 * Single-method callback that receives a Rect through onRectChanged.
 */
package unnamed;

import android.graphics.Rect;

public interface RectListener {
    void onRectChanged(Rect rect);
}
