package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

// Draws one emoji glyph for an EmojiSpanBase.
public interface EmojiSpanDelegate {
    void drawSpan(Canvas canvas, float x, float y, Paint paint);
}
