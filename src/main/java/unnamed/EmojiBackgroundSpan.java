/*
 * Draws an emoji span by first filling a rectangle behind it when EmojiCompat's span indicator is
 * enabled, then delegating the glyph drawing. The fill uses one lazily created Paint shared by
 * every instance.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

public final class EmojiBackgroundSpan extends EmojiSpanBase {
    public static Paint highlightPaint;

    public EmojiBackgroundSpan(EmojiSpanDelegate emojiSpanDelegate) {
        super(emojiSpanDelegate);
    }

    /**
     * Built on first use with EmojiCompat's indicator color. Later calls return the same object,
     * so the color is fixed at that first call.
     */
    public static Paint getHighlightPaint() {
        if (highlightPaint == null) {
            highlightPaint = new TextPaint();
            highlightPaint.setColor(androidx.emoji2.text.EmojiCompat.get().getEmojiSpanIndicatorColor());
            highlightPaint.setStyle(Paint.Style.FILL);
        }
        return highlightPaint;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (androidx.emoji2.text.EmojiCompat.get().isEmojiSpanIndicatorEnabled()) {
            // Covers the span's width starting at x and the full line height from top to bottom,
            // beneath the glyph drawn next.
            canvas.drawRect(x, top, x + getWidth(), bottom, getHighlightPaint());
        }
        getDelegate().drawSpan(canvas, x, y, paint);
    }
}
