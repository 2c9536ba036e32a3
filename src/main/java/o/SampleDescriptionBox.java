/*
 * An "stsd" container box for mp4parser. parse reads an 8-byte preamble of 1 version byte, 3 flag
 * bytes and a 4-byte entry count, keeps the version and flags, and leaves the child boxes to
 * initContainer within contentSize minus 8. getBox writes the header, the same preamble with the
 * current child count, and the children. getSize adds the box header size to that total.
 */
package o;

import com.coremedia.iso.BoxParser;
import com.coremedia.iso.IsoTypeReader;
import com.coremedia.iso.IsoTypeWriter;
import com.googlecode.mp4parser.AbstractContainerBox;
import com.googlecode.mp4parser.DataSource;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

public final class SampleDescriptionBox extends AbstractContainerBox implements VersionedBox {
    private int flags;
    private int version;

    public SampleDescriptionBox() {
        super("stsd");
    }

    @Override
    public final void parse(DataSource dataSource, ByteBuffer byteBuffer, long contentSize, BoxParser boxFactory) throws IOException {
        int flagsLow;
        ByteBuffer buffer = ByteBuffer.allocate(8);
        dataSource.read(buffer);
        ((Buffer) buffer).rewind();
        // The signed byte is made unsigned, so a stored 0xFF reads as -1 and becomes 255.
        int value = buffer.get();
        if (value < 0) {
            value += 256;
        }
        this.version = value;
        // The 24-bit flags are the high 16 bits shifted left by 8 plus the low byte; bytes 00 01
        // 02 give 256 + 2 = 258.
        value = IsoTypeReader.readUInt16(buffer) << 8;
        flagsLow = buffer.get();
        if (flagsLow < 0) {
            flagsLow += 256;
        }
        this.flags = value + flagsLow;
        initContainer(dataSource, contentSize - 8, boxFactory);
    }

    @Override
    public final void getBox(WritableByteChannel writableByteChannel) throws IOException {
        writableByteChannel.write(getHeader());
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.put((byte) this.version);
        int value = this.flags;
        // Mirrors parse: bits 8 to 23 are written as 16 bits, then the low byte follows.
        IsoTypeWriter.writeUInt16(buffer, (value & 16777215) >> 8);
        buffer.put((byte) value);
        // The count comes from the current child list, not from the count that was read.
        buffer.putInt((int) getBoxes().size());
        ((Buffer) buffer).rewind();
        writableByteChannel.write(buffer);
        writeContainer(writableByteChannel);
    }

    @Override
    public final long getSize() {
        // Example: 100 bytes of children give 108 here, and the normal 8-byte header makes 116 in
        // total.
        long size = getContainerSize() + 8;
        // 8-byte header unless the box is large or its size needs more than 32 bits.
        return ((!this.largeBox && (size + ((long) 8)) < 4294967296L) ? 8 : 16) + size;
    }
}
