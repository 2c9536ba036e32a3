package app;

import android.os.Parcel;
import android.os.Parcelable;
import o.ParcelReader;
import o.ParcelWriter;

/** Stand-in for Play services' root telemetry settings: a version, two flags and two ints, kept by BaseConfigHolder. */
public final class BaseConfig extends BaseParcelable {
    public static final Parcelable.Creator<BaseConfig> CREATOR = new Parcelable.Creator<BaseConfig>() {
        @Override
        public BaseConfig createFromParcel(Parcel p) {
            int end = ParcelReader.readObjectHeader(p);
            int[] v = new int[6];
            while (p.dataPosition() < end) {
                int h = ParcelReader.readHeader(p);
                int id = ParcelReader.getFieldId(h);
                if (id >= 1 && id <= 5) v[id] = ParcelReader.readInt(p, h); else ParcelReader.skipField(p, h);
            }
            ParcelReader.ensureAtEnd(p, end);
            return new BaseConfig(v[1], v[2] != 0, v[3] != 0, v[4], v[5]);
        }

        @Override
        public BaseConfig[] newArray(int n) {
            return new BaseConfig[n];
        }
    };
    public final int version;
    /**
     * These four values are written to the parcel but cannot be read back. Only version is exposed
     * here, while Play services' root telemetry settings have a getter for every value.
     */
    private final boolean first, second;
    private final int third, fourth;

    public BaseConfig(int version, boolean first, boolean second, int third, int fourth) {
        this.version = version;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = ParcelWriter.beginObject(p);
        ParcelWriter.writeInt(p, 1, version);
        ParcelWriter.writeBoolean(p, 2, first);
        ParcelWriter.writeBoolean(p, 3, second);
        ParcelWriter.writeInt(p, 4, third);
        ParcelWriter.writeInt(p, 5, fourth);
        ParcelWriter.endObject(p, start);
    }
}
