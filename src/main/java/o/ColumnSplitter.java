/*
 * Collects columns and splits a string into a list of strings.
 */
package o;

import java.util.List;

public interface ColumnSplitter {
    void addColumn(Column textTokens);

    List<String> split(String str);
}
