package unnamed;

// One side of a widget that a constraint holds, at a margin.
public class WidgetAnchor {
    public enum Type {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM
    }

    public int margin;

    public int getMargin() {
        return margin;
    }
}
