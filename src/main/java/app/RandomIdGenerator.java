/*
 * Builds a 22-character URL-safe Base64 id from a random UUID, fixing the first byte's upper bits.
 */
package app;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class RandomIdGenerator {

    private static final byte UUID_VERSION_BITS = Byte.parseByte("01110000", 2);
    private static final byte LOW_NIBBLE_MASK = Byte.parseByte("00001111", 2);

    public static String generateId() {
        UUID uuid = UUID.randomUUID();

        // One byte beyond the UUID's 16 holds the copied first byte.
        ByteBuffer byteBuffer = ByteBuffer.wrap(new byte[17]);
        byteBuffer.putLong(uuid.getMostSignificantBits());
        byteBuffer.putLong(uuid.getLeastSignificantBits());

        byte[] array = byteBuffer.array();
        // Keep the original first byte in the spare last slot, then force a fixed 4-bit prefix.
        array[16] = array[0];

        // E.g. 0xAB becomes 0x7B.
        array[0] = (byte) ((array[0] & LOW_NIBBLE_MASK) | UUID_VERSION_BITS);

        byte[] encoded = Base64.encode(array, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

        String id = new String(encoded, Charset.defaultCharset());

        // Seventeen bytes encode to 23 characters; the first 22 keep the top four bits of the
        // copied byte, which are the bits overwritten above.
        return id.substring(0, 22);
    }
}
