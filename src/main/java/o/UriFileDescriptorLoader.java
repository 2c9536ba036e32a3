/*
 * Lets a File be loaded as a ParcelFileDescriptor by handing FileLoader the registry's
 * Uri-to-ParcelFileDescriptor loader, and Factory builds it from a ModelLoaderRegistry.
 */
package o;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;

public final class UriFileDescriptorLoader extends FileLoader<ParcelFileDescriptor> implements ParcelFileLoader<File> {
    public static final class Factory implements ModelLoaderFactory<File, ParcelFileDescriptor> {
        @Override
        public final DataLoader<File, ParcelFileDescriptor> build(Context context, ModelLoaderRegistry factories) {
            // Asks the registry for the Uri-to-ParcelFileDescriptor loader each time build runs.
            return new UriFileDescriptorLoader(factories.build(Uri.class, ParcelFileDescriptor.class));
        }
    }
    public UriFileDescriptorLoader(DataLoader<Uri, ParcelFileDescriptor> uriLoader) {
        super(uriLoader);
    }
}
