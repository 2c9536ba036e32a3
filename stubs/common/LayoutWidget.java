/*
 * Keeps one view's bounds and anchors; addToSolver and updateFromSolver pass them through the stub
 * EquationSystem, which sets each value as its equation is added.
 */
package common;

import java.util.ArrayList;
import java.util.HashMap;

/** Stand-in for ConstraintLayout's solver widget: bounds, anchors and size behaviors of one view. */
public class LayoutWidget {
    public enum SizeBehavior { FIXED, WRAP_CONTENT, MATCH_CONSTRAINT, MATCH_PARENT }

    public WidgetAnchor leftAnchor = new WidgetAnchor();
    public WidgetAnchor topAnchor = new WidgetAnchor();
    public WidgetAnchor rightAnchor = new WidgetAnchor();
    public WidgetAnchor bottomAnchor = new WidgetAnchor();
    public WidgetAnchor baselineAnchor = new WidgetAnchor();
    public WidgetAnchor centerAnchor = new WidgetAnchor();
    public WidgetAnchor[] anchorSlots = {leftAnchor, rightAnchor, topAnchor, bottomAnchor, baselineAnchor, centerAnchor};
    public ArrayList<WidgetAnchor> anchors = new ArrayList<>(java.util.Arrays.asList(anchorSlots));
    public SizeBehavior[] sizeBehaviors = {SizeBehavior.FIXED, SizeBehavior.FIXED};
    public LayoutWidget parent;
    public int x, y, width, height, visibility, baselineDistance;
    public int horizontalResolution = -1, verticalResolution = -1;
    public boolean marked;

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHorizontalBounds(int start, int end) {
        x = start;
        width = end - start;
    }

    public void setVerticalBounds(int start, int end) {
        y = start;
        height = end - start;
    }

    public void copy(LayoutWidget widget, HashMap<LayoutWidget, LayoutWidget> map) {
        parent = map.get(widget.parent);
        sizeBehaviors = widget.sizeBehaviors.clone();
        x = widget.x;
        y = widget.y;
        width = widget.width;
        height = widget.height;
        visibility = widget.visibility;
        baselineDistance = widget.baselineDistance;
    }

    public WidgetAnchor getAnchor(WidgetAnchor.Side side) {
        switch (side) {
            case LEFT: return leftAnchor;
            case TOP: return topAnchor;
            case RIGHT: return rightAnchor;
            case BOTTOM: return bottomAnchor;
            case BASELINE: return baselineAnchor;
            case CENTER: return centerAnchor;
            default: return null;
        }
    }

    public void connect(WidgetAnchor.Side side, LayoutWidget target, WidgetAnchor.Side targetSide) {
        getAnchor(side).target = target.getAnchor(targetSide);
    }

    public void resetAnchors() {
        for (WidgetAnchor anchor : anchors) {
            anchor.target = null;
        }
    }

    public boolean isHorizontallyResolved() {
        return leftAnchor.hasFinalValue && rightAnchor.hasFinalValue;
    }

    public boolean isVerticallyResolved() {
        return topAnchor.hasFinalValue && bottomAnchor.hasFinalValue;
    }

    public boolean isAllowedInBarrier() {
        return visibility != 8;
    }

    /** Creates the anchors' variables and ties each connected anchor to its target. */
    public void addToSolver(EquationSystem system, boolean optimize) {
        // Only connected anchors get an equation, at a fixed strength, and optimize is ignored,
        // while ConstraintWidget also adds size, dimension-behavior and chain constraints.
        for (WidgetAnchor anchor : anchors) {
            SystemVariable variable = system.createVariable(anchor);
            if (anchor.target != null) {
                system.addEquality(variable, system.createVariable(anchor.target), anchor.margin, 8);
            }
        }
    }

    public void updateFromSolver(boolean optimize) {
        setHorizontalBounds(value(leftAnchor), value(rightAnchor));
        setVerticalBounds(value(topAnchor), value(bottomAnchor));
    }

    private static int value(WidgetAnchor anchor) {
        return anchor.solverVariable == null ? 0 : (int) (anchor.solverVariable.value + 0.5f);
    }
}
