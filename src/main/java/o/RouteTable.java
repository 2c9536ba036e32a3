/*
 * Table of named string entries, listable, settable by name, exportable as HttpParams.
 */
package o;

import org.apache.http.params.HttpParams;

public interface RouteTable {
    NamedEntry[] getEntries();

    void put(String name, String value);

    @Deprecated
    HttpParams getLegacyRoutes();
}
