package o;

import android.content.Intent;
import android.os.Binder;

final class ResultBinder extends Binder {
    final Callback callback;

    /**
     * Holds the callback in a Binder so it can travel wherever a Binder object is accepted.
     */
    ResultBinder(Callback callback) {
        this.callback = callback;
    }

    interface Callback {
        PendingTask<Void> handle(Intent intent);
    }
}
