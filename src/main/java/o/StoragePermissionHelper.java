/*
 * Checks READ_EXTERNAL_STORAGE and, when it is missing, starts a runtime permission request. It
 * first shows an explanation dialog if the system says a rationale is due. Returns true only when
 * the permission is already held or the device is below API 23. The outcome of any request arrives
 * later in the activity's permission result callback with request code 123.
 */
package o;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class StoragePermissionHelper {


    public static boolean checkStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= 23//Android Version M(6.0) and above
                && ContextCompat.checkSelfPermission(context, //Check for Permission is granted or not.
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The context must be an Activity, because both the rationale check and the request
            // need one.
            Activity activity = (Activity) context;
            if (ActivityCompat.shouldShowRequestPermissionRationale
                    (activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setCancelable(true);
                alert.setTitle("Permission necessary");
                alert.setMessage("External storage permission is necessary");

                alert.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
                    }
                });
                alert.create().show();

            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
            }
            // Returns false even after asking, so callers must wait for the permission callback
            // before reading storage.
            return false;
        } else {
            return true;
        }
    }

}
