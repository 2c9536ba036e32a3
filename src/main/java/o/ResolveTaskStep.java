/*
 * A step posted by ResolveTask. When executed, it passes the task's failure status to access$600
 * on the task's ConnectingState.
 */
package o;

final class ResolveTaskStep extends ClientStep {
    final ConnectionStatus behavior;
    final ResolveTask owner;

    ResolveTaskStep(ResolveTask resolveTask, ConnectionState connectionState, ConnectionStatus connectionStatus) {
        super(connectionState);
        this.owner = resolveTask;
        this.behavior = connectionStatus;
    }

    @Override
    public final void execute() {
        ConnectingState.access$600(this.owner.client, this.behavior);
    }
}
