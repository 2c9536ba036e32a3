/*
 * Holds shared tables and checksum logic for one-dimensional barcode readers built on ZXing's
 * OneDReader. These are start and middle guard patterns, ten four-element width patterns, and a
 * twenty-entry table that also holds their mirrored forms. isValidChecksum checks a mod-10 check
 * digit over a string of digits.
 */
package o;

import com.google.zxing.ChecksumException;
import com.google.zxing.oned.OneDReader;

public abstract class PatternTables extends OneDReader {
  static final int[] START_PATTERN = new int[]{1, 1, 1};
  static final int[] MIDDLE_PATTERN = new int[]{1, 1, 1, 1, 1};
  /**
   * Each row lists four widths that always sum to 7, as in 3 + 2 + 1 + 1.
   */
  static final int[][] PATTERNS = new int[][]{{3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2}, {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}};
  static final int[][] REVERSED_PATTERNS = new int[20][];

  // The first ten entries are the plain patterns, the next ten their mirrored forms.
  static {
    System.arraycopy(PATTERNS, 0, REVERSED_PATTERNS, 0, 10);

    for(int index = 10; index < 20; ++index) {
      int[] pattern = PATTERNS[index - 10];
      int[] reversed = new int[pattern.length];

      for(int position = 0; position < pattern.length; ++position) {
        // Copies from the end, so {3, 2, 1, 1} becomes {1, 1, 2, 3} at index 10.
        reversed[position] = pattern[pattern.length - position - 1];
      }

      REVERSED_PATTERNS[index] = reversed;
    }

  }

  private final StringBuilder builder = new StringBuilder(20);
  private final ExtensionSupport anchor = new ExtensionSupport();
  private final ManufacturerSupport listener = new ManufacturerSupport();

  protected PatternTables() {
  }

  /** Checks the mod-10 check digit, weighting every second digit from the right by three. */
  static boolean isValidChecksum(CharSequence digits) throws ChecksumException {
    int length = digits.length();
    // An empty string is reported invalid rather than raising an exception.
    if (length == 0) {
      return false;
    } else {
      int sum = 0;

      // Starts one left of the rightmost digit, which gets weight one in the second loop. For
      // "17", '1' gives 3 and '7' adds 7, so the total 10 passes.
      for(int position = length - 2; position >= 0; position -= 2) {
        // Subtracting 48, the code of '0', maps digit characters to 0 to 9, and any other
        // character raises a ChecksumException.
        int digit = digits.charAt(position) - 48;
        if (digit < 0 || digit > 9) {
          throw ChecksumException.getChecksumInstance();
        }

        sum += digit;
      }

      int total = sum * 3;

      for(int position = length - 1; position >= 0; position -= 2) {
        int digit = digits.charAt(position) - 48;
        if (digit < 0 || digit > 9) {
          throw ChecksumException.getChecksumInstance();
        }

        total += digit;
      }

      return total % 10 == 0;
    }
  }
}
