/*
 * Rebuilds a BaseConfig from a Parcel by reading tagged fields until the object's end position is
 * reached. newArray supplies typed BaseConfig arrays for Parcelable array handling.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import app.BaseConfig;

public final class ParcelDataCreator implements Parcelable.Creator {
   // Reads fields by id until the end of the parcelled object; unknown ids are skipped.
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // end is the parcel position where this object's data stops; the loop reads headers until
      // dataPosition reaches it.
      int end = ParcelReader.readObjectEnd(parcel);
      // Fields absent from the parcel keep these defaults of 0 or false.
      int firstInt = 0;
      boolean firstFlag = false;
      boolean secondFlag = false;
      int secondInt = 0;
      int thirdInt = 0;

      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         // Ids 1 to 5 feed the constructor arguments in order (int, boolean, boolean, int, int),
         // and a repeated id overwrites the earlier value.
         switch(ParcelReader.getFieldId(header)) {
         case 1:
            firstInt = ParcelReader.readInt(parcel, header);
            break;
         case 2:
            firstFlag = ParcelReader.readBoolean(parcel, header);
            break;
         case 3:
            secondFlag = ParcelReader.readBoolean(parcel, header);
            break;
         case 4:
            secondInt = ParcelReader.readInt(parcel, header);
            break;
         case 5:
            thirdInt = ParcelReader.readInt(parcel, header);
            break;
         default:
            ParcelReader.skipField(parcel, header);
         }
      }

      // Runs after every field has been consumed and before construction, with the same end
      // position the loop used.
      ParcelReader.ensureAtEnd(parcel, end);
      return new BaseConfig(firstInt, firstFlag, secondFlag, secondInt, thirdInt);
   }

   @Override
   public final Object[] newArray(int size) {
      return new BaseConfig[size];
   }
}
