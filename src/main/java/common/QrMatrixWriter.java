/*
 * Encodes a non-empty string as a QR code into a BitMatrix at least as large as the requested
 * size. The error-correction level and margin come from the hints, or default to L and 4. The
 * zxing Encoder builds the module grid. Each module is then scaled by one whole-number factor and
 * drawn into the output.
 */
package common;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;

import java.util.Map;

public final class QrMatrixWriter implements BarcodeWriter {
    @Override
    public final BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        // A null contents fails here with a NullPointerException from isEmpty.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (format != BarcodeFormat.QR_CODE) {
            StringBuilder sb = new StringBuilder();
            sb.append("Can only encode QR_CODE, but got ");
            sb.append(format);
            throw new IllegalArgumentException(sb.toString());
        } else if (width < 0 || height < 0) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Requested dimensions are too small: ");
            sb2.append(width);
            sb2.append('x');
            sb2.append(height);
            throw new IllegalArgumentException(sb2.toString());
        } else {
            ErrorCorrectionLevel level = ErrorCorrectionLevel.L;
            int margin = 4;
            if (hints != null) {
                // Hint values are cast directly, so a value of the wrong type throws
                // ClassCastException.
                ErrorCorrectionLevel requestedLevel = (ErrorCorrectionLevel) hints.get(EncodeHintType.ERROR_CORRECTION);
                if (requestedLevel != null) {
                    level = requestedLevel;
                }
                Integer requestedMargin = (Integer) hints.get(EncodeHintType.MARGIN);
                if (requestedMargin != null) {
                    margin = requestedMargin.intValue();
                }
            }
            ByteMatrix input = Encoder.encode(contents, level, hints).getMatrix();
            if (input != null) {
                int inputWidth = input.getWidth();
                int inputHeight = input.getHeight();
                // The margin applies on both sides, so a 21-module code with margin 4 pads to 29.
                int quietZone = margin << 1;
                int paddedWidth = inputWidth + quietZone;
                int paddedHeight = quietZone + inputHeight;
                int outputWidth = Math.max(width, paddedWidth);
                int outputHeight = Math.max(height, paddedHeight);
                // Scale each module by the same factor and center the code in the output.
                int multiple = Math.min(outputWidth / paddedWidth, outputHeight / paddedHeight);
                // Padding is measured against the unpadded code, so the quiet zone comes from
                // leftover space: with 100x100 requested and 29 padded, the multiple is 3 and the
                // left padding is (100 - 63) / 2 = 18.
                int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
                int topPadding = (outputHeight - (inputHeight * multiple)) / 2;
                BitMatrix output = new BitMatrix(outputWidth, outputHeight);
                int inputY = 0;
                while (inputY < inputHeight) {
                    int inputX = 0;
                    int outputX = leftPadding;
                    while (inputX < inputWidth) {
                        // Only modules equal to 1 are drawn; all other pixels stay unset.
                        if (input.get(inputX, inputY) == 1) {
                            output.setRegion(outputX, topPadding, multiple, multiple);
                        }
                        inputX++;
                        outputX += multiple;
                    }
                    inputY++;
                    // topPadding doubles as the running output row, advancing one scaled module
                    // per input row.
                    topPadding += multiple;
                }
                return output;
            }
            // Reached only when the encoder returned no matrix.
            throw new IllegalStateException();
        }
    }
}
