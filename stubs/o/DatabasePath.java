// Stand-in for the path value that o.ForwardingCallback receives (its library type is not named
// in the tree). Nothing of the tree reads its members.
package o;

public final class DatabasePath {
}
