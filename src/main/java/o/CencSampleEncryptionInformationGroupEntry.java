/*
 * Reads and writes a "seig" sample group entry through the mp4parser GroupEntry contract. parse()
 * reads the encrypted flag, IV size and 16-byte key id from the buffer's current position. get()
 * writes the same fields back into a new 20-byte buffer. equals and hashCode compare all three
 * fields.
 */
package o;

import com.coremedia.iso.IsoTypeReader;
import com.coremedia.iso.IsoTypeWriter;
import com.googlecode.mp4parser.boxes.mp4.samplegrouping.GroupEntry;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

public final class CencSampleEncryptionInformationGroupEntry extends GroupEntry {
    private boolean isEncrypted;
    private byte ivSize;
    private UUID kid;

    @Override
    public final String getType() {
        return "seig";
    }

    @Override
    public final void parse(ByteBuffer byteBuffer) {
        int i;
        // 24-bit unsigned flag: high 16 bits, then the low byte
        i = (IsoTypeReader.readUInt16(byteBuffer) << 8);
        int b = byteBuffer.get();
        // Only a 24-bit value of exactly 1 counts as encrypted: bytes 00 00 01 give (0 << 8) + 1 =
        // 1.
        this.isEncrypted = (1 == i + ((b < 0) ? (b + 256) : b));
        i = byteBuffer.get();
        this.ivSize = (byte)((i < 0) ? (i + 256) : i);
        // The key id is taken as two big-endian longs, most significant half first.
        final byte[] array = new byte[16];
        byteBuffer.get(array);
        final ByteBuffer wrap = ByteBuffer.wrap(array);
        wrap.order(ByteOrder.BIG_ENDIAN);
        this.kid = new UUID(wrap.getLong(), wrap.getLong());
    }

    @Override
    public final ByteBuffer get() {
        final ByteBuffer allocate = ByteBuffer.allocate(20);
        // n is 1 or 0, and the mask keeps it within the 24 bits written below.
        final int n = (this.isEncrypted ? 1 : 0) & 0xFFFFFF;
        // 24-bit flag: high 16 bits, then the low byte
        IsoTypeWriter.writeUInt16(allocate, n >> 8);
        allocate.put((byte)n);
        if (this.isEncrypted) {
            allocate.put((byte)this.ivSize);
            final UUID kid = this.kid;
            final long mostSignificantBits = kid.getMostSignificantBits();
            final long leastSignificantBits = kid.getLeastSignificantBits();
            final byte[] array = new byte[16];
            for (int i = 0; i < 8; ++i) {
                // Byte i takes bits shifted right by 56 - 8i, so the most significant byte comes
                // first.
                array[i] = (byte)(mostSignificantBits >>> (7 - i << 3));
            }
            for (int j = 8; j < 16; ++j) {
                // Here the shift count is negative, but Java masks long shift counts to 6 bits, so
                // j = 8 gives -8, which acts as 56, and j = 15 gives 0.
                array[j] = (byte)(leastSignificantBits >>> (7 - j << 3));
            }
            allocate.put(array);
        }
        else {
            // IV size and key id left zeroed
            allocate.put(new byte[17]);
        }
        ((Buffer) allocate).rewind();
        // Both branches fill all 20 bytes, and the rewind lets callers read from position 0.
        return allocate;
    }

    @Override
    public final String toString() {
        return "CencSampleEncryptionInformationGroupEntry{isEncrypted=" + this.isEncrypted + ", ivSize=" + this.ivSize + ", kid=" + this.kid + '}';
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final CencSampleEncryptionInformationGroupEntry cencSampleEncryptionInformationGroupEntry = (CencSampleEncryptionInformationGroupEntry)o;
        // kid may be null before parse(), so null is compared to null explicitly.
        return this.isEncrypted == cencSampleEncryptionInformationGroupEntry.isEncrypted && this.ivSize == cencSampleEncryptionInformationGroupEntry.ivSize && ((this.kid != null) ? this.kid.equals(cencSampleEncryptionInformationGroupEntry.kid) : (cencSampleEncryptionInformationGroupEntry.kid == null));
    }

    @Override
    public final int hashCode() {
        return (((this.isEncrypted ? 7 : 19) * 31 + this.ivSize) * 31 + ((this.kid != null) ? this.kid.hashCode() : 0));
    }
}
