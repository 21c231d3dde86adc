package unnamed;

// A widget placed by the constraint solver (see WidgetMeasurer).
public abstract class Widget {
    public enum DimensionBehaviour {
        FIXED,
        WRAP_CONTENT,
        MATCH_CONSTRAINT,
        MATCH_PARENT
    }

    // How far the solver got along one axis.
    public static final class Run {
        public final Dimension dimension = new Dimension();
    }

    public static final class Dimension {
        public boolean resolved;
    }

    public float dimensionRatio;
    public int[] resolvedMatchConstraintDefault = new int[2];
    public int matchConstraintDefaultWidth;
    public int matchConstraintDefaultHeight;
    public Run horizontalRun = new Run();
    public Run verticalRun = new Run();

    public abstract DimensionBehaviour getHorizontalBehaviour();

    public abstract DimensionBehaviour getVerticalBehaviour();

    // 0 for the horizontal axis, 1 for the vertical one.
    public abstract DimensionBehaviour getDimensionBehaviour(int orientation);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void setWidth(int width);

    public abstract void setHeight(int height);

    public abstract int getRight();

    public abstract int getBottom();

    public abstract float getDimensionRatio();

    public abstract int getVisibility();

    public abstract boolean hasBaseline();

    public abstract void setHasBaseline(boolean hasBaseline);

    public abstract int getBaselineDistance();

    public abstract void setBaselineDistance(int distance);

    public abstract boolean isInHorizontalChain();

    public abstract boolean isInVerticalChain();

    public abstract boolean isInVirtualLayout();

    public abstract WidgetAnchor getAnchor(WidgetAnchor.Type type);
}
