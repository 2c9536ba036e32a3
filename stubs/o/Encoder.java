// Stand-in for Glide 3's Encoder: writes one value to a stream, true when it was written.
package o;

import java.io.OutputStream;

public interface Encoder<T> {
    boolean encode(T data, OutputStream os);
}
