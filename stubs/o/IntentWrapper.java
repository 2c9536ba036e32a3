package o;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for a Play-services safe parcelable holding one Intent (field 1), read by IntentCreator. */
public final class IntentWrapper extends ParcelableBase {
    public static final Parcelable.Creator<IntentWrapper> CREATOR = new IntentCreator();
    private final Intent intent;

    IntentWrapper(Intent intent) {
        this.intent = intent;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = ParcelWriter.beginObject(p);
        ParcelWriter.writeParcelable(p, 1, intent, flags, false);
        ParcelWriter.endObject(p, start);
    }
}
