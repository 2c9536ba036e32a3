// Stand-in for Glide 3's MemoryCache, with the members the tree's SizeLimitedCache implements.
package o;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceMemoryCache {
    interface RemovalListener {
        void onResourceRemoved(Resource resource);
    }

    void trim(int level);

    Resource get(CacheKey key);

    Resource put(CacheKey key, Resource resource);

    void setListener(RemovalListener listener);
}
