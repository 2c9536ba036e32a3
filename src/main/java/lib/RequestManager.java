package lib;

import android.content.Context;

import core.VolleySingleton;

/** The app's {@link VolleySingleton} queue under the name some screens use. */
public class RequestManager extends VolleySingleton {
    private RequestManager(Context context) {
        super(context);
    }
}
