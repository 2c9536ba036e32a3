// Stand-in for zxing's Writer, with the one encode form the tree's QrMatrixWriter implements
// (served zxing's Writer also asks for the form without hints).
package common;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

public interface BarcodeWriter {
    BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException;
}
