package internal;

/** Stand-in for the Play-services callback told when the services package is added. */
public interface PackageChangeCallback {
    void onPackageChanged();
}
