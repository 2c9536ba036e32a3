/*
 * A Handler subclass that only passes through the framework's constructors, adding no behaviour of
 * its own.
 */
package o;

import android.os.Handler;
import android.os.Looper;

public class SimpleHandler extends Handler {
    public SimpleHandler() {
    }

    public SimpleHandler(Looper looper) {
        super(looper);
    }

    public SimpleHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
