/*
 * A bounded memory cache of Glide resources in which each entry counts as its resource's getSize.
 * Evictions are reported to an optional removal listener.
 */
package o;

import com.bumptech.glide.load.engine.Resource;

public final class SizeLimitedCache extends BoundedCache implements ResourceMemoryCache {
    private ResourceMemoryCache.RemovalListener listener;
    
    @Override
    public final void trim(int level) {
        // Levels of 60 or more empty the cache, and levels from 40 to 59 halve it, so a max size
        // of 100 is trimmed to 50. Lower levels do nothing.
        if (level >= 60) {
            clear();
            return;
        }
        if (level >= 40) {
            trimToSize(getMaxSize() / 2);
        }
    }
    
    @Override
    public final Resource get(CacheKey key) {
        return (Resource) super.get(key);
    }
    
    @Override
    public final int sizeOf(Object obj) {
        return ((Resource) obj).getSize();
    }
    
    @Override
    public final void entryRemoved(Object obj, Object obj2) {
        CacheKey key = (CacheKey) obj;
        Resource oldValue = (Resource) obj2;
        // The listener is read once into a local, so a null listener simply skips the
        // notification.
        ResourceMemoryCache.RemovalListener listener = this.listener;
        if (listener != null) {
            listener.onResourceRemoved(oldValue);
        }
    }
    
    @Override
    public final Resource put(CacheKey key, Resource value) {
        return (Resource) super.put(key, value);
    }
    
    public SizeLimitedCache(int size) {
        super(size);
    }
    
    @Override
    public final void setListener(ResourceMemoryCache.RemovalListener listener) {
        this.listener = listener;
    }
}
