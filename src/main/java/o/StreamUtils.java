/*
 * Stream helpers. limit wraps a stream in a CappedInputStream bound to a byte count. toByteArray
 * drains a stream into one array by filling a queue of chunks and then concatenating them with
 * join. SINK holds a DiscardingOutputStream created once when the class loads.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Queue;

public final class StreamUtils
{
    private static final OutputStream SINK;
    
    public static InputStream limit(final InputStream inputStream, final long n) {
        return (InputStream)new CappedInputStream(inputStream, n);
    }
    
    /**
     * Copies the first n bytes out of the queued chunks in order. The last chunk taken may be only
     * partly filled, so only its leading bytes are copied.
     */
    private static byte[] join(final Queue<byte[]> queue, final int n) {
        final byte[] array = new byte[n];
        int n2 = n;
        while (n2 > 0) {
            final byte[] array2 = queue.remove();
            final int min = Math.min(n2, array2.length);
            System.arraycopy(array2, 0, array, n - n2, min);
            n2 -= min;
        }
        return array;
    }
    
    public static byte[] toByteArray(final InputStream inputStream) throws IOException {
        final ArrayDeque<byte[]> arrayDeque = new ArrayDeque<byte[]>(20);
        int bufferSize = 8192;
        int totalRead = 0;
        // Reads into buffers of growing size until the stream ends or the maximum array size is reached
        while (totalRead < 2147483639) {
            // Chunk sizes run 8192, 16384, 32768 and so on, each cut to the room left under
            // 2147483639, so the total never passes that limit.
            final int min = Math.min(bufferSize, 2147483639 - totalRead);
            final byte[] buffer = new byte[min];
            arrayDeque.add(buffer);
            int offset = 0;
            while (offset < min) {
                final int read = inputStream.read(buffer, offset, min - offset);
                // totalRead counts only filled bytes, so join skips the unused tail of the current
                // chunk.
                if (read == -1) {
                    return join((Queue<byte[]>)arrayDeque, totalRead);
                }
                offset += read;
                totalRead += read;
            }
            // Saturated doubling of the buffer size
            final long doubled = (long)bufferSize + bufferSize;
            if (doubled > Integer.MAX_VALUE) {
                bufferSize = Integer.MAX_VALUE;
            }
            else if (doubled < Integer.MIN_VALUE) {
                bufferSize = Integer.MIN_VALUE;
            }
            else {
                bufferSize = (int)doubled;
            }
        }
        // The size limit has been reached. One more byte means the data can't fit in a single
        // array.
        if (inputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return join((Queue<byte[]>)arrayDeque, 2147483639);
    }
    
    static {
        SINK = (OutputStream)new DiscardingOutputStream();
    }
}
