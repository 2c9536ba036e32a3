/*
 * Loads ParcelFileDescriptors for String models. Its factory takes the registry's
 * Uri-to-ParcelFileDescriptor loader and hands it to the UriFromStringLoader superclass, which
 * does the loading.
 */
package o;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

public final class StringParcelFileLoader extends UriFromStringLoader<ParcelFileDescriptor> implements ParcelFileLoader<String> {

    public static final class Factory implements ModelLoaderFactory<String, ParcelFileDescriptor> {
        @Override // o.ModelLoaderFactory
        public final DataLoader<String, ParcelFileDescriptor> build(Context context, ModelLoaderRegistry modelLoaderRegistry) {
            // The registry must already be able to build a Uri loader for ParcelFileDescriptor, or
            // this factory has nothing to wrap.
            return new StringParcelFileLoader(modelLoaderRegistry.build(Uri.class, ParcelFileDescriptor.class));
        }
    }

    public StringParcelFileLoader(DataLoader<Uri, ParcelFileDescriptor> modelLoader) {
        super(modelLoader);
    }
}
