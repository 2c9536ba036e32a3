/*
 * Receives the compressed image file on the main thread and either rejects it as too large or adds
 * it to the activity's attachment list. An accepted file is stored as imageFile and imageUri and
 * wrapped in a NameValuePair tagged IMAGE. It is then appended to imageItems, and a new
 * ImagesAdapter over the whole list is set on imageListView.
 */
package o;

import io.reactivex.functions.Consumer;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import java.io.File;

final class SaveSuccessConsumer implements Consumer<Object> {

    private SaveImageObserver saveImageObserver;

    SaveSuccessConsumer(SaveImageObserver saveImageObserver) {
        this.saveImageObserver = saveImageObserver;
    }

    @Override
    public void accept(Object file) {
        saveImageObserver.reportActivity.imageFile = (File) file;
        long fileSizeInBytes = saveImageObserver.reportActivity.imageFile.length();

        // Integer division truncates. For example, 5,121,024 bytes give 5001 KB and are rejected,
        // while 5,120,000 bytes give exactly 5000 KB and are kept, because the test below is
        // strictly greater.
        long fileSizeInKB = fileSizeInBytes / 1024;
        // The logged value is whole megabytes, for example 0 for a 900 KB file.
        Log.i("@@@Sizeee in Mb", String.valueOf(fileSizeInKB / 1024));
        // Oversized files are not added to the list. Each view is null-checked; the progress bar
        // is hidden and the others are made visible again.
        if (fileSizeInKB > 5000) {
            saveImageObserver.reportActivity.showLargeFileError();
            if (saveImageObserver.reportActivity.progressBar != null) {
                saveImageObserver.reportActivity.progressBar.setVisibility(View.GONE);
            }
            if (saveImageObserver.reportActivity.submitButton != null) {
                saveImageObserver.reportActivity.submitButton.setVisibility(View.VISIBLE);
            }
            if (saveImageObserver.reportActivity.cancelButton != null) {
                saveImageObserver.reportActivity.cancelButton.setVisibility(View.VISIBLE);
            }
            if (saveImageObserver.reportActivity.headerView != null) {
                saveImageObserver.reportActivity.headerView.setVisibility(View.VISIBLE);
            }
            if (saveImageObserver.reportActivity.footerView != null) {
                saveImageObserver.reportActivity.footerView.setVisibility(View.VISIBLE);
            }
        } else {
            Log.i("Compressed", String.valueOf(saveImageObserver.reportActivity.imageFile.length()));
            saveImageObserver.reportActivity.imageUri = Uri.fromFile(saveImageObserver.reportActivity.imageFile);
            NameValuePair attachment = new NameValuePair(saveImageObserver.reportActivity.imageFile.getAbsolutePath(), saveImageObserver.reportActivity.imageUri.toString(), "IMAGE");
            saveImageObserver.reportActivity.imageItems.add(attachment);
            Log.i("ABPATH", saveImageObserver.reportActivity.imageFile.getAbsolutePath());
            Log.i("pictureImagePath", saveImageObserver.reportActivity.pictureImagePath);
            Log.i("path.toString()", saveImageObserver.reportActivity.imageUri.toString());

            // A fresh adapter is built for each added file, so the list view shows every item
            // currently in imageItems.
            ImagesAdapter adapter = new ImagesAdapter(saveImageObserver.reportActivity.imageItems, saveImageObserver.reportActivity);
            saveImageObserver.reportActivity.imageListView.setAdapter(adapter);
        }
    }
}
