package unnamed;

// A helper that places the widgets it refers to itself, as a row, grid or flow does.
public abstract class VirtualLayout extends HelperWidget {
}
