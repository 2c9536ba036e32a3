package internal;

/** Stand-in for AndroidX's menu provider type. */
public interface MenuProviderEntry {
}
