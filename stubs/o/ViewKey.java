package o;

/** Stand-in for AndroidX transition's window-id key type. */
public interface ViewKey {
}
