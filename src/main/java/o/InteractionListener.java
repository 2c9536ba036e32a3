/*
 * Callback for show and hide transitions and for Widget events.
 */
package o;

public interface InteractionListener {
  void onShow();

  void onHide();

  void onEvent(Widget widget);
}
