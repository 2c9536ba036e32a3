package o;

import android.content.Context;

import core.VolleySingleton;

/** The app's {@link VolleySingleton} queue under the name some screens use. */
public class RequestQueueSingleton extends VolleySingleton {
    private RequestQueueSingleton(Context context) {
        super(context);
    }
}
