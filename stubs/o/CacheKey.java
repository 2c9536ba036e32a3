// Stand-in for Glide 3's EngineKey, the key under which the tree's caches keep a resource.
package o;

public class CacheKey {
}
