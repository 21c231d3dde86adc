/*
 * Abstract tree node whose children come from its source object: size and child lookup read
 * getSource() and wrap each child with toNode. Description and visiting are delegated to the
 * owner's adapter, and all four overrides are final.
 */
package unnamed;

/**
 * TreeNodes with children nodes.
 */
public abstract class ParentTreeNode extends TreeNode {

    public ParentTreeNode(TreeView treeView, TreeLayout layout, NodeState state) {
        super(treeView, layout, state);
    }

    @Override
    public final int getSize() {
        return getSource().getChildCount();
    }

    @Override
    public final TreeNode getChildAt(int position) {
        return toNode(getSource().getChild(position));
    }

    @Override
    public final String describe(boolean detailed) {
        return getOwner().getAdapter().describeNode(this, detailed);
    }

    @Override
    public final void accept(NodeVisitor visitor) {
        getOwner().getAdapter().visitNode(visitor, this);
    }

}
