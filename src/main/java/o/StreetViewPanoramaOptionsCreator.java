/*
 * Rebuilds StreetViewPanoramaOptions from a Parcel made of an object header followed by tagged
 * fields, and creates typed arrays for the Parcelable contract. Fields may arrive in any order:
 * each one is matched by its id, and unknown ids are skipped.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public final class StreetViewPanoramaOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new com.google.android.gms.maps.StreetViewPanoramaOptions[size];
    }
    
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The header read returns the position where this object's data ends, and that position
        // bounds the loop below.
        int validateObjectHeader = ParcelReader.readObjectHeader(parcel);
        // Each value keeps this default when its field is absent: null for the objects and zero
        // for the byte flags.
        StreetViewPanoramaCamera streetViewPanoramaCamera = null;
        String pId = null;
        LatLng stationary = null;
        Integer radius = null;
        PanoramaSource cs = null;
        byte userNavigationEnabled = 0;
        byte zoomGesturesEnabled = 0;
        byte panningGesturesEnabled = 0;
        byte streetNamesEnabled = 0;
        byte useViewLifecycleInFragment = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            // The field header carries the field id and is passed back into the read or skip call
            // for that field.
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
            case 2:
                streetViewPanoramaCamera = ParcelReader.readParcelable(parcel, readHeader, StreetViewPanoramaCamera.CREATOR);
                break;
            case 3:
                pId = ParcelReader.readString(parcel, readHeader);
                break;
            case 4:
                stationary = ParcelReader.readParcelable(parcel, readHeader, LatLng.CREATOR);
                break;
            case 5:
                radius = ParcelReader.readIntegerObject(parcel, readHeader);
                break;
            case 6:
                userNavigationEnabled = ParcelReader.readByte(parcel, readHeader);
                break;
            case 7:
                zoomGesturesEnabled = ParcelReader.readByte(parcel, readHeader);
                break;
            case 8:
                panningGesturesEnabled = ParcelReader.readByte(parcel, readHeader);
                break;
            case 9:
                streetNamesEnabled = ParcelReader.readByte(parcel, readHeader);
                break;
            case 10:
                useViewLifecycleInFragment = ParcelReader.readByte(parcel, readHeader);
                break;
            case 11:
                cs = ParcelReader.readParcelable(parcel, readHeader, PanoramaSource.CREATOR);
                break;
            default:
                // Skipping unknown ids means data that carries extra fields can still be read.
                ParcelReader.skipField(parcel, readHeader);
            }
        }
        // Called with the recorded end position once the loop has consumed every field.
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // The flags are passed in constructor order as raw bytes, not converted to booleans.
        return new com.google.android.gms.maps.StreetViewPanoramaOptions(streetViewPanoramaCamera, pId, stationary, radius, userNavigationEnabled, zoomGesturesEnabled, panningGesturesEnabled, streetNamesEnabled, useViewLifecycleInFragment, cs);
    }
}
