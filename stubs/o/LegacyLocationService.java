package o;

/** Stand-in for a legacy Play-services location API object that LocationApi constructs and drops; nothing reads it, so it has no members. */
final class LegacyLocationService {
}
