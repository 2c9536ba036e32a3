package o;

/** Stand-in for the Play-services client whose sign-in state ConnectionStatusAdapter reports. */
interface ConnectionSource {
    boolean isSignedIn();
}
