/*
 * Decodes an image source into a resource holding either a Bitmap or an animated GIF. When the
 * source has a stream, it is wrapped in a buffered stream over a byte array borrowed from
 * SharedByteArrays and its header is sniffed; GIF data goes to the GIF decoder, while anything
 * else, or a GIF the GIF decoder rejects, goes to the bitmap decoder. Sources without a stream go
 * straight to the bitmap decoder. The borrowed array is handed back in a finally block.
 */
package o;

import app.DataDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

public final class ImageStreamDecoder implements DataDecoder {
    private static final DefaultBitmapFactory DEFAULT_BITMAP_FACTORY = new DefaultBitmapFactory();
    private static final DefaultGifFactory DEFAULT_GIF_FACTORY = new DefaultGifFactory();
    private final DataDecoder<ImageVideoSource, Bitmap> bitmapDecoder;
    private final DefaultBitmapFactory bitmapFactory;
    private final BitmapPool bitmapPool;
    /**
     * Joined decoder ids, built on the first getId call and reused after.
     */
    private String cachedId;
    private final DataDecoder<InputStream, GifImage> gifDecoder;
    private final DefaultGifFactory gifFactory;

    public ImageStreamDecoder(DataDecoder<ImageVideoSource, Bitmap> bitmapDecoder, DataDecoder<InputStream, GifImage> gifDecoder, BitmapPool bitmapPool) {
        this(bitmapDecoder, gifDecoder, bitmapPool, DEFAULT_BITMAP_FACTORY, DEFAULT_GIF_FACTORY);
    }

    private ImageStreamDecoder(DataDecoder<ImageVideoSource, Bitmap> bitmapDecoder, DataDecoder<InputStream, GifImage> gifDecoder, BitmapPool bitmapPool, DefaultBitmapFactory bitmapFactory, DefaultGifFactory gifFactory) {
        this.bitmapDecoder = bitmapDecoder;
        this.gifDecoder = gifDecoder;
        this.bitmapPool = bitmapPool;
        this.bitmapFactory = bitmapFactory;
        this.gifFactory = gifFactory;
    }

    @Override
    public final Resource decode(Object source, int i, int i2) throws IOException {
        return decode((ImageVideoSource) source, i, i2);
    }

    private Resource<BitmapOrGif> decode(ImageVideoSource source, int width, int height) throws IOException {
        BitmapOrGif decoded = null;
        SharedByteArrays converters = SharedByteArrays.get();
        byte[] tempBytes = converters.getBytes();
        try {
            if (source.stream != null) {
                InputStream is = source.stream;
                InputStream bis = new BufferedByteStream(is, tempBytes);
                // Marking before the header parse lets reset rewind, so the chosen decoder reads
                // the image from its first byte.
                bis.mark(2048);
                ImageHeaderParser.ImageType imageType = new ImageHeaderParser(bis).getType();
                bis.reset();
                if (imageType == ImageHeaderParser.ImageType.GIF) {
                    Resource<GifImage> result = this.gifDecoder.decode(bis, width, height);
                    if (result != null) {
                        GifImage gif = result.get();
                        // Above one frame the whole GIF resource is kept and no bitmap is set; for
                        // example a frameCount of 3 keeps the animation.
                        if (gif.state.header.frameCount > 1) {
                            decoded = new BitmapOrGif(null, result);
                        } else {
                            // a single-frame GIF is kept as its first frame bitmap
                            BitmapResource firstFrame = new BitmapResource(gif.frames.firstFrame, this.bitmapPool);
                            decoded = new BitmapOrGif(firstFrame, null);
                        }
                    }
                }
                if (decoded == null) {
                    // The buffered stream, rewound by reset, is passed on in place of the original
                    // so the bytes read during header sniffing are seen again; the descriptor is
                    // carried over unchanged.
                    ImageVideoSource wrapped = new ImageVideoSource(bis, source.descriptor);
                    Resource<Bitmap> bitmapResource = this.bitmapDecoder.decode(wrapped, width, height);
                    if (bitmapResource != null) {
                        decoded = new BitmapOrGif(bitmapResource, null);
                    }
                }
            } else {
                Resource<Bitmap> bitmapResource2 = this.bitmapDecoder.decode(source, width, height);
                if (bitmapResource2 != null) {
                    decoded = new BitmapOrGif(bitmapResource2, null);
                }
            }
            // Null when no decoder produced a result.
            return decoded != null ? new BitmapOrGifResource(decoded) : null;
        } finally {
            // Runs on success, on a null result or on IOException alike, so the shared array
            // always goes back.
            converters.releaseBytes(tempBytes);
        }
    }

    @Override
    public final String getId() {
        if (this.cachedId == null) {
            // GIF decoder id first, then bitmap decoder id.
            this.cachedId = this.gifDecoder.getId() + this.bitmapDecoder.getId();
        }
        return this.cachedId;
    }

    static final class DefaultBitmapFactory {
    }

    static final class DefaultGifFactory {
    }
}
