/*
 * Callback that receives a FloatingActionButtonBaseBehavior instance through onBehavior.
 */
package internal;

public interface BehaviorListener {
    void onBehavior(FloatingActionButtonBaseBehavior behavior);
}
