// Stand-in for a request of Firebase's cloud-messaging IPC client (not served): its id, message
// type and data, and the task that its reply or failure completes.
package app;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

abstract class Request<T> {
    final int id;
    final int what;
    final Bundle data;
    final TaskCompletionSource<T> taskSource = new TaskCompletionSource<>();

    Request(int id, int what, Bundle data) {
        this.id = id;
        this.what = what;
        this.data = data;
    }

    abstract void handleResponse(Bundle response);

    abstract boolean isOneWay();

    final void finish(T result) {
        taskSource.trySetResult(result);
    }

    final void fail(RequestException e) {
        taskSource.trySetException(e);
    }

    @Override
    public String toString() {
        return "Request { what=" + what + " id=" + id + " oneWay=" + isOneWay() + "}";
    }
}
