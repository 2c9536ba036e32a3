package o;

import java.nio.ByteBuffer;

/** Stand-in for the flatbuffers table base of emoji2's metadata: field lookups through the table's vtable. */
public class TableBase {
    protected ByteBuffer buffer;
    protected int position;
    private int vtableStart;
    private int vtableSize;

    protected void setBuffer(int position, ByteBuffer buffer) {
        this.buffer = buffer;
        this.position = position;
        vtableStart = position - buffer.getInt(position);
        vtableSize = buffer.getShort(vtableStart);
    }

    /** Offset of a field from the table start, 0 when the table lacks it. */
    protected int fieldOffset(int vtableOffset) {
        return vtableOffset < vtableSize ? buffer.getShort(vtableStart + vtableOffset) : 0;
    }

    protected int indirect(int offset) {
        return offset + buffer.getInt(offset);
    }

    /** Start of the elements of the vector whose field offset is given. */
    protected int getOffset(int fieldOffset) {
        int at = fieldOffset + position;
        return at + buffer.getInt(at) + 4;
    }

    protected int vectorLength(int fieldOffset) {
        int at = fieldOffset + position;
        return buffer.getInt(at + buffer.getInt(at));
    }
}
