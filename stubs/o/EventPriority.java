// Stand-in for Google datatransport's event priority (not served).
package o;

public enum EventPriority {
    DEFAULT
}
