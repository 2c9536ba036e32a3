// Stand-in for the provider type the tree's ColumnNamesProvider extends; it declares nothing the
// tree calls.
package o;

public interface BaseProvider {
}
