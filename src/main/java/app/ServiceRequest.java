/*
 * Parcelable request describing which service to obtain: type, version, calling package, account,
 * scopes, extras and features. The public constructor builds a new request, and the
 * package-private constructor rebuilds one from parceled values. Writing is delegated to
 * ServiceRequestCreator.
 */
package app;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class ServiceRequest extends BaseParcelable {
    public static final Parcelable.Creator<ServiceRequest> CREATOR = new ServiceRequestCreator();
    final int version;
    boolean deferred;
    Bundle extras;
    private String callingPackage;
    int featureFlags;
    final int type;
    int level;
    Account account;
    Feature[] features;
    boolean isUnsigned;
    IBinder binder;
    Feature[] extraFeatures;
    com.google.android.gms.common.api.Scope[] scopes;
    String packageName;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        ServiceRequestCreator.writeRequest(this, parcel, i);
    }

    public ServiceRequest(int i, String str) {
        this.version = 6;
        // New requests are stamped with version 6 and the library's version code, and start with
        // isUnsigned set.
        this.featureFlags = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        this.type = i;
        this.isUnsigned = true;
        this.callingPackage = str;
    }

    public final String getCallingPackage() {
        return this.callingPackage;
    }

    /**
     * Field arguments arrive in parcel order. The first int is the version and controls how the
     * binder argument is read.
     */
    ServiceRequest(int i, int i2, int i3, String str, IBinder iBinder, com.google.android.gms.common.api.Scope[] scopeArr, Bundle bundle, Account account, Feature[] featureArr, Feature[] featureArr2, boolean z, int i4, boolean z2, String str2) {
        this.version = i;
        this.type = i2;
        this.featureFlags = i3;
        if ("com.google.android.gms".equals(str)) {
            this.packageName = "com.google.android.gms";
        } else {
            this.packageName = str;
        }
        // older versions carried an account accessor binder instead of the account itself
        if (i < 2) {
            this.account = iBinder != null ? AccountResolver.resolveAccount(AccountAccessor.Stub.asInterface(iBinder)) : null;
        } else {
            // From version 2 on, the binder is kept as is and the account argument is used
            // directly.
            this.binder = iBinder;
            this.account = account;
        }
        this.scopes = scopeArr;
        this.extras = bundle;
        this.features = featureArr;
        this.extraFeatures = featureArr2;
        this.isUnsigned = z;
        this.level = i4;
        this.deferred = z2;
        this.callingPackage = str2;
    }
}
