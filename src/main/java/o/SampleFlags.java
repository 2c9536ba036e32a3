/*
 * Converts between a 32-bit sample-flags word and its bit fields: the ByteBuffer constructor
 * splits the word, and write packs it back. From the high bit, the layout is 4 reserved bits, then
 * 2 bits each for leading, depends-on, depended-on and redundancy, 3 padding bits, a 1-bit
 * different-sample flag and a 16-bit degradation priority. equals and hashCode cover all eight
 * fields.
 */
package o;

import java.nio.ByteBuffer;

public final class SampleFlags {
    /**
     * Each field holds one bit group of the word. The shifted masks cap them at 15, 3 or 7, so the
     * byte casts never lose bits.
     */
    private byte reserved;
    private byte isLeading;
    private byte dependsOn;
    private byte isDependedOn;
    private byte hasRedundancy;
    private byte paddingValue;
    private int degradationPriority;
    public boolean isDifferentSample;

    /**
     * Leaves every field zero, so write then emits a zero word.
     */
    public SampleFlags() {
    }

    public SampleFlags(ByteBuffer byteBuffer) {
        long j = (long) byteBuffer.getInt();
        // read the 32-bit field as unsigned
        if (j < 0) {
            j += 4294967296L;
        }
        // For example, the word 0x01010000 gives reserved 0, isLeading 0, dependsOn 1 (bits
        // 25-24), isDependedOn 0, hasRedundancy 0, paddingValue 0, isDifferentSample true (bit 16)
        // and degradationPriority 0.
        this.reserved = (byte) ((int) ((j & -268435456) >> 28));
        this.isLeading = (byte) ((int) ((j & 201326592) >> 26));
        this.dependsOn = (byte) ((int) ((j & 50331648) >> 24));
        this.isDependedOn = (byte) ((int) ((j & 12582912) >> 22));
        this.hasRedundancy = (byte) ((int) ((j & 3145728) >> 20));
        this.paddingValue = (byte) ((int) ((j & 917504) >> 17));
        this.isDifferentSample = ((j & 65536) >> 16) > 0;
        this.degradationPriority = (int) (j & 65535);
    }

    public final void write(ByteBuffer byteBuffer) {
        boolean differentSample = this.isDifferentSample;
        // Each field is shifted back to its position and ORed in without masking. The values must
        // already fit their widths, for example a priority no higher than 65535, or they overlap
        // neighbouring groups.
        byteBuffer.putInt((int) ((long) ((this.reserved << 28) | (this.isLeading << 26) | (this.dependsOn << 24) | (this.isDependedOn << 22) | (this.hasRedundancy << 20) | (this.paddingValue << 17) | ((differentSample ? 1 : 0) << 16) | this.degradationPriority)));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SampleFlags{reserved=");
        sb.append(this.reserved);
        sb.append(", isLeading=");
        sb.append(this.isLeading);
        sb.append(", depOn=");
        sb.append(this.dependsOn);
        sb.append(", isDepOn=");
        sb.append(this.isDependedOn);
        sb.append(", hasRedundancy=");
        sb.append(this.hasRedundancy);
        sb.append(", padValue=");
        sb.append(this.paddingValue);
        sb.append(", isDiffSample=");
        sb.append(this.isDifferentSample);
        sb.append(", degradPrio=");
        sb.append(this.degradationPriority);
        sb.append('}');
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Compares all eight fields, though not in layout order, so equality matches the field set
        // hashed below.
        SampleFlags drawable = (SampleFlags) obj;
        if (this.isLeading != drawable.isLeading) {
            return false;
        }
        if (this.reserved != drawable.reserved) {
            return false;
        }
        if (this.degradationPriority != drawable.degradationPriority) {
            return false;
        }
        if (this.dependsOn != drawable.dependsOn) {
            return false;
        }
        if (this.hasRedundancy != drawable.hasRedundancy) {
            return false;
        }
        if (this.isDependedOn != drawable.isDependedOn) {
            return false;
        }
        if (this.isDifferentSample != drawable.isDifferentSample) {
            return false;
        }
        return this.paddingValue == drawable.paddingValue;
    }

    public final int hashCode() {
        // Folds the fields in layout order with the multiplier 31, counting the flag as 1 or 0.
        return (((((((((((((this.reserved * 31) + this.isLeading) * 31) + this.dependsOn) * 31) + this.isDependedOn) * 31) + this.hasRedundancy) * 31) + this.paddingValue) * 31) + (this.isDifferentSample ? 1 : 0)) * 31) + this.degradationPriority;
    }
}
