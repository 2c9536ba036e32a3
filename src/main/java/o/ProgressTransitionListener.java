/*
 * After adding itself to the equation system, this widget group pins its first child to all four
 * of its own edges, so the child spans the group. Only the first child is touched, and an empty
 * group adds no links.
 */
package o;

import common.EquationSystem;
import common.LayoutWidget;
import common.WidgetAnchor;

public final class ProgressTransitionListener extends WidgetGroup {
  @Override
  public final void addToSystem(EquationSystem system, boolean optimize) {
    super.addToSystem(system, optimize);
    if (this.widgetCount > 0) {
      LayoutWidget widget = this.widgets[0];
      // Clearing anchors first drops earlier connections that would conflict with the four edge
      // links.
      widget.resetAnchors();
      widget.connect(WidgetAnchor.Side.LEFT, this, WidgetAnchor.Side.LEFT);
      widget.connect(WidgetAnchor.Side.RIGHT, this, WidgetAnchor.Side.RIGHT);
      widget.connect(WidgetAnchor.Side.TOP, this, WidgetAnchor.Side.TOP);
      widget.connect(WidgetAnchor.Side.BOTTOM, this, WidgetAnchor.Side.BOTTOM);
    }

  }
}
