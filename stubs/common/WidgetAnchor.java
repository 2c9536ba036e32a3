package common;

/** Stand-in for ConstraintLayout's widget anchor: one side of a widget, its margin, target and solver variable. */
public class WidgetAnchor {
    public enum Side { NONE, LEFT, TOP, RIGHT, BOTTOM, BASELINE, CENTER }

    public SystemVariable solverVariable;
    public WidgetAnchor target;
    public int margin;
    public boolean hasFinalValue;
    public int finalValue;
}
