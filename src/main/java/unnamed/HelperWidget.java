package unnamed;

// A widget that helps lay out others and is not shown itself.
public abstract class HelperWidget extends Widget {
}
