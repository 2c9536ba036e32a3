/*
 * Models a zero-thickness line inside a parent container, with its position found by a constraint
 * solver. Orientation 1 makes it a vertical line driven by its left anchor, and orientation 0
 * makes it a horizontal line driven by its top anchor. Every anchor slot points at that one
 * anchor. addToSolver places the line in one of these ways, in order of precedence: it pins an
 * already resolved value, or it uses an offset from the parent's start, an offset from the
 * parent's end, or a fraction of the parent's end. updateFromSolver then reads the solved position
 * back and stretches the line across the parent.
 */
package common;

import java.util.HashMap;

public final class GuideWidget extends LayoutWidget {
    /**
     * When true and the anchor has a final value, addToSolver pins the guide there and then clears
     * this flag, so the pin lasts for one solver pass.
     */
    public boolean resolved;
    /**
     * -1 marks this as unset, as it does for both offsets below; percent is used only when neither
     * offset is set.
     */
    public float percent = -1.0f;
    public int beginOffset = -1;
    public int endOffset = -1;
    private boolean useRtl = true;
    public WidgetAnchor anchor = this.topAnchor;
    public int orientation = 0;
    private int minPosition = 0;

    public GuideWidget() {
        this.anchors.clear();
        this.anchors.add(this.anchor);
        // With the single anchor in every slot, any slot lookup lands on the guide's one anchor.
        for (int i = 0; i < this.anchorSlots.length; i++) {
            this.anchorSlots[i] = this.anchor;
        }
    }

    @Override
    public final void copy(LayoutWidget widget, HashMap<LayoutWidget, LayoutWidget> map) {
        super.copy(widget, map);
        GuideWidget other = (GuideWidget) widget;
        this.percent = other.percent;
        this.beginOffset = other.beginOffset;
        this.endOffset = other.endOffset;
        this.useRtl = other.useRtl;
        setOrientation(other.orientation);
    }

    public final void setOrientation(int newOrientation) {
        // An unchanged orientation returns early, so the anchor list and slots are rebuilt only on
        // a real switch.
        if (this.orientation == newOrientation) {
            return;
        }
        this.orientation = newOrientation;
        this.anchors.clear();
        if (this.orientation == 1) {
            this.anchor = this.leftAnchor;
        } else {
            this.anchor = this.topAnchor;
        }
        this.anchors.add(this.anchor);
        int i = 0;
        while (i < this.anchorSlots.length) {
            this.anchorSlots[i] = this.anchor;
            i++;
        }
    }

    @Override
    public final WidgetAnchor getAnchor(WidgetAnchor.Side side) {
        // Returns the anchor only for sides along the guide's axis: LEFT or RIGHT when the
        // orientation is 1, TOP or BOTTOM when it is 0; any other combination gives null.
        if (side != WidgetAnchor.Side.LEFT && side != WidgetAnchor.Side.RIGHT) {
            if ((side == WidgetAnchor.Side.TOP || side == WidgetAnchor.Side.BOTTOM) && this.orientation == 0) {
                return this.anchor;
            }
            return null;
        } else if (this.orientation == 1) {
            return this.anchor;
        } else {
            return null;
        }
    }

    @Override
    public final boolean isHorizontallyResolved() {
        return this.resolved;
    }

    @Override
    public final boolean isVerticallyResolved() {
        return this.resolved;
    }

    @Override
    public final void addToSolver(EquationSystem system, boolean optimize) {
        LayoutWidget container = (WidgetContainer) this.parent;
        if (container != null) {
            WidgetAnchor startAnchor = container.getAnchor(WidgetAnchor.Side.LEFT);
            WidgetAnchor endAnchor = container.getAnchor(WidgetAnchor.Side.RIGHT);
            // Starts with the parent's horizontal anchors and size behavior; the orientation-0
            // branch swaps in the top and bottom anchors and the vertical behavior.
            boolean wrapContent = this.parent != null && this.parent.sizeBehaviors[0] == LayoutWidget.SizeBehavior.WRAP_CONTENT;
            if (this.orientation == 0) {
                startAnchor = container.getAnchor(WidgetAnchor.Side.TOP);
                endAnchor = container.getAnchor(WidgetAnchor.Side.BOTTOM);
                wrapContent = this.parent != null && this.parent.sizeBehaviors[1] == LayoutWidget.SizeBehavior.WRAP_CONTENT;
            }
            // A resolved guide is fixed at its final value instead of being derived again; under
            // wrap content the inequalities still keep the parent's end at or beyond the guide.
            if (this.resolved && this.anchor.hasFinalValue) {
                SystemVariable guideVar = system.createVariable(this.anchor);
                WidgetAnchor guideAnchor = this.anchor;
                system.fixValue(guideVar, !guideAnchor.hasFinalValue ? 0 : guideAnchor.finalValue);
                if (this.beginOffset != -1) {
                    if (wrapContent) {
                        system.addGreaterThan(system.createVariable(endAnchor), guideVar, 0, 5);
                    }
                } else if (this.endOffset != -1) {
                    if (wrapContent) {
                        SystemVariable endVar = system.createVariable(endAnchor);
                        system.addGreaterThan(guideVar, system.createVariable(startAnchor), 0, 5);
                        system.addGreaterThan(endVar, guideVar, 0, 5);
                    }
                }
                // Cleared so that the next pass derives the position from the offsets or percent,
                // unless the guide is resolved again.
                this.resolved = false;
            } else if (this.beginOffset != -1) {
                SystemVariable guideVar = system.createVariable(this.anchor);
                // Ties the guide to the parent's start plus beginOffset, so a start of 0 with
                // beginOffset 16 gives 16.
                system.addEquality(guideVar, system.createVariable(startAnchor), this.beginOffset, 8);
                if (wrapContent) {
                    system.addGreaterThan(system.createVariable(endAnchor), guideVar, 0, 5);
                }
            } else if (this.endOffset != -1) {
                SystemVariable guideVar = system.createVariable(this.anchor);
                SystemVariable endVar = system.createVariable(endAnchor);
                // Passing the negated endOffset puts the guide that far before the parent's end,
                // so an end of 400 with endOffset 16 gives 384.
                system.addEquality(guideVar, endVar, -this.endOffset, 8);
                if (wrapContent) {
                    system.addGreaterThan(guideVar, system.createVariable(startAnchor), 0, 5);
                    system.addGreaterThan(endVar, guideVar, 0, 5);
                }
            } else if (this.percent != -1.0f) {
                SystemVariable guideVar = system.createVariable(this.anchor);
                SystemVariable endVar = system.createVariable(endAnchor);
                float ratio = this.percent;
                EquationRow row = system.createRow();
                // The row weighs the guide by -1 and the parent's end by percent, so a percent of
                // 0.5 yields 0.5*end - guide.
                row.variables.put(guideVar, -1.0f);
                row.variables.put(endVar, ratio);
                system.addRow(row);
            }
        }
    }

    @Override
    public final boolean isAllowedInBarrier() {
        return true;
    }

    @Override
    public final void updateFromSolver(boolean optimize) {
        if (this.parent != null) {
            WidgetAnchor guideAnchor = this.anchor;
            int parentWidth = 0;
            // Rounds the solved value half up before truncating, so 99.6 becomes 100; a missing
            // solver variable gives 0.
            int position = guideAnchor.solverVariable != null ? (int) (guideAnchor.solverVariable.value + 0.5f) : 0;
            if (this.orientation == 1) {
                setX(position);
                setY(0);
                // A vertical guide spans the parent's full height with zero width, and its height
                // collapses to 0 when the parent's visibility equals 8.
                setHeight(this.parent.visibility == 8 ? 0 : this.parent.height);
                setWidth(0);
            } else {
                setX(0);
                // A horizontal guide spans the parent's width, or 0 when the parent's visibility
                // equals 8, with zero height.
                setY(position);
                if (this.parent.visibility != 8) {
                    parentWidth = this.parent.width;
                }
                setWidth(parentWidth);
                setHeight(0);
            }
        }
    }
}
