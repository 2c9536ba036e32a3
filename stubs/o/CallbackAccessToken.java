package o;

/** Stand-in for the Play-services marker that lets a package-private constructor be called; it has no members. */
final class CallbackAccessToken {
}
