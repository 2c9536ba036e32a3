/*
 * Pins a child that matches its parent's size to fixed positions in an equation system, one axis
 * at a time, and tests bit flags. On each axis where the parent does not wrap content and the
 * child matches parent, it creates solver variables for the child's two anchors and fixes them to
 * the parent's edges inset by the margins. It then records a resolution marker and stores those
 * bounds on the child.
 */
package app;

import common.EquationSystem;
import common.LayoutWidget;
import common.WidgetContainer;

public final class LayoutOptimizer {

	static boolean[] flags = new boolean[3];
	
	
	// Pins children that match the parent directly to the parent's bounds.
	static void resolveFlexibleChildren(WidgetContainer parentLayout, EquationSystem resolutionParent, LayoutWidget childLayout) {
		// Both markers are reset first, so an axis that fails its test is left at -1 after the
		// call.
		childLayout.horizontalResolution = -1;
		childLayout.verticalResolution = -1;

		if (parentLayout.sizeBehaviors[0] != LayoutWidget.SizeBehavior.WRAP_CONTENT && childLayout.sizeBehaviors[0] == LayoutWidget.SizeBehavior.MATCH_PARENT) {
			int startPosition = childLayout.leftAnchor.margin;
			// With width 200 and margins 10 and 16 the child spans 10 to 184; when parent
			// visibility is 8 the width counts as 0, giving an end of -16.
			int endPosition = (parentLayout.visibility == 8 ? 0 : parentLayout.width) - childLayout.rightAnchor.margin;

			// Each variable is created before addEquality pins it to a constant position.
			childLayout.leftAnchor.solverVariable = resolutionParent.createVariable(childLayout.leftAnchor);
			childLayout.rightAnchor.solverVariable = resolutionParent.createVariable(childLayout.rightAnchor);
			resolutionParent.addEquality(childLayout.leftAnchor.solverVariable, startPosition);
			resolutionParent.addEquality(childLayout.rightAnchor.solverVariable, endPosition);

			childLayout.horizontalResolution = 2;
			childLayout.setHorizontalBounds(startPosition, endPosition);
		}

		// Same steps on the vertical axis, using height and the top and bottom margins.
		if (parentLayout.sizeBehaviors[1] != LayoutWidget.SizeBehavior.WRAP_CONTENT && childLayout.sizeBehaviors[1] == LayoutWidget.SizeBehavior.MATCH_PARENT) {
			int startPosition = childLayout.topAnchor.margin;
			int endPosition = parentLayout.height - childLayout.bottomAnchor.margin;

			if (parentLayout.visibility == 8) {
				endPosition = 0 - childLayout.bottomAnchor.margin;
			}

			childLayout.topAnchor.solverVariable = resolutionParent.createVariable(childLayout.topAnchor);
			childLayout.bottomAnchor.solverVariable = resolutionParent.createVariable(childLayout.bottomAnchor);
			resolutionParent.addEquality(childLayout.topAnchor.solverVariable, startPosition);
			resolutionParent.addEquality(childLayout.bottomAnchor.solverVariable, endPosition);

			// A baseline variable is made only for a positive baseline distance or visibility 8,
			// pinned that distance below the top, e.g. top 10 plus 12 gives 22.
			if (childLayout.baselineDistance > 0 || childLayout.visibility == 8) {
				childLayout.baselineAnchor.solverVariable = resolutionParent.createVariable(childLayout.baselineAnchor);
				resolutionParent.addEquality(childLayout.baselineAnchor.solverVariable, startPosition + childLayout.baselineDistance);
			}

			childLayout.verticalResolution = 2;
			childLayout.setVerticalBounds(startPosition, endPosition);
		}
	}
	
	
	/**
	 * True only when every bit of flag is set: hasFlag(6, 2) is true, hasFlag(6, 3) is false, and
	 * a flag of 0 always gives true.
	 */
	public static final boolean hasFlag(int flags, int flag) {
		return (flags & flag) == flag;
	}
}
