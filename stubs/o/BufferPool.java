// Name under which the tree's PooledByteArrayOutputStream reaches Volley's ByteArrayPool: a thin
// class over the served one, with getBuffer/returnBuffer for its getBuf/returnBuf.
package o;

import com.android.volley.toolbox.ByteArrayPool;

public class BufferPool extends ByteArrayPool {
    public BufferPool(int sizeLimit) {
        super(sizeLimit);
    }

    public byte[] getBuffer(int len) {
        return getBuf(len);
    }

    public void returnBuffer(byte[] buf) {
        returnBuf(buf);
    }
}
