package o;

import common.EquationSystem;
import common.LayoutWidget;

/** Stand-in for ConstraintLayout's helper widget: a widget that lays out the widgets it holds. */
public class WidgetGroup extends LayoutWidget {
    public LayoutWidget[] widgets = new LayoutWidget[4];
    public int widgetCount;

    public void addToSystem(EquationSystem system, boolean optimize) {
        addToSolver(system, optimize);
    }

    public void update() {
    }
}
