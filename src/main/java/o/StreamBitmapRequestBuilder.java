/*
 * Builds a Glide bitmap request whose model is loaded as either an InputStream or a
 * ParcelFileDescriptor, merging both loaders into one load provider that the superclass uses. The
 * glide instance comes from the builder passed in.
 */
package o;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class StreamBitmapRequestBuilder<ModelType> extends BitmapRequestBuilder<ModelType, Bitmap> {
    private final RequestManager.OptionsApplier transcoder;
    private final com.bumptech.glide.Glide glide;
    private final ModelLoader<ModelType, ParcelFileDescriptor> fileDescriptorModelLoader;
    private final ModelLoader<ModelType, InputStream> streamModelLoader;

    // No load provider is built when neither model loader is given.
    private static FixedLoadProvider createLoadProvider(RequestBuilder other, ModelLoader streamLoader, ModelLoader fileDescriptorLoader) {
        if (streamLoader == null && fileDescriptorLoader == null) {
            return null;
        }
        // The transcoder maps Bitmap to Bitmap and the provider is looked up for StreamFileWrapper
        // input decoded to Bitmap, both from other's glide.
        Transcoder bitmapTranscoder = other.glide.MediaMetadataCompat.write(Bitmap.class, Bitmap.class);
        LoadProvider loadProvider = other.glide.AudioAttributesCompatParcelizer.read(StreamFileWrapper.class, Bitmap.class);
        // StreamFileModelLoader combines the two loaders so either one may be null.
        return new FixedLoadProvider(new StreamFileModelLoader(streamLoader, fileDescriptorLoader), bitmapTranscoder, loadProvider);
    }

    StreamBitmapRequestBuilder(RequestBuilder<ModelType, ?, ?, ?> other, ModelLoader<ModelType, InputStream> streamModelLoader, ModelLoader<ModelType, ParcelFileDescriptor> fileDescriptorModelLoader, RequestManager.OptionsApplier optionsApplier) {
        // createLoadProvider is static because it runs inside the super call, before any field of
        // this builder is set.
        super(createLoadProvider(other, streamModelLoader, fileDescriptorModelLoader), Bitmap.class, other);
        this.streamModelLoader = streamModelLoader;
        this.fileDescriptorModelLoader = fileDescriptorModelLoader;
        // Taken from other so this builder uses the same glide instance as the one it was built
        // from.
        this.glide = other.glide;
        this.transcoder = optionsApplier;
    }
}
