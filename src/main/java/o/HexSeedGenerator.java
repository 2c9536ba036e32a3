/*
 * Builds a 32-character lowercase hex string once, in the constructor, from the current clock. The
 * millisecond time is written as hex and padded with zeros to 128 hex digits. Those digits are
 * split into sixteen 32-bit words, mixed by the Salsa20 rounds, added back to the input words and
 * printed as hex. Only the first four words end up in result.
 */
package o;

final class HexSeedGenerator {
    String result;

    public HexSeedGenerator() {
        this.result = null;
        int[] inputArr = new int[16];
        // Worked example: if the time prints as the 11 digits abcdef01234, the loops below yield
        // the words 0xabcdef01 and 0x23400000, followed by fourteen zero words.
        StringBuilder sb = new StringBuilder(Long.toHexString(System.currentTimeMillis()));
        int len = sb.length();
        // Pads to exactly 128 hex digits, which the chunk loop below needs in order to read
        // sixteen 8-digit slices.
        for (int i = 0; i < 128 - len; i++) {
            sb.append('0');
        }
        for (int i = 0; i < 128; i += 8) {
            // Each slice is parsed as a long because values up to 0xffffffff overflow int parsing.
            // The cast then keeps the low 32 bits, so 0xabcdef01 becomes a negative int.
            inputArr[i / 8] = (int) Long.parseLong(sb.substring(i, i + 8), 16);
        }
        int[] outputArr = new int[16];
        int[] x = new int[16];
        for (int i = 0; i < 16; i++) {
            x[i] = inputArr[i];
        }
        // Salsa20 core: 10 double rounds (column round, then row round)
        for (int u = 20; u > 0; u -= 2) {
            // Each step is a 32-bit left rotation of a wrapped int sum, written as a shift left by
            // k ORed with an unsigned shift right by 32 minus k. The variable u only counts
            // rounds, two per pass.
            x[4] = x[4] ^ (((x[0] + x[12]) << 7) | ((x[0] + x[12]) >>> 25));
            x[8] = x[8] ^ (((x[0] + x[4]) << 9) | ((x[0] + x[4]) >>> 23));
            x[12] = x[12] ^ (((x[4] + x[8]) << 13) | ((x[4] + x[8]) >>> 19));
            x[0] = x[0] ^ (((x[8] + x[12]) << 18) | ((x[8] + x[12]) >>> 14));
            x[9] = x[9] ^ (((x[5] + x[1]) << 7) | ((x[5] + x[1]) >>> 25));
            x[13] = x[13] ^ (((x[5] + x[9]) << 9) | ((x[5] + x[9]) >>> 23));
            x[1] = x[1] ^ (((x[9] + x[13]) << 13) | ((x[9] + x[13]) >>> 19));
            x[5] = x[5] ^ (((x[1] + x[13]) << 18) | ((x[1] + x[13]) >>> 14));
            x[14] = (((x[10] + x[6]) << 7) | ((x[10] + x[6]) >>> 25)) ^ x[14];
            x[2] = (((x[14] + x[10]) << 9) | ((x[14] + x[10]) >>> 23)) ^ x[2];
            x[6] = x[6] ^ (((x[2] + x[14]) << 13) | ((x[2] + x[14]) >>> 19));
            x[10] = x[10] ^ (((x[6] + x[2]) << 18) | ((x[6] + x[2]) >>> 14));
            x[3] = (((x[11] + x[15]) << 7) | ((x[11] + x[15]) >>> 25)) ^ x[3];
            x[7] = x[7] ^ (((x[3] + x[15]) << 9) | ((x[3] + x[15]) >>> 23));
            x[11] = x[11] ^ (((x[7] + x[3]) << 13) | ((x[7] + x[3]) >>> 19));
            x[15] = x[15] ^ (((x[11] + x[7]) << 18) | ((x[11] + x[7]) >>> 14));
            x[1] = x[1] ^ (((x[0] + x[3]) << 7) | ((x[0] + x[3]) >>> 25));
            x[2] = x[2] ^ (((x[0] + x[1]) << 9) | ((x[0] + x[1]) >>> 23));
            x[3] = x[3] ^ (((x[1] + x[2]) << 13) | ((x[1] + x[2]) >>> 19));
            x[0] = x[0] ^ (((x[2] + x[3]) << 18) | ((x[2] + x[3]) >>> 14));
            x[6] = x[6] ^ (((x[5] + x[4]) << 7) | ((x[5] + x[4]) >>> 25));
            x[7] = x[7] ^ (((x[5] + x[6]) << 9) | ((x[5] + x[6]) >>> 23));
            x[4] = x[4] ^ (((x[6] + x[7]) << 13) | ((x[6] + x[7]) >>> 19));
            x[5] = x[5] ^ (((x[7] + x[4]) << 18) | ((x[7] + x[4]) >>> 14));
            x[11] = x[11] ^ (((x[10] + x[9]) << 7) | ((x[10] + x[9]) >>> 25));
            x[8] = x[8] ^ (((x[10] + x[11]) << 9) | ((x[10] + x[11]) >>> 23));
            x[9] = x[9] ^ (((x[11] + x[8]) << 13) | ((x[11] + x[8]) >>> 19));
            x[10] = x[10] ^ (((x[8] + x[9]) << 18) | ((x[8] + x[9]) >>> 14));
            x[12] = (((x[15] + x[14]) << 7) | ((x[15] + x[14]) >>> 25)) ^ x[12];
            x[13] = (((x[15] + x[12]) << 9) | ((x[15] + x[12]) >>> 23)) ^ x[13];
            x[14] = x[14] ^ (((x[13] + x[12]) << 13) | ((x[13] + x[12]) >>> 19));
            x[15] = x[15] ^ (((x[13] + x[14]) << 18) | ((x[13] + x[14]) >>> 14));
        }
        for (int i = 0; i < 16; i++) {
            // Feed-forward: adds each original word to its mixed word, and int addition wraps
            // modulo 2^32.
            outputArr[i] = inputArr[i] + x[i];
        }
        int tmp;
        StringBuilder candidate = new StringBuilder();
        // Writes each word as eight hex digits, most significant nibble first. Masking with 15
        // after the signed shift keeps negative words from producing out-of-range indexes.
        for (int i = 0; i < 16; i++) {
            tmp = outputArr[i];
            candidate.append("0123456789abcdef".charAt((tmp >> 28) & 15));
            candidate.append("0123456789abcdef".charAt((tmp >> 24) & 15));
            candidate.append("0123456789abcdef".charAt((tmp >> 20) & 15));
            candidate.append("0123456789abcdef".charAt((tmp >> 16) & 15));
            candidate.append("0123456789abcdef".charAt((tmp >> 12) & 15));
            candidate.append("0123456789abcdef".charAt((tmp >> 8) & 15));
            candidate.append("0123456789abcdef".charAt((tmp >> 4) & 15));
            candidate.append("0123456789abcdef".charAt(tmp & 15));
        }
        // Keeps 32 of the 128 digits, which are the digits of the first four output words.
        this.result = candidate.substring(0, 32);
    }
}
