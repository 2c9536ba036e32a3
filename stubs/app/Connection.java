// Stand-in for the connection of Firebase's cloud-messaging IPC client to the Play-services
// messaging service (not served). That service can't be had here, so nothing binds: a new
// connection fails what it is offered at once, and a failed connection takes nothing more (the
// client then starts a new one). Replies that come to its messenger complete the request in
// flight under the reply's id.
package app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.Queue;

final class Connection {
    // 0 new, 2 connected (SendRequestsTask sends only then), 3 failed
    int state;
    final MessengerIpcClient client;
    final Queue<Request> pendingRequests = new ArrayDeque<>();
    final SparseArray<Request> requestsInFlight = new SparseArray<>();
    final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), this::onReply));
    Messenger target;

    Connection(MessengerIpcClient client) {
        this.client = client;
    }

    synchronized boolean offer(Request request) {
        if (state == 3) {
            return false;
        }
        pendingRequests.add(request);
        if (state == 2) {
            client.executor.execute(new SendRequestsTask(this));
        } else {
            onFailure(0, "No messaging service to connect to");
        }
        return true;
    }

    synchronized void onFailure(int code, String message) {
        state = 3;
        RequestException e = new RequestException(code, message);
        for (Request request : pendingRequests) {
            request.fail(e);
        }
        pendingRequests.clear();
        for (int i = 0; i < requestsInFlight.size(); i++) {
            requestsInFlight.valueAt(i).fail(e);
        }
        requestsInFlight.clear();
    }

    synchronized void onIdle() {
        if (state == 2 && pendingRequests.isEmpty() && requestsInFlight.size() == 0) {
            state = 3;
        }
    }

    synchronized void timeoutRequest(int id) {
        Request request = requestsInFlight.get(id);
        if (request != null) {
            requestsInFlight.remove(id);
            request.fail(new RequestException(3, "Timed out waiting for response"));
            onIdle();
        }
    }

    private boolean onReply(Message message) {
        Request request;
        synchronized (this) {
            request = requestsInFlight.get(message.arg1);
            requestsInFlight.remove(message.arg1);
        }
        if (request != null) {
            Bundle data = message.getData();
            request.handleResponse(data);
            onIdle();
        }
        return true;
    }
}
