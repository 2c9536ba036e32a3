// Stand-in for Google datatransport's internal sender interface (not served).
package o;

public interface EventSender {
    void send(PanoramaSnapshot request, SendCallback callback);
}
