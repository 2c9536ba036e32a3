package o;

public interface RouteTable {
    /**
     * Returns routes as name and value entries; put stores one pair by name.
     */
    NamedEntry[] getEntries();

    void put(String name, String value);

    @Deprecated
    RouteParams getLegacyRoutes();
}
