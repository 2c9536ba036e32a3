package o;

/** Stand-in for Play services' sign-in options of a client's settings (the options of SignInConstants.API); DEFAULT is the empty choice. */
public interface ClientOptions extends CombinedOptions {
    ClientOptions DEFAULT = new ClientOptions() {};
}
