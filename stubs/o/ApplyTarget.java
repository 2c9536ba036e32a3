// Stand-in for the target type the tree's ApplyCallback is handed; the tree names only the type.
package o;

public interface ApplyTarget {
}
