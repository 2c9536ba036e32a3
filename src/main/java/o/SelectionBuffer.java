/*
 * Holds a fixed array of ByteRow cells and collects their reads into one two-dimensional byte
 * array.
 */
package o;

import java.lang.reflect.Array;

public final class SelectionBuffer {
    public final ByteRow[] cells;
    private final int cellCount;
    public int position;
    private final int unitBytes;

    public SelectionBuffer(int cellCount, int unitBytes) {
        this.cells = new ByteRow[cellCount];
        for (int i = 0; i < cellCount; i++) {
            // Each cell gets capacity (unitBytes + 4) * 17 + 1, so unitBytes 2 gives 103, while
            // the stored unitBytes becomes 34.
            this.cells[i] = new ByteRow((unitBytes + 4) * 17 + 1);
        }
        this.unitBytes = unitBytes * 17;
        this.cellCount = cellCount;
        this.position = -1;
    }

    public final byte[][] read(int count, int delay) {
        byte[][] result = (byte[][]) Array.newInstance(byte.class, new int[]{this.cellCount * delay, count * this.unitBytes});
        int unitCount = this.cellCount * delay;
        // Rows are written in reverse order, each cell repeated `delay` times.
        for (int i = 0; i < unitCount; i++) {
            // With cellCount 2 and delay 3, cells[0] fills rows 5 to 3 and cells[1] fills rows 2
            // to 0. A delay of 0 yields no rows.
            result[(unitCount - i) - 1] = this.cells[i / delay].read(count);
        }
        return result;
    }
}
