package o;

/** Stand-in for the legacy Play-services location-settings API object that LocationApi constructs and drops; nothing reads it, so it has no members. */
final class LegacySettingsService {
}
