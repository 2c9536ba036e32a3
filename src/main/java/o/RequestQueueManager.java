package o;

import android.content.Context;

import core.VolleySingleton;

/** The app's {@link VolleySingleton} queue under the name some screens use. */
public class RequestQueueManager extends VolleySingleton {
    private RequestQueueManager(Context context) {
        super(context);
    }
}
