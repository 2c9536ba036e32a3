// Stand-in for the result that o.RemoteCallback returns (Play services maps, not served). Nothing
// of the tree reads its members.
package o;

public final class RemoteResult {
}
