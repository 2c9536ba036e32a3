// Name under which the tree's DiskCacheFactory reaches Glide's DiskLruCacheFactory: a thin class
// over the served one, with the directory getter under the tree's name.
package o;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

public class SizedDiskCacheFactory extends DiskLruCacheFactory {
    public interface CacheDirSupplier {
        File getDirectory();
    }

    public SizedDiskCacheFactory(CacheDirSupplier supplier, long diskCacheSize) {
        super(supplier::getDirectory, diskCacheSize);
    }
}
