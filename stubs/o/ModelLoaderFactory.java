// Stand-in for Glide 3's ModelLoaderFactory: builds a loader, taking the loaders it wraps from the
// registry.
package o;

import android.content.Context;

public interface ModelLoaderFactory<T, Y> {
    DataLoader<T, Y> build(Context context, ModelLoaderRegistry registry);
}
