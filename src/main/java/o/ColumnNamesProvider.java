/*
 * Provider contract that adds reading a ColumnNames value to BaseProvider.
 */
package o;

public interface ColumnNamesProvider extends BaseProvider {
    ColumnNames readColumnNames();
}
