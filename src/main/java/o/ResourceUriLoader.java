/*
 * Routes a Uri to a loading path by its scheme. Local schemes go to the two subclass hooks, and
 * http or https go to an optional delegate loader that takes a UrlModel.
 */
package o;

import android.content.Context;
import android.net.Uri;

public abstract class ResourceUriLoader<T> implements DataLoader {
    private final Context context;
    private final DataLoader<UrlModel, T> httpLoader;

    protected abstract LoadResult<T> loadAssetPath(Context context, String str);

    protected abstract LoadResult<T> loadContentUri(Context context, Uri uri);

    public ResourceUriLoader(Context context, DataLoader<UrlModel, T> httpLoader) {
        this.context = context;
        this.httpLoader = httpLoader;
    }

    @Override
    public final LoadResult load(Object obj, int i, int i2) {
        Uri uri = (Uri) obj;
        String scheme = uri.getScheme();
        // Only file, content and android.resource URIs are local; any other scheme goes to the web
        // branch below.
        if ("file".equals(scheme) || "content".equals(scheme) || "android.resource".equals(scheme)) {
            // "file:///android_asset/" is 22 characters long
            if ("file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0))) {
                return loadAssetPath(this.context, uri.toString().substring(22));
            }
            return loadContentUri(this.context, uri);
        }
        DataLoader<UrlModel, T> loader = this.httpLoader;
        // Returns null when there is no delegate or the scheme is neither http nor https.
        // Otherwise the width and height are passed on unchanged.
        if (loader == null || !("http".equals(scheme) || "https".equals(scheme))) {
            return null;
        }
        return loader.load(new UrlModel(uri.toString()), i, i2);
    }
}
