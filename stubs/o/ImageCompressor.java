// Stand-in for the image compressor library the app's photo attachments go through (not served):
// writes a JPEG copy of an image file, scaled down so that its longer side is at most MAX_SIDE
// pixels, into the app's cache folder, and returns that copy. Callers check the size (5000 KB).
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public class ImageCompressor {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;
    private final File folder;

    private ImageCompressor(Context context) {
        this.folder = new File(context.getCacheDir(), "images");
    }

    public static ImageCompressor create(Context context) {
        return new ImageCompressor(context);
    }

    public static ImageCompressor getInstance(Context context) {
        return create(context);
    }

    File compress(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (side / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("Not an image: " + file.getName());
        }
        float scale = (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        folder.mkdirs();
        File out = new File(folder, file.getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        }
        return out;
    }

    /** The compression of one file, as a task for the pipeline's source. */
    public static class CompressCall implements Callable<File> {
        private final ImageCompressor compressor;
        private final File file;

        public CompressCall(ImageCompressor compressor, File file) {
            this.compressor = compressor;
            this.file = file;
        }

        @Override
        public File call() throws IOException {
            return compressor.compress(file);
        }
    }
}
