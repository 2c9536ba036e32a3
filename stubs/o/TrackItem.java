// Stand-in for the item type of the tree's TrackSource indicators; the tree names only the type.
package o;

public final class TrackItem {
}
