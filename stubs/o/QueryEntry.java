// Stand-in for the query type the tree's DelegateRef holds; the tree names only the type.
package o;

public final class QueryEntry {
}
