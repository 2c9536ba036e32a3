/*
 * Decodes an InputStream into a pooled Glide bitmap resource through a BitmapSampler, using the
 * requested width, height and format. It also builds a stable id from the sampler and the format.
 */
package o;

import app.DataDecoder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import android.graphics.Bitmap;

import java.io.InputStream;

public final class StreamBitmapDecoder implements DataDecoder {
    private final BitmapSampler path;
    
    private BitmapPool bitmapPool;
    
    private DecodeFormat decodeFormat;
    
    private String cacheKey;
    
    @Override
    public final Resource decode(Object obj, int w, int h) {
        InputStream input = (InputStream) obj;
        DecodeFormat decodeFormat = this.decodeFormat;
        Bitmap bitmap = path.decode(input, bitmapPool, w, h, decodeFormat);
        BitmapPool bitmapPool = this.bitmapPool;
        // A failed decode returns null rather than an empty resource.
        if (bitmap == null) {
            return null;
        }
        return new BitmapResource(bitmap, bitmapPool);
    }
    
    @Override
    public final String getId() {
        // The id is built once and cached. It joins a fixed prefix, the sampler's id and the
        // format name, so decodeFormat must be non-null here.
        if (this.cacheKey == null) {
            String path = this.path.getId();
            this.cacheKey = (new StringBuilder("StreamBitmapDecoder.com.bumptech.glide.load.resource.bitmap").append(path).append(decodeFormat.name())).toString();
        }
        return cacheKey;
    }
    
    public StreamBitmapDecoder(BitmapPool bitmapPool, DecodeFormat decodeFormat) {
        // Uses the default sampler.
        this(BitmapSampler.DEFAULT, bitmapPool, decodeFormat);
    }
    
    private StreamBitmapDecoder(BitmapSampler format, BitmapPool endTransaction, DecodeFormat transaction) {
        path = format;
        bitmapPool = endTransaction;
        decodeFormat = transaction;
    }
}
