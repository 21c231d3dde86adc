/*
 * Measures a constraint container's children through a caller-supplied Measurer and runs solver
 * layout passes until sizes settle. measureLayout first tries to resolve sizes directly when
 * optimization bit 64 or 128 is set and no child is in a chain. If that doesn't settle both axes,
 * it measures the children that don't wait on constraints and runs a first pass. It then runs up
 * to two rounds of re-measuring MATCH_CONSTRAINT children, each followed by another layout pass,
 * only while some size or baseline changed. measureWidget reuses one shared Measure, so it is not
 * reentrant.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public class WidgetMeasurer {
	public WidgetContainer layout;
	/**
	 * Overwritten at the start of each measureWidget call, so its values are only valid until the
	 * next call.
	 */
	public Measure measure = new Measure();
	/**
	 * Filled by collectMatchConstraintWidgets and read by the re-measure loop in measureLayout.
	 */
	public final ArrayList matchConstraintWidgets = new ArrayList();
	/**
	 * Carries a widget's behaviours and current size into Measurer.measure and the measured width,
	 * height and baseline back out; pass tells the measurer which stage is asking, and changed
	 * lets it ask for another solver pass.
	 */
	public static class Measure {
		public static int FIRST_PASS = 1;
		public static int NO_PASS = 0;
		public static int SECOND_PASS = 2;
		public boolean changed;
		public int baseline;
		public int height;
		public Widget.DimensionBehaviour horizontalBehavior;
		public int left;
		public int pass;
		public boolean hasBaseline;
		public Widget.DimensionBehaviour verticalBehavior;
		public int width;
		public int top;
	}
	/**
	 * endPass is called once, at the end of measureUnresolvedWidgets.
	 */
	public interface Measurer {
		void measure(Widget widget, Measure measure);
		void endPass();
	}
	public WidgetMeasurer(WidgetContainer container) {
		this.layout = container;
	}
	/**
	 * Results are written back to the widget whether or not they differ. The returned changed flag
	 * is ORed into measureLayout's need for another solver pass.
	 */
	public final boolean measureWidget(Measurer measurer, Widget widget, int pass) {
		Widget.DimensionBehaviour matchConstraint = Widget.DimensionBehaviour.MATCH_CONSTRAINT;
		this.measure.horizontalBehavior = widget.getHorizontalBehaviour();
		this.measure.verticalBehavior = widget.getVerticalBehaviour();
		this.measure.width = widget.getWidth();
		this.measure.height = widget.getHeight();
		this.measure.changed = false;
		this.measure.pass = pass;
		boolean horizontalMatch = this.measure.horizontalBehavior == matchConstraint;
		boolean verticalMatch = this.measure.verticalBehavior == matchConstraint;
		// A ratio only counts on an axis that is MATCH_CONSTRAINT.
		boolean horizontalUseRatio = horizontalMatch && widget.dimensionRatio > 0f;
		boolean verticalUseRatio = verticalMatch && widget.dimensionRatio > 0f;
		// a resolved ratio dimension is measured as a fixed size
		if(horizontalUseRatio && widget.resolvedMatchConstraintDefault[0] == 4) {
			this.measure.horizontalBehavior = Widget.DimensionBehaviour.FIXED;
		}
		if(verticalUseRatio && widget.resolvedMatchConstraintDefault[1] == 4) {
			this.measure.verticalBehavior = Widget.DimensionBehaviour.FIXED;
		}
		measurer.measure(widget, this.measure);
		widget.setWidth(this.measure.width);
		widget.setHeight(this.measure.height);
		widget.setHasBaseline(this.measure.hasBaseline);
		widget.setBaselineDistance(this.measure.baseline);
		this.measure.pass = Measure.NO_PASS;
		return this.measure.changed;
	}
	/**
	 * startingWidth and startingHeight are taken before any change, so every runPass resets the
	 * container to the size it had on entry.
	 */
	public long measureLayout(WidgetContainer container, int optimizationLevel, int paddingX, int paddingY, int widthMode, int widthSize, int heightMode, int heightSize, int lastMeasureWidth, int lastMeasureHeight) {
		Measurer measurer = container.getMeasurer();
		int childCount = container.children.size();
		int startingWidth = container.getWidth();
		int startingHeight = container.getHeight();
		// Bit 128 also turns on the direct path, so optimize is true when either bit is set.
		boolean optimizeWrap = OptimizationFlags.isEnabled(optimizationLevel, 128);
		boolean optimize = optimizeWrap || OptimizationFlags.isEnabled(optimizationLevel, 64);
		if(optimize) {
			for(int index = 0; index < childCount; ++index) {
				Widget child = (Widget) container.children.get(index);
				Widget.DimensionBehaviour matchConstraint = Widget.DimensionBehaviour.MATCH_CONSTRAINT;
				boolean matchWidth = child.getHorizontalBehaviour() == matchConstraint;
				boolean matchHeight = child.getVerticalBehaviour() == matchConstraint;
				boolean ratio = matchWidth && matchHeight && child.getDimensionRatio() > 0f;
				// chains can't be solved directly
				if(child.isInHorizontalChain() && ratio || child.isInVerticalChain() && ratio || child.isInHorizontalChain() || child.isInVerticalChain()) {
					optimize = false;
					break;
				}
			}
		}
		if(optimize) {
			boolean metricsEnabled = SolverFlags.metricsEnabled;
		}
		// 1073741824 is the exact size mode
		boolean allSolvable = optimize && (widthMode == View.MeasureSpec.EXACTLY && heightMode == View.MeasureSpec.EXACTLY || optimizeWrap);
		boolean allSolved;
		int computations;
		if(allSolvable) {
			// The requested size is capped by the container maximum, e.g. widthSize 900 with max
			// 600 gives 600. A changed size invalidates the graph so that it is rebuilt.
			int width = Math.min(container.getMaxWidth(), widthSize);
			int height = Math.min(container.getMaxHeight(), heightSize);
			if(widthMode == View.MeasureSpec.EXACTLY && container.getWidth() != width) {
				container.setWidth(width);
				container.invalidateGraph();
			}
			if(heightMode == View.MeasureSpec.EXACTLY && container.getHeight() != height) {
				container.setHeight(height);
				container.invalidateGraph();
			}
			// computations counts axes solved at an exact size: 2 here, and 0, 1 or 2 from the
			// per-orientation calls below.
			if(widthMode == View.MeasureSpec.EXACTLY && heightMode == View.MeasureSpec.EXACTLY) {
				allSolved = container.directMeasure(optimizeWrap);
				computations = 2;
			} else {
				allSolved = container.directMeasureSetup(optimizeWrap);
				if(widthMode == View.MeasureSpec.EXACTLY) {
					allSolved &= container.directMeasureWithOrientation(optimizeWrap, 0);
					computations = 1;
				} else {
					computations = 0;
				}
				if(heightMode == View.MeasureSpec.EXACTLY) {
					allSolved = container.directMeasureWithOrientation(optimizeWrap, 1) & allSolved;
					computations++;
				}
			}
			// Resolved sizes are applied only if every direct step succeeded.
			if(allSolved) {
				container.applyResolvedDimensions(widthMode == View.MeasureSpec.EXACTLY, heightMode == View.MeasureSpec.EXACTLY);
			}
		} else {
			allSolved = false;
			computations = 0;
		}
		// The fallback runs when direct solving was skipped or failed, or covered fewer than two
		// exact axes; e.g. an EXACTLY width with a non-exact height under bit 128 gives
		// computations 1, so this branch runs even when allSolved is true.
		if(!allSolved || computations != 2) {
			// Restored at the end of this branch.
			int optimizations = container.getOptimizationLevel();
			if(childCount > 0) {
				this.measureUnresolvedWidgets(container);
			}
			// Collected after the first measurements and before the first pass; collecting also
			// invalidates the graph.
			this.collectMatchConstraintWidgets(container);
			int sizeDependentCount = this.matchConstraintWidgets.size();
			if(childCount > 0) {
				runPass(container, "First pass", 0, startingWidth, startingHeight);
			}
			if(sizeDependentCount > 0) {
				boolean containerWrapWidth = container.getHorizontalBehaviour() == Widget.DimensionBehaviour.WRAP_CONTENT;
				boolean containerWrapHeight = container.getVerticalBehaviour() == Widget.DimensionBehaviour.WRAP_CONTENT;
				int minWidth = Math.max(container.getWidth(), this.layout.getMinWidth());
				int minHeight = Math.max(container.getHeight(), this.layout.getMinHeight());
				for(int index = 0; index < sizeDependentCount; ++index) {
					Widget widget = (Widget) this.matchConstraintWidgets.get(index);
				}
				int pass = 0;
				// At most two rounds: round 0 measures with FIRST_PASS and round 1 with
				// SECOND_PASS, and each is followed by a layout pass numbered 1 or 2.
				while(pass < 2) {
					boolean needSolverPass = false;
					for(int index = 0; index < sizeDependentCount; ++index) {
						Widget widget = (Widget) this.matchConstraintWidgets.get(index);
						// Helpers, virtual layouts and GONE widgets are skipped, and so are
						// widgets whose runs are both resolved when direct solving was possible.
						if(!(widget instanceof HelperWidget) && !(widget instanceof VirtualLayout) && (widget.getVisibility() != View.GONE
								&& (!allSolvable || !widget.horizontalRun.dimension.resolved || !widget.verticalRun.dimension.resolved))) {
							int preWidth = widget.getWidth();
							int preHeight = widget.getHeight();
							int preBaselineDistance = widget.getBaselineDistance();
							int measurePass = Measure.FIRST_PASS;
							if(pass == 1) {
								measurePass = Measure.SECOND_PASS;
							}
							needSolverPass |= this.measureWidget(measurer, widget, measurePass);
							int measuredWidth = widget.getWidth();
							int measuredHeight = widget.getHeight();
							// A changed size, or a changed baseline on a widget that has one,
							// forces another solver pass even if the measurer didn't report a
							// change.
							if(measuredWidth != preWidth) {
								widget.setWidth(measuredWidth);
								if(containerWrapWidth && widget.getRight() > minWidth) {
									minWidth = Math.max(minWidth, widget.getRight() + widget.getAnchor(WidgetAnchor.Type.RIGHT).getMargin());
								}
								needSolverPass = true;
							}
							if(measuredHeight != preHeight) {
								widget.setHeight(measuredHeight);
								if(containerWrapHeight && widget.getBottom() > minHeight) {
									minHeight = Math.max(minHeight, widget.getBottom() + widget.getAnchor(WidgetAnchor.Type.BOTTOM).getMargin());
								}
								needSolverPass = true;
							}
							if(widget.hasBaseline() && preBaselineDistance != widget.getBaselineDistance()) {
								needSolverPass = true;
							}
						}
					}
					// Stops as soon as a round changes nothing, so a stable layout needs only the
					// first pass.
					if(!needSolverPass) {
						break;
					}
					++pass;
					runPass(container, "intermediate pass", pass, startingWidth, startingHeight);
				}
			}
			container.setOptimizationLevel(optimizations);
		}
		return 0L;
	}
	/**
	 * A child is included if either axis is MATCH_CONSTRAINT. Clearing first keeps repeated
	 * layouts from building up duplicates.
	 */
	public void collectMatchConstraintWidgets(WidgetContainer container) {
		this.matchConstraintWidgets.clear();
		int childCount = container.children.size();
		for(int index = 0; index < childCount; ++index) {
			Widget child = (Widget) container.children.get(index);
			Widget.DimensionBehaviour horizontal = child.getHorizontalBehaviour();
			Widget.DimensionBehaviour matchConstraint = Widget.DimensionBehaviour.MATCH_CONSTRAINT;
			if(horizontal == matchConstraint || child.getVerticalBehaviour() == matchConstraint) {
				this.matchConstraintWidgets.add(child);
			}
		}
		container.invalidateGraph();
	}
	/**
	 * Measures children whose size doesn't wait on constraints, before the first pass. Virtual
	 * layouts, barriers and their members are left out, and so are children already fully resolved
	 * under bit 64.
	 */
	public final void measureUnresolvedWidgets(WidgetContainer container) {
		int childCount = container.children.size();
		boolean optimizeDirect = container.optimizeFor(64);
		Measurer measurer = container.getMeasurer();
		for(int index = 0; index < childCount; ++index) {
			Widget child = (Widget) container.children.get(index);
			if((child instanceof VirtualLayout) || (child instanceof BarrierWidget) || child.isInVirtualLayout()) {
				continue;
			}
			// both runs already resolved by the direct pass
			if(optimizeDirect && child.horizontalRun != null && child.verticalRun != null
					&& child.horizontalRun.dimension.resolved && child.verticalRun.dimension.resolved) {
				continue;
			}
			Widget.DimensionBehaviour horizontal = child.getDimensionBehaviour(0);
			Widget.DimensionBehaviour vertical = child.getDimensionBehaviour(1);
			Widget.DimensionBehaviour matchConstraint = Widget.DimensionBehaviour.MATCH_CONSTRAINT;
			// Children with MATCH_CONSTRAINT on both axes and neither default equal to 1 are left
			// to the solver.
			boolean skip = horizontal == matchConstraint && child.matchConstraintDefaultWidth != 1
					&& vertical == matchConstraint && child.matchConstraintDefaultHeight != 1;
			// With bit 1, more cases are left to the solver: a default of 0 on one
			// MATCH_CONSTRAINT axis when the other axis is not MATCH_CONSTRAINT and the child is
			// not chained on that axis, or any ratio on a MATCH_CONSTRAINT axis.
			if(!skip && container.optimizeFor(1)) {
				if(horizontal == matchConstraint && child.matchConstraintDefaultWidth == 0 && vertical != matchConstraint && !child.isInHorizontalChain()) {
					skip = true;
				}
				if(vertical == matchConstraint && child.matchConstraintDefaultHeight == 0 && horizontal != matchConstraint && !child.isInVerticalChain()) {
					skip = true;
				}
				if((horizontal == matchConstraint || vertical == matchConstraint) && child.dimensionRatio > 0f) {
					skip = true;
				}
			}
			if(!skip) {
				this.measureWidget(measurer, child, Measure.NO_PASS);
			}
		}
		// Runs even when no child was measured.
		measurer.endPass();
	}
	/**
	 * Minimums are set to zero while the size is reset and are restored afterwards, so the reset
	 * happens with no minimum in force; the layout then runs with the given pass number.
	 */
	public final void runPass(WidgetContainer container, String reason, int pass, int width, int height) {
		int minWidth = container.getMinWidth();
		int minHeight = container.getMinHeight();
		container.setMinWidth(0);
		container.setMinHeight(0);
		container.setWidth(width);
		container.setHeight(height);
		container.setMinWidth(minWidth);
		container.setMinHeight(minHeight);
		this.layout.setPass(pass);
		this.layout.layout();
	}
}
