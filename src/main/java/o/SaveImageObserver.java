package o;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

/**
 * Saves a captured bitmap as a JPEG file and then runs that file through the compression pipeline.
 */
final class SaveImageObserver extends scheduleNext {

    final ReportActivity reportActivity;

    SaveImageObserver(ReportActivity reportActivity) {
        this.reportActivity = reportActivity;
    }

    @Override
    public void RemoteActionCompatParcelizer(Object value, copyDatabaseFile transition) {
        reportActivity.capturedBitmap = (Bitmap) value;
        OutputStream fOutputStream = null;
        try {
            fOutputStream = new FileOutputStream(reportActivity.outputFile);
            // JPEG quality 50 of 100 trades image detail for a smaller file before the size check.
            reportActivity.capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fOutputStream);

            // The stream is flushed and closed before the existence check, so the pipeline reads a
            // complete file.
            fOutputStream.flush();
            fOutputStream.close();
            if (reportActivity.outputFile.exists()) {
                isDexOptNeeded fileSourceFactory = isDexOptNeeded.write(reportActivity.context);
                File file = reportActivity.outputFile;
                isDexOptNeeded$1 fileSource = new isDexOptNeeded$1(fileSourceFactory, file);
                pow compressedImageFileObservable = new pow<>(fileSource);
                getDeclaringClass ioScheduler = arraycopy.AudioAttributesCompatParcelizer();
                Objects.requireNonNull(ioScheduler, "scheduler is null");
                // Results go to SaveSuccessConsumer or SaveErrorConsumer. If the file is missing,
                // neither runs.
                new expm1<>(compressedImageFileObservable, ioScheduler)
                        .AudioAttributesCompatParcelizer(getDeclaredAnnotations.RemoteActionCompatParcelizer())
                        .AudioAttributesCompatParcelizer(new SaveSuccessConsumer(this), new SaveErrorConsumer(this));
            }
        } catch (FileNotFoundException e) {
            // Write failures are only printed, and no consumer is called.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
