/*
 * Lays children out as rows of equal height. layout runs the subclass hook prepare and then passes
 * the element's style to every child. draw paints each child and moves the canvas down one row
 * height after each. Height is the child count times the first child's height, so all rows are
 * taken to match.
 */
package unnamed;

import java.util.Collection;

public abstract class ContainerElement extends BaseElement {

    public ContainerElement(String name, ElementStyle style, int direction) {
        super(name, style, direction);
    }

    @Override
    public final int computeWidth(LayoutNode node) {
        // The node must be a LineNode, or the cast throws ClassCastException.
        LineNode line = (LineNode) node;
        // Example: 4 units at line height 10 pass 40 to resolveWidth.
        return resolveWidth(line.getUnitCount() * line.getHeight());
    }

    @Override
    public final void layout() {
        ElementStyle style = getStyle();
        prepare();

        for (LayoutNode child : (Collection<LayoutNode>) getChildren()) {
            child.applyStyle(style);
        }
    }

    @Override
    public final void draw(DrawContext canvas) {
        ElementStyle style = getStyle();
        final int rowHeight = getRowHeight();

        for (LayoutNode child : (Collection<LayoutNode>) getChildren()) {
            child.draw(style, canvas);
            canvas.moveDown(rowHeight);
        }
    }

    @Override
    public final int computeHeight() {
        Collection children = getChildren();
        final int childCount = children.size();
        // An empty element has height 0, and the first child is read only when at least one child
        // exists.
        if (childCount == 0) {
            return 0;
        } else {
            // Example: 3 children whose first has height 20 give 60.
            return childCount * ((LayoutNode) children.iterator().next()).getHeight();
        }
    }

    /**
     * Prepares the element before its children are laid out.
     */
    public abstract void prepare();

}
