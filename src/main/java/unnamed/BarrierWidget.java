package unnamed;

// A helper that stands at the edge of the widgets it refers to.
public abstract class BarrierWidget extends HelperWidget {
}
