/*
 * Base for parcelable models whose describeContents is always zero.
 */
package o;

public abstract class ContentlessParcelable implements ParcelableModel {
    @Override
    public final int describeContents() {
        return 0;
    }
}
