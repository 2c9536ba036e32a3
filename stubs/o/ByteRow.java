// Stand-in for zxing's PDF417 BarcodeRow (package-private in served zxing): one row of modules;
// read gives it with each module repeated scale times.
package o;

final class ByteRow {
    private final byte[] row;

    ByteRow(int width) {
        this.row = new byte[width];
    }

    byte[] read(int scale) {
        byte[] output = new byte[row.length * scale];
        for (int i = 0; i < output.length; i++) {
            output[i] = row[i / scale];
        }
        return output;
    }
}
