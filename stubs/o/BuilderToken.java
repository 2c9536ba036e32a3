package o;

/** Stand-in for the Play-services marker that lets ApiCall.Builder's package-private constructor be called; it has no members. */
final class BuilderToken {
}
