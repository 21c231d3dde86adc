package unnamed;

// A node shown in a TreeView, placed by its layout, with its own state.
public abstract class TreeNode {
    // What a node shows: its data and the data of its children.
    public interface Source {
        Object getChild(int position);

        int getChildCount();
    }

    public final TreeView owner;
    public final TreeLayout layout;
    public final NodeState state;

    public TreeNode(TreeView owner, TreeLayout layout, NodeState state) {
        this.owner = owner;
        this.layout = layout;
        this.state = state;
    }

    public TreeView getOwner() {
        return owner;
    }

    public abstract Source getSource();

    // The node that shows the given child data.
    public abstract TreeNode toNode(Object child);

    public abstract int getSize();

    public abstract TreeNode getChildAt(int position);

    public abstract String describe(boolean detailed);

    public abstract void accept(NodeVisitor visitor);
}
