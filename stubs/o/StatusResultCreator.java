package o;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import java.util.List;

/** Stand-in for the Play-services creator of StatusResult: reads the fields StatusResult writes (1: names, 2: name). */
final class StatusResultCreator implements Parcelable.Creator<StatusResult> {
    @Override
    public StatusResult createFromParcel(Parcel p) {
        int end = ParcelReader.readObjectHeader(p);
        List<String> names = null;
        String name = null;
        while (p.dataPosition() < end) {
            int h = ParcelReader.readHeader(p);
            switch (ParcelReader.getFieldId(h)) {
                case 1: names = SafeParcelReader.createStringList(p, h); break;
                case 2: name = ParcelReader.readString(p, h); break;
                default: ParcelReader.skipField(p, h);
            }
        }
        ParcelReader.ensureAtEnd(p, end);
        return new StatusResult(names, name);
    }

    @Override
    public StatusResult[] newArray(int n) {
        return new StatusResult[n];
    }
}
