// Stand-in for the limiting stream of the tree's StreamUtils.limit: reads at most the given number
// of bytes from the stream it wraps.
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class CappedInputStream extends FilterInputStream {
    private long left;

    CappedInputStream(InputStream in, long limit) {
        super(in);
        this.left = limit;
    }

    @Override
    public int read() throws IOException {
        if (left == 0) {
            return -1;
        }
        int result = in.read();
        if (result != -1) {
            left--;
        }
        return result;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (left == 0) {
            return -1;
        }
        int result = in.read(b, off, (int) Math.min(len, left));
        if (result != -1) {
            left -= result;
        }
        return result;
    }
}
