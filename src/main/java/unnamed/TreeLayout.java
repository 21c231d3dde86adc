package unnamed;

// Places the nodes of a TreeView.
public interface TreeLayout {
}
