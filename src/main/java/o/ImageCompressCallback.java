/*
 * Glide target for a camera photo. Once the bitmap is decoded, it is saved to the activity's
 * pictureFile as JPEG at quality 50. That file is then compressed again off the main thread
 * through ImageCompressor and CompressPipeline. Results return on the main thread to
 * ImageCompressSuccessListener or ImageCompressErrorListener, which reach the activity through
 * this object's activity field. Write failures are only printed, and nothing is attached.
 */
package o;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

/*
    RESIZE THE CAMERA TAKEN IMAGE
 */
final class ImageCompressCallback extends CustomTarget<Bitmap> {
    /**
     * Read by both result listeners, which update this activity's attachment state and views.
     */
    final NotificationReplyActivity activity;

    ImageCompressCallback(NotificationReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap o, Transition<? super Bitmap> transition) {
        Bitmap b = (Bitmap) o;
        // Replaces the bitmap that onActivityResult decoded before this load.
        activity.compressedBitmap = b;
        try {
            //Create a new FileOutputStream object
            FileOutputStream fOutputStream = new FileOutputStream(activity.pictureFile);
            // The finally block closes the stream even when compress or flush throws. That
            // IOException then reaches the outer catch.
            try {
                //Write the compressed bitmap at the destination specified by fOutputStream
                activity.compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fOutputStream);
                //Flush and close the file output stream
                fOutputStream.flush();
            } finally {
                fOutputStream.close();
            }

            // Background compression starts only if the file exists after the write.
            if (activity.pictureFile.exists()) {
                // compress the written file in the background
                ImageCompressor compressor = ImageCompressor.create(activity.context);
                File file = activity.pictureFile;
                ImageCompressor.CompressCall compressCall = new ImageCompressor.CompressCall(compressor, file);
                CompressSource source = new CompressSource<>(compressCall);
                // The compress call runs on the I/O worker pool and its result is delivered on the
                // main thread, because both listeners touch views.
                TaskScheduler scheduler = WorkerPool.io();
                Objects.requireNonNull(scheduler, "scheduler is null");
                new CompressPipeline<>(source, scheduler).observeOn(MainThreadScheduler.get()).subscribe(new ImageCompressSuccessListener(this), new ImageCompressErrorListener(this));
            }
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The target holds nothing that needs releasing when Glide clears the load.
     */
    @Override
    public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
    }
}
