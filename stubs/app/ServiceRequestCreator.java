/*
 * Writes a ServiceRequest as fourteen fields numbered 1 to 14 and reads them back by id, so the
 * writer and the reader must keep the same numbering. Unknown ids are skipped, and absent fields
 * keep null, false or zero.
 */
package app;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import o.ParcelReader;
import o.ParcelWriter;

/** Stand-in for the Play-services creator of ServiceRequest: writes and reads its fields, numbered in constructor order. */
final class ServiceRequestCreator implements Parcelable.Creator<ServiceRequest> {
    static void writeRequest(ServiceRequest r, Parcel p, int flags) {
        int start = ParcelWriter.beginObject(p);
        ParcelWriter.writeInt(p, 1, r.version);
        ParcelWriter.writeInt(p, 2, r.type);
        ParcelWriter.writeInt(p, 3, r.featureFlags);
        ParcelWriter.writeString(p, 4, r.packageName, false);
        SafeParcelWriter.writeIBinder(p, 5, r.binder, false);
        ParcelWriter.writeTypedArray(p, 6, r.scopes, flags, false);
        ParcelWriter.writeBundle(p, 7, r.extras, false);
        ParcelWriter.writeParcelable(p, 8, r.account, flags, false);
        ParcelWriter.writeTypedArray(p, 9, r.features, flags, false);
        ParcelWriter.writeTypedArray(p, 10, r.extraFeatures, flags, false);
        ParcelWriter.writeBoolean(p, 11, r.isUnsigned);
        ParcelWriter.writeInt(p, 12, r.level);
        ParcelWriter.writeBoolean(p, 13, r.deferred);
        ParcelWriter.writeString(p, 14, r.getCallingPackage(), false);
        ParcelWriter.endObject(p, start);
    }

    @Override
    public ServiceRequest createFromParcel(Parcel p) {
        int end = ParcelReader.readObjectHeader(p);
        int version = 0, type = 0, featureFlags = 0, level = 0;
        String packageName = null, callingPackage = null;
        IBinder binder = null;
        Scope[] scopes = null;
        Bundle extras = null;
        Account account = null;
        Feature[] features = null, extraFeatures = null;
        boolean isUnsigned = false, deferred = false;
        while (p.dataPosition() < end) {
            int h = ParcelReader.readHeader(p);
            switch (ParcelReader.getFieldId(h)) {
                case 1: version = ParcelReader.readInt(p, h); break;
                case 2: type = ParcelReader.readInt(p, h); break;
                case 3: featureFlags = ParcelReader.readInt(p, h); break;
                case 4: packageName = ParcelReader.readString(p, h); break;
                case 5: binder = ParcelReader.readBinder(p, h); break;
                case 6: scopes = SafeParcelReader.createTypedArray(p, h, Scope.CREATOR); break;
                case 7: extras = SafeParcelReader.createBundle(p, h); break;
                case 8: account = ParcelReader.readParcelable(p, h, Account.CREATOR); break;
                case 9: features = SafeParcelReader.createTypedArray(p, h, Feature.CREATOR); break;
                case 10: extraFeatures = SafeParcelReader.createTypedArray(p, h, Feature.CREATOR); break;
                case 11: isUnsigned = ParcelReader.readBoolean(p, h); break;
                case 12: level = ParcelReader.readInt(p, h); break;
                case 13: deferred = ParcelReader.readBoolean(p, h); break;
                case 14: callingPackage = ParcelReader.readString(p, h); break;
                default: ParcelReader.skipField(p, h);
            }
        }
        ParcelReader.ensureAtEnd(p, end);
        return new ServiceRequest(version, type, featureFlags, packageName, binder, scopes, extras, account, features,
                extraFeatures, isUnsigned, level, deferred, callingPackage);
    }

    @Override
    public ServiceRequest[] newArray(int n) {
        return new ServiceRequest[n];
    }
}
