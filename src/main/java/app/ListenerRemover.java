/*
 * Base for removing a listener from a client, reporting through a task.
 */
package app;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class ListenerRemover<A extends o.Api.ClientBase, L> {
    protected abstract void removeListener(A client, TaskCompletionSource<Boolean> result);
}
