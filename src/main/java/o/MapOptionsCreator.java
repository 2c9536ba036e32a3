/*
 * Rebuilds GoogleMapOptions from a parcel in tagged-field form. The object header gives the end
 * offset, and each field header's id picks which local variable it fills. Once the end is reached,
 * the values go to the GoogleMapOptions constructor. Fields absent from the parcel keep the
 * defaults declared before the loop, and unknown ids are skipped, so any subset of fields in any
 * order can be read.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class MapOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        // Object-typed fields (camera position, the two floats, the bounds, the Integer and the
        // String) stay null when their id never appears in the parcel.
        CameraPosition cameraPosition = null;
        Float field16 = null;
        Float field17 = null;
        LatLngBounds latLngBounds = null;
        Integer field20 = null;
        String field21 = null;
        // Byte-valued fields default to -1 when absent; for example, a parcel holding only field 2
        // with byte 1 yields flag2 = 1, -1 for every other byte argument, 0 for field4 and null
        // for the objects.
        byte flag2 = -1;
        byte flag3 = -1;
        // The single int field defaults to 0, not -1, when absent.
        int field4 = 0;
        byte flag6 = -1;
        byte flag7 = -1;
        byte flag8 = -1;
        byte flag9 = -1;
        byte flag10 = -1;
        byte flag11 = -1;
        byte flag12 = -1;
        byte flag14 = -1;
        byte flag15 = -1;
        byte flag19 = -1;
        // Each pass consumes exactly one field, by reading or skipping it, so the position moves
        // toward end; if an id repeats, the last value read wins.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // Ids 1 and 13 have no case here and fall to the default branch like any other
            // unrecognised id.
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    flag2 = ParcelReader.readByte(parcel, header);
                    break;
                case 3:
                    flag3 = ParcelReader.readByte(parcel, header);
                    break;
                case 4:
                    field4 = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    // Nested parcelables are built by their own CREATOR from the bytes of this
                    // field.
                    cameraPosition = ParcelReader.createParcelable(parcel, header, CameraPosition.CREATOR);
                    break;
                case 6:
                    flag6 = ParcelReader.readByte(parcel, header);
                    break;
                case 7:
                    flag7 = ParcelReader.readByte(parcel, header);
                    break;
                case 8:
                    flag8 = ParcelReader.readByte(parcel, header);
                    break;
                case 9:
                    flag9 = ParcelReader.readByte(parcel, header);
                    break;
                case 10:
                    flag10 = ParcelReader.readByte(parcel, header);
                    break;
                case 11:
                    flag11 = ParcelReader.readByte(parcel, header);
                    break;
                case 12:
                    flag12 = ParcelReader.readByte(parcel, header);
                    break;
                case 14:
                    flag14 = ParcelReader.readByte(parcel, header);
                    break;
                case 15:
                    flag15 = ParcelReader.readByte(parcel, header);
                    break;
                case 16:
                    field16 = ParcelReader.readFloatObject(parcel, header);
                    break;
                case 17:
                    field17 = ParcelReader.readFloatObject(parcel, header);
                    break;
                case 18:
                    latLngBounds = ParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
                    break;
                case 19:
                    flag19 = ParcelReader.readByte(parcel, header);
                    break;
                case 20:
                    field20 = ParcelReader.readIntegerObject(parcel, header);
                    break;
                case 21:
                    field21 = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow ascending field id, so the constructor's parameter order and the case
        // ids above must stay aligned.
        return new GoogleMapOptions(flag2, flag3, field4, cameraPosition, flag6, flag7, flag8, flag9, flag10, flag11, flag12, flag14, flag15, field16, field17, latLngBounds, flag19, field20, field21);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GoogleMapOptions[i];
    }
}
