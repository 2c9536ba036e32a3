/*
 * Plain mutable record for the fields of an AVC decoder configuration: profile, compatibility and
 * level values, NAL length size, chroma format and bit depths, their reserved padding values, and
 * the sequence, picture and extension parameter set NAL units as byte arrays. The constructor
 * fills in defaults and empty lists, and callers then read and write the public fields directly.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public final class AvcDecoderConfigurationRecord {
    public int avcLevelIndication;
    public int avcProfileIndication;
    public int bitDepthChromaMinus8;
    public int bitDepthChromaMinus8PaddingBits;
    public int bitDepthLumaMinus8;
    public int bitDepthLumaMinus8PaddingBits;
    public int chromaFormat;
    public int chromaFormatPaddingBits;
    public int configurationVersion;
    public boolean hasExts;
    public int lengthSizeMinusOne;
    public int lengthSizeMinusOnePaddingBits;
    public int numberOfSequenceParameterSetsPaddingBits;
    /**
     * The constructor creates this and the other two lists empty, so each starts non-null; every
     * entry holds the raw bytes of one NAL unit.
     */
    public List<byte[]> pictureParameterSetNALUnits;
    public int profileCompatibility;
    public List<byte[]> sequenceParameterSetExtNALUnits;
    public List<byte[]> sequenceParameterSetNALUnits;

    @Override
    public final String toString() {
        // Prints only the scalar fields; the three NAL unit lists are left out.
        return "AvcDecoderConfigurationRecord{configurationVersion=" + this.configurationVersion + ", avcProfileIndication=" + this.avcProfileIndication + ", profileCompatibility=" + this.profileCompatibility + ", avcLevelIndication=" + this.avcLevelIndication + ", lengthSizeMinusOne=" + this.lengthSizeMinusOne + ", hasExts=" + this.hasExts + ", chromaFormat=" + this.chromaFormat + ", bitDepthLumaMinus8=" + this.bitDepthLumaMinus8 + ", bitDepthChromaMinus8=" + this.bitDepthChromaMinus8 + ", lengthSizeMinusOnePaddingBits=" + this.lengthSizeMinusOnePaddingBits + ", numberOfSequenceParameterSetsPaddingBits=" + this.numberOfSequenceParameterSetsPaddingBits + ", chromaFormatPaddingBits=" + this.chromaFormatPaddingBits + ", bitDepthLumaMinus8PaddingBits=" + this.bitDepthLumaMinus8PaddingBits + ", bitDepthChromaMinus8PaddingBits=" + this.bitDepthChromaMinus8PaddingBits + '}';
    }

    public AvcDecoderConfigurationRecord() {
        this.sequenceParameterSetNALUnits = new ArrayList<>();
        this.pictureParameterSetNALUnits = new ArrayList<>();
        this.hasExts = true;
        this.chromaFormat = 1;
        this.bitDepthLumaMinus8 = 0;
        this.bitDepthChromaMinus8 = 0;
        this.sequenceParameterSetExtNALUnits = new ArrayList<>();
        // The defaults 63, 7 and 31 are all ones in six, three and five bits respectively.
        this.lengthSizeMinusOnePaddingBits = 63;
        this.numberOfSequenceParameterSetsPaddingBits = 7;
        this.chromaFormatPaddingBits = 31;
        this.bitDepthLumaMinus8PaddingBits = 31;
        this.bitDepthChromaMinus8PaddingBits = 31;
    }
}
