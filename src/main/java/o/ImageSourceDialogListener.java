/*
 * Handles a tap in the media-source chooser. It compares the tapped label with fixed texts,
 * accepting either of two labels for each choice, and calls the matching ReportActivity method to
 * open the camera, the gallery or the video camera. On API 23 and above the call is made straight
 * away; below that, it runs only when the storage-permission check passed.
 */
package o;

import android.content.DialogInterface;
import android.os.Build;

final class ImageSourceDialogListener implements DialogInterface.OnClickListener {
    private ReportActivity activity;
    private CharSequence[] options;

    ImageSourceDialogListener(ReportActivity activity, CharSequence[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int currentapiVersion = Build.VERSION.SDK_INT;

        // The permission check runs on every tap, including Cancel, but its result is only used
        // below API 23.
        boolean result = StoragePermissionHelper.checkStoragePermission(activity);

        // Matching uses equals against String literals, so the options entries must be Strings
        // with exactly these texts. A label that matches none of them does nothing.
        if (options[which].equals("Take Photo") || options[which].equals("أخذ صورة")) {

            if (currentapiVersion >= android.os.Build.VERSION_CODES.M) {

                activity.openCamera();

            } else {
                if (result) {

                    activity.openCamera();
                }
            }

            // This is recorded even when the camera was not opened because the check failed.
            activity.selectedOption = "Take Photo";
        } else if (options[which].equals("Choose from Gallery") || options[which].equals("اختيار صورة")) {

            if (currentapiVersion >= android.os.Build.VERSION_CODES.M) {

                activity.openGallery();

            } else {
                if (result) {

                    activity.openGallery();
                }

            }

            activity.selectedOption = "Choose from Gallery";


        } else if (options[which].equals("Take Video") || options[which].equals("أخذ فيديو")) {
            // Unlike the photo and gallery choices, the video choice leaves
            // activity.selectedOption unchanged.
            if (currentapiVersion >= android.os.Build.VERSION_CODES.M) {

                activity.openVideoCamera();

            } else {
                if (result) {

                    activity.openVideoCamera();

                }

            }

        } else if (options[which].equals("Cancel") || options[which].equals("إلغاء")) {
            dialog.dismiss();
        }

    }

}
