// Stand-in for the value o.ForwardingCallback is made with (its library type is not named in the
// tree). Nothing of the tree reads its members.
package o;

public final class Permission {
}
