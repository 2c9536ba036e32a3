// Stand-in for Google datatransport's payload transformer (not served): turns an event payload
// into the form that is sent.
package o;

public interface PayloadTransformer<T, U> {
    U apply(T input);
}
