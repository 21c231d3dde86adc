package unnamed;

import android.graphics.Paint;
import android.text.style.ReplacementSpan;

// An emoji drawn in place of the text it covers; its delegate draws the glyph.
public abstract class EmojiSpanBase extends ReplacementSpan {
    private final EmojiSpanDelegate delegate;
    private int width;

    public EmojiSpanBase(EmojiSpanDelegate delegate) {
        this.delegate = delegate;
    }

    // A square as wide as the text is high.
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        width = Math.round(paint.getTextSize());
        return width;
    }

    public final int getWidth() {
        return width;
    }

    public final EmojiSpanDelegate getDelegate() {
        return delegate;
    }
}
