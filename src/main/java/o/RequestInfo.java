package o;

/**
 * Read-only view of a request's code, version and method.
 */
public interface RequestInfo {
    int getCode();

    VersionInfo getVersion();

    String getMethod();
}
