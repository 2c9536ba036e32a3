package app;

/**
 * Removes a listener from the client and reports through the sink whether removal happened.
 */
public abstract class ListenerRemover<A extends ServiceApi.BaseClient, L> {
    protected abstract void removeListener(A client, ResultSink<Boolean> result);
}
