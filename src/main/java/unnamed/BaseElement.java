/*
 * Base for layout elements: it stores a name, style and direction fixed at construction, plus a
 * child collection that starts empty, and leaves measuring, layout and drawing to subclasses.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

// A named element with a style, laid out in a direction, holding child nodes.
public abstract class BaseElement {
    public final String name;
    public final ElementStyle style;
    public final int direction;
    /**
     * A raw collection, so nothing checks what kind of child is added.
     */
    public final Collection children = new ArrayList();

    public BaseElement(String name, ElementStyle style, int direction) {
        this.name = name;
        this.style = style;
        this.direction = direction;
    }

    public ElementStyle getStyle() {
        return style;
    }

    /**
     * Returns the live list, not a copy; adding to it changes this element's children.
     */
    public Collection getChildren() {
        return children;
    }

    public abstract int computeWidth(LayoutNode node);

    public abstract int computeHeight();

    public abstract void layout();

    public abstract void draw(DrawContext canvas);

    public abstract int resolveWidth(int width);

    public abstract int getRowHeight();
}
