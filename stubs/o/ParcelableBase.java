package o;

/** Stand-in name for Play services' AbstractSafeParcelable; the tree's own base is ContentlessParcelable. */
public abstract class ParcelableBase extends ContentlessParcelable {
}
