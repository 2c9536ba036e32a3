// Stand-in for the component type the tree's SharedComponents hands out; the tree names only the
// type.
package o;

public interface SharedComponent {
}
