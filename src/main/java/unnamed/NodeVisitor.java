package unnamed;

// Visits the nodes of a TreeView.
public interface NodeVisitor {
}
