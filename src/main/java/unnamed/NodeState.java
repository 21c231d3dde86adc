package unnamed;

// The state of one node of a TreeView, such as whether it is open.
public interface NodeState {
}
