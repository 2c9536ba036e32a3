// Name under which the tree's SizeLimitedCache reaches Glide's LruCache: a thin class over the
// served one, with the size and removal hooks under the tree's names.
package o;

import com.bumptech.glide.util.LruCache;

public class BoundedCache extends LruCache<Object, Object> {
    public BoundedCache(long size) {
        super(size);
    }

    public void clear() {
        clearMemory();
    }

    public int sizeOf(Object item) {
        return 1;
    }

    public void entryRemoved(Object key, Object item) {
    }

    @Override
    protected int getSize(Object item) {
        return sizeOf(item);
    }

    @Override
    protected void onItemEvicted(Object key, Object item) {
        entryRemoved(key, item);
    }
}
