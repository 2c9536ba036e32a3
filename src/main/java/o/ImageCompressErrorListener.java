/*
 * Error callback of the camera-photo compression pipeline. It casts the delivered object to
 * Throwable and shows its message in a short toast.
 */
package o;

import android.widget.Toast;

final class ImageCompressErrorListener implements ResultConsumer {
    private ImageCompressCallback compressCallback;

    ImageCompressErrorListener(ImageCompressCallback compressCallback) {
        this.compressCallback = compressCallback;
    }

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        Toast.makeText(compressCallback.activity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
