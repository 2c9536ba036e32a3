package internal;

/** Stand-in for the title type a title observer is told about. */
public class WindowTitle {
}
