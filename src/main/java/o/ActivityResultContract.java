package o;

import android.content.Context;
import android.content.Intent;

/**
 * Maps an input to a launch Intent and parses the returned result code and Intent.
 */
public abstract class ActivityResultContract<I, O> {
    /**
     * Null means there is no immediate answer and the Intent must be launched.
     */
    public SynchronousResult<O> getSynchronousResult(Context context, I i) {
        return null;
    }

    public static final class SynchronousResult<T> {
        public final T value;

        public SynchronousResult(T t) {
            this.value = t;
        }
    }

    public abstract Intent createIntent(I i);

    public abstract O parseResult(int i, Intent intent);
}
