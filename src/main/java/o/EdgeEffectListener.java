/*
 * Callback interface with one method, which receives a ListenerEvent.
 */
package o;

public interface EdgeEffectListener {
   void onEvent(ListenerEvent event);
}
