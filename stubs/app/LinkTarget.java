// Stand-in for the link target type the tree's ItemRecord holds; the tree names only the type.
package app;

public final class LinkTarget {
}
