/*
 * Loads ParcelFileDescriptors for Uri models, extending ResourceUriLoader with two cases. Content
 * Uris are opened by a ContentUriFetcher. Asset paths are opened by an AssetFetcher through the
 * application context's AssetManager. The factory supplies the UrlModel loader from the registry.
 */
package o;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

public final class UriParcelFileLoader extends ResourceUriLoader<ParcelFileDescriptor> implements ParcelFileLoader<Uri> {

    public static final class Factory implements ModelLoaderFactory<Uri, ParcelFileDescriptor> {
        @Override // o.ModelLoaderFactory
        public final DataLoader<Uri, ParcelFileDescriptor> build(Context context, ModelLoaderRegistry modelLoaderRegistry) {
            // Other Uris go to the UrlModel loader taken from the registry.
            return new UriParcelFileLoader(context, modelLoaderRegistry.build(UrlModel.class, ParcelFileDescriptor.class));
        }
    }

    public UriParcelFileLoader(Context context, DataLoader<UrlModel, ParcelFileDescriptor> modelLoader) {
        super(context, modelLoader);
    }

    @Override
    public final LoadResult<ParcelFileDescriptor> loadContentUri(Context context, Uri uri) {
        // A new fetcher is created for each request; it holds the context and Uri it is given.
        return new ContentUriFetcher(context, uri);
    }

    @Override
    public final LoadResult<ParcelFileDescriptor> loadAssetPath(Context context, String str) {
        // Uses the application context's assets, so the fetcher does not hold on to the passed
        // context.
        return new AssetFetcher(context.getApplicationContext().getAssets(), str);
    }
}
