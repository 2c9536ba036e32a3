package common;

/** Stand-in for ConstraintLayout's widget container: the parent widget of a layout's children. */
public class WidgetContainer extends LayoutWidget {
}
