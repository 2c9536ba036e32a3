package o;

public final class SizeLimitedCache extends BoundedCache implements ResourceMemoryCache {
    private ResourceMemoryCache.RemovalListener listener;
    
    /**
     * Level 60 or above empties the cache. Levels 40 to 59 trim to half the maximum, e.g. max 101
     * gives 50. Lower levels do nothing.
     */
    @Override
    public final void trim(int level) {
        if (level >= 60) {
            clear();
            return;
        }
        if (level >= 40) {
            trimToSize(getMaxSize() / 2);
        }
    }
    
    @Override
    public final DecodedResource get(CacheKey key) {
        return (DecodedResource) super.get(key);
    }
    
    /**
     * The limit counts each resource's reported size, not the number of entries.
     */
    @Override
    public final int sizeOf(Object obj) {
        return ((DecodedResource) obj).getSize();
    }
    
    /**
     * Runs for every removed entry, including evictions and clear(). The listener is told only
     * when one is set.
     */
    @Override
    public final void entryRemoved(Object obj, Object obj2) {
        CacheKey key = (CacheKey) obj;
        DecodedResource oldValue = (DecodedResource) obj2;
        ResourceMemoryCache.RemovalListener listener = this.listener;
        if (listener != null) {
            listener.onResourceRemoved(oldValue);
        }
    }
    
    @Override
    public final DecodedResource put(CacheKey key, DecodedResource value) {
        return (DecodedResource) super.put(key, value);
    }
    
    public SizeLimitedCache(int size) {
        super(size);
    }
    
    @Override
    public final void setListener(ResourceMemoryCache.RemovalListener listener) {
        this.listener = listener;
    }
}
