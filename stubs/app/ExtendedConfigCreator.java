/*
 * Unparcels an ExtendedConfig from six numbered fields and skips unknown ids; absent fields stay
 * null, false or zero.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import o.ParcelReader;

/** Stand-in for the Play-services creator of ExtendedConfig: reads the six fields it writes. */
final class ExtendedConfigCreator implements Parcelable.Creator<ExtendedConfig> {
    @Override
    public ExtendedConfig createFromParcel(Parcel p) {
        int end = ParcelReader.readObjectHeader(p);
        BaseConfig config = null;
        boolean enabled = false, strict = false;
        int[] primary = null, secondary = null;
        int count = 0;
        while (p.dataPosition() < end) {
            int h = ParcelReader.readHeader(p);
            switch (ParcelReader.getFieldId(h)) {
                case 1: config = ParcelReader.readParcelable(p, h, BaseConfig.CREATOR); break;
                case 2: enabled = ParcelReader.readBoolean(p, h); break;
                case 3: strict = ParcelReader.readBoolean(p, h); break;
                case 4: primary = SafeParcelReader.createIntArray(p, h); break;
                case 5: count = ParcelReader.readInt(p, h); break;
                case 6: secondary = SafeParcelReader.createIntArray(p, h); break;
                default: ParcelReader.skipField(p, h);
            }
        }
        ParcelReader.ensureAtEnd(p, end);
        return new ExtendedConfig(config, enabled, strict, primary, count, secondary);
    }

    @Override
    public ExtendedConfig[] newArray(int n) {
        return new ExtendedConfig[n];
    }
}
