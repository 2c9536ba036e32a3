// Stand-in for Google datatransport's scheduler (not served): takes an event record for a
// backend and reports back through the callback.
package o;

public interface EventScheduler {
    void schedule(SendContext destination, MediaTransportInfo event, SendCallback callback);
}
