/*
 * Each update of this widget group sets the marked flag on the non-null widgets it holds; the
 * counters and measurement state declared below keep their initial values within the code shown.
 */
package o;

import common.LayoutWidget;

public class TransitionListener extends WidgetGroup {
    private int presenterCount = 0;
    private int expandedActionViewsExclusive = 0;
    private int menuCallbacks = 0;
    private int overflowReserved = 0;
    private int expandActivityOverflowDescription = 0;
    private int menuItemClickCount = 0;
    private int popupTheme = 0;
    private int defaultActionDescription = 0;
    public boolean customActionsMarked = false;
    private int windowTitle = 0;
    private int remoteActionCount = 0;
    private Measurement.Result readState = new Measurement.Result();
    private Measurement.Handler overflowState = null;

    @Override
    public final void update() {
        // The marking is redone on every update, and setting the flag again on an already marked
        // widget changes nothing.
        markCustomActions();
    }

    // Flags every non-null element of this group as marked.
    public final void markCustomActions() {
        // The loop stops at widgetCount rather than the array length, so slots beyond the count
        // are never marked.
        for (int i = 0; i < this.widgetCount; i++) {
            LayoutWidget element = this.widgets[i];
            if (element != null) {
                element.marked = true;
            }
        }
    }
}
