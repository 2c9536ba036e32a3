// Stand-in for the column-names type the tree's ColumnNamesProvider reads; the tree names only
// the type.
package o;

public final class ColumnNames {
}
