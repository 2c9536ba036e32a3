/*
 * Gives the parent factory a cache directory and a fixed size argument of 262144000. The directory
 * is a named subfolder of the app's cache directory. It is resolved each time getDirectory is
 * called, not once at construction.
 */
package o;

import android.content.Context;

import java.io.File;

public final class DiskCacheFactory extends SizedDiskCacheFactory {
    public DiskCacheFactory(Context context) {
        this(context, "image_manager_disk_cache");
    }

    private DiskCacheFactory(Context context, String diskCacheName) {
        super(new SizedDiskCacheFactory.CacheDirSupplier() {
            @Override // o.SizedDiskCacheFactory.CacheDirSupplier
            public final File getDirectory() {
                File cacheDir = context.getCacheDir();
                // With no cache directory there is nothing to build on, so null is returned; a
                // null name would use the cache directory itself.
                if (cacheDir == null) {
                    return null;
                }
                return diskCacheName != null ? new File(cacheDir, diskCacheName) : cacheDir;
            }
        }, 262144000);
    }
}
