package o;

import java.nio.ByteBuffer;

/** Stand-in for emoji2's metadata item: a flatbuffers table read at a given position. */
public class TableReader extends TableBase {
    public TableReader readAt(int position, ByteBuffer buffer) {
        setBuffer(position, buffer);
        return this;
    }
}
