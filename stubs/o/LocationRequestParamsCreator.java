// Stand-in for Play services location's parcel creator of o.LocationRequestParams (not served
// under this name): reads back the fields that LocationRequestParams.writeToParcel writes; the
// clients are the identities the request is made for.
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationRequest;

import java.util.List;

final class LocationRequestParamsCreator implements Parcelable.Creator<LocationRequestParams> {
    @Override
    public LocationRequestParams createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        LocationRequest request = null;
        List clients = LocationRequestParams.EMPTY_CLIENTS;
        String tag = null;
        String moduleId = null;
        String attributionTag = null;
        boolean[] flags = new boolean[6];
        long durationMillis = Long.MAX_VALUE;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int id = ParcelReader.getFieldId(header);
            switch (id) {
                case 1:
                    request = ParcelReader.createParcelable(parcel, header, LocationRequest.CREATOR);
                    break;
                case 5:
                    clients = SafeParcelReader.createTypedList(parcel, header, ClientIdentity.CREATOR);
                    break;
                case 6:
                    tag = ParcelReader.createString(parcel, header);
                    break;
                case 10:
                    moduleId = ParcelReader.createString(parcel, header);
                    break;
                case 13:
                    attributionTag = ParcelReader.createString(parcel, header);
                    break;
                case 14:
                    durationMillis = SafeParcelReader.readLong(parcel, header);
                    break;
                case 7:
                case 8:
                case 9:
                    flags[id - 7] = ParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                case 12:
                    flags[id - 8] = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new LocationRequestParams(request, clients, tag, flags[0], flags[1], flags[2], moduleId, flags[3], flags[4], attributionTag, durationMillis);
    }

    @Override
    public LocationRequestParams[] newArray(int size) {
        return new LocationRequestParams[size];
    }
}
