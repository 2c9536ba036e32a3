package o;

/** Stand-in for Play services' SafeParcelable marker: a Parcelable. */
public interface ParcelableModel extends android.os.Parcelable {
}
