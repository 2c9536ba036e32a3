// Stand-in for Google datatransport's clock (not served).
package o;

public interface TimeSource {
    long getTime();
}
