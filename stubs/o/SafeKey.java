// Stand-in for Glide 3's OriginalKey: the disk cache key of a load's source data, made of the
// model's id and the signature.
package o;

import com.bumptech.glide.load.Key;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class SafeKey implements Key {
    private final String id;
    private final Key signature;

    public SafeKey(String id, Key signature) {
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
        return o instanceof SafeKey && id.equals(((SafeKey) o).id) && signature.equals(((SafeKey) o).signature);
    }

    @Override
    public int hashCode() {
        return 31 * id.hashCode() + signature.hashCode();
    }
}
