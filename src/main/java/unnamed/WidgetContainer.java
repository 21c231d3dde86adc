package unnamed;

import java.util.ArrayList;

// A widget that holds child widgets and lays them out with the solver.
public abstract class WidgetContainer extends Widget {
    public final ArrayList children = new ArrayList();

    public abstract WidgetMeasurer.Measurer getMeasurer();

    public abstract int getMinWidth();

    public abstract int getMinHeight();

    public abstract void setMinWidth(int width);

    public abstract void setMinHeight(int height);

    public abstract int getMaxWidth();

    public abstract int getMaxHeight();

    public abstract int getOptimizationLevel();

    public abstract void setOptimizationLevel(int level);

    public abstract boolean optimizeFor(int feature);

    public abstract void invalidateGraph();

    public abstract boolean directMeasure(boolean optimizeWrap);

    public abstract boolean directMeasureSetup(boolean optimizeWrap);

    public abstract boolean directMeasureWithOrientation(boolean optimizeWrap, int orientation);

    public abstract void applyResolvedDimensions(boolean exactWidth, boolean exactHeight);

    public abstract void setPass(int pass);

    public abstract void layout();
}
