package o;

import android.content.Context;

import core.VolleySingleton;

/** The app's {@link VolleySingleton} queue under the name some screens use. */
public class RequestQueueHelper extends VolleySingleton {
    private RequestQueueHelper(Context context) {
        super(context);
    }
}
