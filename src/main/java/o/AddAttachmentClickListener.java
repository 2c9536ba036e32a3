/*
 * Handles taps on the reply dialog's add-attachment button. When fine location, coarse location,
 * camera and external-storage read are all granted, it opens the activity's attachment menu.
 * Otherwise it asks for permissions on the activity with request code 1. The activity is reached
 * through the shared OpenReplyDialogListener. Its onRequestPermissionsResult handles code 1 and
 * reopens the menu when the first result is granted.
 */
package o;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

final class AddAttachmentClickListener implements View.OnClickListener {
    private OpenReplyDialogListener listener;

    AddAttachmentClickListener(OpenReplyDialogListener openReplyDialogListener) {
        listener = openReplyDialogListener;
    }

    @Override
    public void onClick(View v) {
        // Only these four permissions decide whether the menu opens. The sets requested below are
        // wider.
        if (ContextCompat.checkSelfPermission(listener.activity.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            &&
        ContextCompat.checkSelfPermission(listener.activity.context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            &&
        ContextCompat.checkSelfPermission(listener.activity.context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            &&
        ContextCompat.checkSelfPermission(listener.activity.context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) {
            Log.i("****BBBB clcik****","");
            listener.activity.showAttachmentDialog();
        } else {

            // From API 33 the request adds media-image, media-video and notification permissions
            // to the five requested on older releases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Request code 1 equals the activity's REQUEST_LAUNCH_GALLERY, which is the only
                // code its onRequestPermissionsResult handles.
                ActivityCompat.requestPermissions(
                        listener.activity,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.POST_NOTIFICATIONS },
                        1
                );
            } else {
                ActivityCompat.requestPermissions(
                        listener.activity,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1
                );
            }
        }
    }
}
