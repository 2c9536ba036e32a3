package o;

import android.content.Context;

import core.VolleySingleton;

/** The app's {@link VolleySingleton} queue under the name some screens use. */
public class RequestQueueHolder extends VolleySingleton {
    private RequestQueueHolder(Context context) {
        super(context);
    }
}
