package o;

import android.content.Context;

import core.VolleySingleton;

/** The app's {@link VolleySingleton} queue under the name some screens use. */
public class RequestQueueProvider extends VolleySingleton {
    private RequestQueueProvider(Context context) {
        super(context);
    }

    public static VolleySingleton getRequestQueue(Context context) {
        return getInstance(context);
    }
}
