package unnamed;

// A child of a laid-out element: it takes the element's style and draws itself with it.
public interface LayoutNode {
    void applyStyle(ElementStyle style);

    void draw(ElementStyle style, DrawContext canvas);

    int getHeight();
}
