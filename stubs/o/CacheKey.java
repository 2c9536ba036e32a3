// Stand-in for Glide 3's EngineKey: the disk and memory cache key of one load, made of the model's
// id and the signature; safeKey is the key of the load's source data, made on first use.
package o;

import com.bumptech.glide.load.Key;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class CacheKey implements Key {
    public final String id;
    public final Key signature;
    public SafeKey safeKey;

    public CacheKey(String id, Key signature) {
        this.id = id;
        this.signature = signature;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(id.getBytes(StandardCharsets.UTF_8));
        signature.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CacheKey && id.equals(((CacheKey) o).id) && signature.equals(((CacheKey) o).signature);
    }

    @Override
    public int hashCode() {
        return 31 * id.hashCode() + signature.hashCode();
    }
}
