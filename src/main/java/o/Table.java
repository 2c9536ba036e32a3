/*
 * Reads a table from the ByteBuffer set by init: slot 4 holds an int count and slot 6 a vector of
 * table references. A field offset of 0 means absent and reads as 0 or null.
 */
package o;

import java.nio.ByteBuffer;

public final class Table extends TableBase {
    public final void init(int i, ByteBuffer byteBuffer) {
        setBuffer(i, byteBuffer);
    }

    public final int getCount() {
        int offset = fieldOffset(4);
        return offset != 0 ? this.buffer.getInt(offset + this.position) : 0;
    }

    public final TableReader getItem(TableReader tableReader, int i) {
        int offset = fieldOffset(6);
        // Elements are 4-byte references, so index 3 reads at the vector start plus 12, then
        // follows that reference.
        return offset != 0 ? tableReader.readAt(indirect(getOffset(offset) + (i << 2)), this.buffer) : null;
    }

    public final int getLength() {
        int offset = fieldOffset(6);
        return offset != 0 ? vectorLength(offset) : 0;
    }
}
