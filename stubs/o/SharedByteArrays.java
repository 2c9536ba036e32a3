// Stand-in for Glide 3's ByteArrayPool: one shared pool of 64 KB arrays that decoders borrow and
// hand back.
package o;

import java.util.ArrayDeque;

public final class SharedByteArrays {
    private static final int SIZE = 64 * 1024;
    private static final int MAX_POOLED = 32;
    private static final SharedByteArrays POOL = new SharedByteArrays();
    private final ArrayDeque<byte[]> arrays = new ArrayDeque<>();

    public static SharedByteArrays get() {
        return POOL;
    }

    public synchronized byte[] getBytes() {
        byte[] bytes = arrays.poll();
        return bytes != null ? bytes : new byte[SIZE];
    }

    public synchronized void releaseBytes(byte[] bytes) {
        if (bytes.length == SIZE && arrays.size() < MAX_POOLED) {
            arrays.offer(bytes);
        }
    }
}
