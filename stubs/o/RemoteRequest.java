// Stand-in for the request that o.RemoteCallback sends (Play services maps, not served). Nothing
// of the tree reads its members.
package o;

public final class RemoteRequest {
}
