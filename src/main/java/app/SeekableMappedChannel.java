/*
 * Declares a closeable, seekable byte source that reports its size and current position, reads
 * into a ByteBuffer, and maps a region given by offset and length into a ByteBuffer.
 */
package app;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;

public interface SeekableMappedChannel extends Closeable {
    @Override // java.io.Closeable
    void close() throws IOException;

    ByteBuffer map(long offset, long length) throws IOException;

    long position() throws IOException;

    int read(ByteBuffer byteBuffer) throws IOException;

    void setPosition(long position) throws IOException;

    long size() throws IOException;
}
