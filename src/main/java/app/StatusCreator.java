/*
 * Rebuilds a Status from a length-prefixed parcel by reading field headers until the recorded end
 * and mapping each field id to a constructor argument.
 */
package app;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int versionCode = 0;
        PendingIntent pendingIntent = null;
        ConnectionResultData connectionResult = null;
        String str = null;
        int statusCode = 0;
        // Fields may arrive in any order. Any that are missing keep their defaults: 0 for the ints
        // and null for the others.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            if (fieldId != 1000) {
                                // Unknown field ids are skipped rather than rejected, so parcels
                                // that carry extra fields still decode.
                                ParcelReader.skipField(parcel, header);
                            } else {
                                // Field 1000 holds the version code, which is kept apart from the
                                // ordinary fields 1 to 4.
                                versionCode = ParcelReader.readInt(parcel, header);
                            }
                        } else {
                            connectionResult = ParcelReader.readParcelable(parcel, header, ConnectionResultData.CREATOR);
                        }
                    } else {
                        pendingIntent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                } else {
                    str = ParcelReader.readString(parcel, header);
                }
            } else {
                statusCode = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments are passed as version code, status code, message, pending intent and
        // connection result, not in field-id order.
        return new com.google.android.gms.common.api.Status(versionCode, statusCode, str, pendingIntent, connectionResult);
    }

    @Override
    public final Object[] newArray(int i) {
        return new com.google.android.gms.common.api.Status[i];
    }
}
