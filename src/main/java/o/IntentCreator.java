/*
 * Parcelable creator that rebuilds an IntentWrapper from a parcel, reading field 1 as an Intent
 * and skipping every other field.
 */
package o;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    return new IntentWrapper[size];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // i is the parcel position where this object's fields end, and the loop reads field headers
    // until it reaches it.
    int i = ParcelReader.readObjectEnd(parcel);
    Intent intent = null;
    while (parcel.dataPosition() < i) {
      int j = ParcelReader.readFieldHeader(parcel);
      if (ParcelReader.fieldId(j) != 1) {
        ParcelReader.skipField(parcel, j);
      } else {
        // If field 1 is absent, intent stays null and the wrapper holds null.
        intent = ParcelReader.readParcelable(parcel, j, Intent.CREATOR);
      }
    }
    ParcelReader.ensureAtEnd(parcel, i);
    return new IntentWrapper(intent);
  }
}
