package unnamed;

// A view of a tree of nodes; its adapter describes and visits them.
public interface TreeView {
    interface Adapter {
        String describeNode(TreeNode node, boolean detailed);

        void visitNode(NodeVisitor visitor, TreeNode node);
    }

    Adapter getAdapter();
}
