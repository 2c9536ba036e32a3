// Stand-in for Glide 3's RecyclableBufferedInputStream: a buffered stream that reads into the
// array it is given.
package o;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class BufferedByteStream extends BufferedInputStream {
    public BufferedByteStream(InputStream in, byte[] buffer) {
        super(in, buffer.length);
        this.buf = buffer;
    }
}
