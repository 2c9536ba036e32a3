package internal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

/** Stand-in for Play services' error-dialog button: starts the resolution for a result, then closes the dialog. */
abstract class ResolutionClickListener implements DialogInterface.OnClickListener {
    abstract void start();

    static ResolutionClickListener forActivity(Activity activity, Intent intent, int requestCode) {
        return new ResolutionClickListener() {
            @Override
            void start() {
                if (intent != null) activity.startActivityForResult(intent, requestCode);
            }
        };
    }

    static ResolutionClickListener forHost(LifecycleHost host, Intent intent, int requestCode) {
        return new ResolutionClickListener() {
            @Override
            void start() {
                if (intent != null) host.startActivityForResult(intent, requestCode);
            }
        };
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            start();
        } catch (ActivityNotFoundException e) {
            Log.e("DialogRedirect", "Failed to start resolution intent.", e);
        } finally {
            dialog.dismiss();
        }
    }
}
