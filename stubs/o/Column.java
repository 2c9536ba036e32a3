// Stand-in for the column type the tree's ColumnSplitter is handed; the tree names only the type.
package o;

public final class Column {
}
