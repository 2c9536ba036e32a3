package o;

/** Stand-in for Play services' sign-in options of a client's settings; DEFAULT is the empty choice. */
public interface ClientOptions {
    ClientOptions DEFAULT = new ClientOptions() {};
}
