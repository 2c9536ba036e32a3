package o;

public final class ProgressTransitionListener extends WidgetGroup {
  @Override
  public final void addToSystem(ConstraintSystem system, boolean optimize) {
    super.addToSystem(system, optimize);
    if (this.widgetCount > 0) {
      Widget widget = this.widgets[0];
      widget.resetAnchors();
      widget.connect(Anchor.Type.LEFT, this, Anchor.Type.LEFT);
      widget.connect(Anchor.Type.RIGHT, this, Anchor.Type.RIGHT);
      widget.connect(Anchor.Type.TOP, this, Anchor.Type.TOP);
      widget.connect(Anchor.Type.BOTTOM, this, Anchor.Type.BOTTOM);
    }

  }
}
