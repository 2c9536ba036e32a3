package o;

/** Stand-in for the Play-services constant that LegacyClientFactory reads before it refuses to build; no value is known, so it is 0. */
final class ClientConstants {
    static final int DEFAULT_CODE = 0;

    private ClientConstants() {}
}
