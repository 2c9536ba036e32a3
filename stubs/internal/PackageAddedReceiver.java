package internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Stand-in for Play services' receiver of package additions: tells its callback once the services package is added. */
public final class PackageAddedReceiver extends BroadcastReceiver {
    private final PackageChangeCallback callback;
    private Context context;

    PackageAddedReceiver(PackageChangeCallback callback) {
        this.callback = callback;
    }

    void attach(Context context) {
        this.context = context;
    }

    public synchronized void unregister() {
        if (context != null) {
            context.unregisterReceiver(this);
        }
        context = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        if (data != null && "com.google.android.gms".equals(data.getSchemeSpecificPart())) {
            callback.onPackageChanged();
            unregister();
        }
    }
}
