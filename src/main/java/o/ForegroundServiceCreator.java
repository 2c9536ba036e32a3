/*
 * Rebuilds a MarkerSpec from a parcel in the tagged-field layout that ParcelReader handles. It
 * reads the header to find where the object ends, then reads one field header at a time and
 * dispatches on its id. Fields 2 to 15 fill local variables that start at fixed defaults. When the
 * end is reached, all fourteen values go to the MarkerSpec constructor. Ids outside that range are
 * skipped, so a parcel can carry extra fields without breaking the read.
 */
package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public final class ForegroundServiceCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateHeader returns the parcel position where this object's data ends; the loop below
        // must stop there.
        int end = ParcelReader.validateHeader(parcel);
        LatLng latLang = null;
        String title = null;
        String snippet = null;
        IBinder iconBinder = null;
        float anchorX = 0.0f;
        float anchorY = 0.0f;
        boolean draggable = false;
        boolean visible = false;
        boolean flat = false;
        float rotation = 0.0f;
        // A field absent from the parcel keeps these defaults; for example, a parcel with no field
        // 12 or 14 yields infoAnchorX 0.5 and alpha 1.0.
        float infoAnchorX = 0.5f;
        float infoAnchorY = 0.0f;
        float alpha = 1.0f;
        float zIndex = 0.0f;
        // Each pass consumes one whole field, header plus payload, so dataPosition moves forward
        // until it reaches end.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // fieldId extracts the id part of the header; the header itself is also passed to each
            // reader.
            switch (ParcelReader.fieldId(header)) {
                case 2:
                    latLang = ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    title = ParcelReader.createString(parcel, header);
                    break;
                case 4:
                    snippet = ParcelReader.createString(parcel, header);
                    break;
                case 5:
                    iconBinder = ParcelReader.readBinder(parcel, header);
                    break;
                case 6:
                    anchorX = ParcelReader.readFloat(parcel, header);
                    break;
                case 7:
                    anchorY = ParcelReader.readFloat(parcel, header);
                    break;
                case 8:
                    draggable = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    visible = ParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    flat = ParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    rotation = ParcelReader.readFloat(parcel, header);
                    break;
                case 12:
                    infoAnchorX = ParcelReader.readFloat(parcel, header);
                    break;
                case 13:
                    infoAnchorY = ParcelReader.readFloat(parcel, header);
                    break;
                case 14:
                    alpha = ParcelReader.readFloat(parcel, header);
                    break;
                case 15:
                    zIndex = ParcelReader.readFloat(parcel, header);
                    break;
                // Unknown ids are skipped over rather than read, which keeps later fields aligned.
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Checks that reading finished exactly at the end position that validateHeader reported.
        ParcelReader.ensureAtEnd(parcel, end);
        return new MarkerSpec(latLang, title, snippet, iconBinder, anchorX, anchorY, draggable, visible, flat, rotation, infoAnchorX, infoAnchorY, alpha, zIndex);
    }

    @Override
    public final Object[] newArray(int i) {
        // Array factory required by Parcelable.Creator, typed to MarkerSpec.
        return new MarkerSpec[i];
    }
}
