package o;

/** Stand-in for Play services' registry of pending calls of a client; the tree calls none of its members. */
public class CallRegistry {
}
