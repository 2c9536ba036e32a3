/*
 * Receives a loaded Bitmap as a Glide target, stores it in activity.capturedBitmap and writes it
 * as a JPEG at quality 50 to activity.outputFile. Once the file exists, an ImageCompressor call
 * wrapped in an Observable runs on the IO scheduler. Its result comes back on the main thread to
 * SaveSuccessConsumer, and any failure goes to SaveErrorConsumer. Both consumers reach the
 * activity through reportActivity.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

final class SaveImageObserver extends CustomTarget<Bitmap> {

    final ReportActivity reportActivity;

    SaveImageObserver(ReportActivity reportActivity) {
        this.reportActivity = reportActivity;
    }

    @Override
    public void onResourceReady(Bitmap value, Transition transition) {
        reportActivity.capturedBitmap = (Bitmap) value;
        OutputStream fOutputStream = null;
        try {
            // Opening the stream creates or truncates outputFile, so an earlier image at that path
            // is overwritten.
            fOutputStream = new FileOutputStream(reportActivity.outputFile);
            reportActivity.capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fOutputStream);

            fOutputStream.flush();
            fOutputStream.close();
            // Compression starts only after the stream is flushed and closed, so it reads the
            // complete JPEG.
            if (reportActivity.outputFile.exists()) {
                ImageCompressor fileSourceFactory = ImageCompressor.create(reportActivity.context);
                File file = reportActivity.outputFile;
                ImageCompressor.CompressCall fileSource = new ImageCompressor.CompressCall(fileSourceFactory, file);
                ObservableFromCallable<File> compressedImageFileObservable = new ObservableFromCallable<>(fileSource);
                Scheduler ioScheduler = Schedulers.io();
                Objects.requireNonNull(ioScheduler, "scheduler is null");
                // Subscribing starts the work: the callable runs on an IO thread, not on the Glide
                // callback thread.
                new SubscribeOnObservable<>(compressedImageFileObservable, ioScheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SaveSuccessConsumer(this), new SaveErrorConsumer(this));
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the stream when an exception skipped the close in the try; after a normal
            // run, this second close has no further effect.
            if (fOutputStream != null) {
                try {
                    fOutputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Nothing is kept from the placeholder, so clearing needs no work.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
