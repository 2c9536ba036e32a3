/*
 * ByteArrayOutputStream whose backing arrays are borrowed from a BufferPool and handed back to it,
 * growing by swapping one pooled buffer for a larger one.
 */
package o;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    private final BufferPool pool;

    public PooledByteArrayOutputStream(BufferPool bufferPool, int size) {
        this.pool = bufferPool;
        // The first buffer is at least 256 bytes, so a requested size of 10 still asks the pool
        // for 256.
        this.buf = bufferPool.getBuffer(Math.max(size, 256));
    }

    @Override
    public final void close() throws IOException {
        this.pool.returnBuffer(this.buf);
        // Clearing buf means no write may follow close.
        this.buf = null;
        super.close();
    }

    @Override
    public final void finalize() {
        this.pool.returnBuffer(this.buf);
    }

    // Swaps in a larger pooled buffer (twice the needed size) when the data would not fit.
    private void ensureCapacity(int length) {
        if (this.count + length > this.buf.length) {
            // With count 200, a 100-byte write and a 256-byte buffer, 300 exceeds 256, so 600
            // bytes are requested, the 200 bytes copied and the old buffer returned.
            byte[] newBuf = this.pool.getBuffer((this.count + length) << 1);
            System.arraycopy(this.buf, 0, newBuf, 0, this.count);
            this.pool.returnBuffer(this.buf);
            this.buf = newBuf;
        }
    }

    @Override
    public final synchronized void write(byte[] buffer, int offset, int length) {
        // Capacity is ensured first so the base write never has to grow its own array outside the
        // pool.
        ensureCapacity(length);
        super.write(buffer, offset, length);
    }

    @Override
    public final synchronized void write(int oneByte) {
        ensureCapacity(1);
        super.write(oneByte);
    }
}
