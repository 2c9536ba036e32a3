// Stand-in for Glide 3's Downsampler: decodes a stream into a bitmap in the asked format, taking a
// power-of-two sample size that keeps the bitmap at least as large as the asked width and height.
package o;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.IOException;
import java.io.InputStream;

public class BitmapSampler {
    public static final BitmapSampler DEFAULT = new BitmapSampler();

    public Bitmap decode(InputStream is, BitmapPool pool, int width, int height, DecodeFormat format) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (is.markSupported()) {
            is.mark(5 * 1024 * 1024);
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, options);
            options.inJustDecodeBounds = false;
            try {
                is.reset();
            } catch (IOException e) {
                return null;
            }
            int sample = 1;
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            options.inSampleSize = sample;
        }
        options.inPreferredConfig = format == DecodeFormat.PREFER_RGB_565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeStream(is, null, options);
    }

    public String getId() {
        return getClass().getName();
    }
}
