package o;

import android.content.Context;

import core.VolleySingleton;

/** The app's {@link VolleySingleton} queue under the name some screens use. */
public class lambdaLVN74JJqCqCfwEWaHRC8n0Un2m0 extends VolleySingleton {
    private lambdaLVN74JJqCqCfwEWaHRC8n0Un2m0(Context context) {
        super(context);
    }

    public static VolleySingleton IconCompatParcelizer(Context context) {
        return getInstance(context);
    }
}
