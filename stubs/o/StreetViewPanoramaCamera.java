// Stand-in for Google datatransport's event (not served), under the name the send request
// (o.PanoramaSnapshot) gives it: a payload with its priority and optional code.
package o;

public abstract class StreetViewPanoramaCamera<T> {
    public abstract Integer getCode();

    public abstract T getPayload();

    public abstract EventPriority getPriority();
}
