package unnamed;

// A node one line high, made of a count of units.
public interface LineNode extends LayoutNode {
    int getUnitCount();
}
