package o;

import android.graphics.Bitmap;

import java.io.InputStream;

public final class StreamBitmapDecoder implements SourceDecoder {
    private final BitmapSampler path;
    
    private BitmapReusePool bitmapPool;
    
    private BitmapFormat decodeFormat;
    
    private String cacheKey;
    
    /**
     * The source must be an InputStream or the cast throws. Returns null when the sampler yields
     * no bitmap.
     */
    @Override
    public final DecodedResource decode(Object obj, int w, int h) {
        InputStream input = (InputStream) obj;
        BitmapFormat decodeFormat = this.decodeFormat;
        Bitmap bitmap = path.decode(input, bitmapPool, w, h, decodeFormat);
        BitmapReusePool bitmapPool = this.bitmapPool;
        if (bitmap == null) {
            return null;
        }
        return new PooledBitmapResource(bitmap, bitmapPool);
    }
    
    @Override
    public final String getId() {
        // Built once, on first call, then reused. Decoders that differ in sampler id or format
        // name get different keys.
        if (this.cacheKey == null) {
            String path = this.path.getId();
            this.cacheKey = (new StringBuilder("StreamBitmapDecoder.com.bumptech.glide.load.resource.bitmap").append(path).append(decodeFormat.name())).toString();
        }
        return cacheKey;
    }
    
    public StreamBitmapDecoder(BitmapReusePool bitmapPool, BitmapFormat decodeFormat) {
        this(BitmapSampler.DEFAULT, bitmapPool, decodeFormat);
    }
    
    private StreamBitmapDecoder(BitmapSampler format, BitmapReusePool endTransaction, BitmapFormat transaction) {
        path = format;
        bitmapPool = endTransaction;
        decodeFormat = transaction;
    }
}
