/*
 * Binder that only holds a Callback turning an Intent into a Task<Void>.
 */
package o;

import android.content.Intent;
import android.os.Binder;

import com.google.android.gms.tasks.Task;

final class ResultBinder extends Binder {
    final Callback callback;

    ResultBinder(Callback callback) {
        this.callback = callback;
    }

    interface Callback {
        Task<Void> handle(Intent intent);
    }
}
