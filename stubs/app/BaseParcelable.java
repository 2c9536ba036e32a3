package app;

/** Stand-in name for Play services' AbstractSafeParcelable; the tree's own base is o.ContentlessParcelable. */
public abstract class BaseParcelable extends o.ContentlessParcelable {
}
