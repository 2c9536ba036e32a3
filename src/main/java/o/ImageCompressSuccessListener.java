/*
 * Success callback of the camera-photo compression pipeline. It stores the compressed file on the
 * activity. If the file is too large, it shows the size alert and brings back the add button.
 * Otherwise it records the file as an IMAGE attachment with a file URI and rebuilds the list
 * adapter.
 */
package o;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import java.io.File;

final class ImageCompressSuccessListener implements ResultConsumer {
    private ImageCompressCallback compressCallback;

    ImageCompressSuccessListener(ImageCompressCallback compressCallback) {
        this.compressCallback = compressCallback;
    }

    @Override
    public void accept(Object o) {
        File file = (File) o;
        compressCallback.activity.compressedFile = file;
        // Integer division gives KB and then MB. For example, 5,300,000 bytes is 5175 KB and 5 MB.
        // Only the KB value is tested.
        long fileSize = file.length() / 1024;//Size in kb
        long sizeMb = fileSize / 1024;
        Log.i("@@@Sizeee in Mb", String.valueOf(sizeMb));

        // The cap is strictly above 5000 KB, so a file of exactly 5000 KB is accepted and 5175 KB
        // is rejected.
        if (fileSize > 5000) {
            compressCallback.activity.showFileSizeError();
            if (compressCallback.activity.addAttachmentButton != null) {
                compressCallback.activity.addAttachmentButton.setVisibility(View.VISIBLE);
            }
        } else {
            Log.i("Compressed", String.valueOf(compressCallback.activity.compressedFile.length()));
            compressCallback.activity.compressedUri = Uri.fromFile(compressCallback.activity.compressedFile);

            NameValuePair imageAttachment = new NameValuePair(compressCallback.activity.compressedFile.getAbsolutePath(), compressCallback.activity.compressedUri.toString(), "IMAGE");
            compressCallback.activity.attachments.add(imageAttachment);

            Log.i("ABPATH", compressCallback.activity.compressedFile.getAbsolutePath());
            Log.i("pictureImagePath", compressCallback.activity.pictureFilePath);
            Log.i("path.toString()", compressCallback.activity.compressedUri.toString());

            // A new adapter over the whole list is set each time, so the recycler shows every
            // pending attachment, including earlier ones.
            AttachmentAdapter adapter = new AttachmentAdapter(compressCallback.activity.attachments, compressCallback.activity);
            compressCallback.activity.imagesRecycler.setAdapter(adapter);
        }
    }
}
