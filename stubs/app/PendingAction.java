// Stand-in for the deferred action the tree's DeferredRunner runs: an Action with the state that
// tells whether it is still active.
package app;

public abstract class PendingAction implements Action {
    public State state;

    public interface State {
        boolean isActive();
    }
}
