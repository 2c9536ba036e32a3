// Stand-in for Glide 3's DiskCacheStrategy, as the tree's DecodeJob reads it: whether a load's
// source data and its transformed result go to the disk cache.
package o;

public class CacheStrategy {
    public final boolean cacheSource;
    public final boolean cacheResult;

    public CacheStrategy(boolean cacheSource, boolean cacheResult) {
        this.cacheSource = cacheSource;
        this.cacheResult = cacheResult;
    }
}
