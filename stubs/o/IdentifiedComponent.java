// Stand-in for Glide 3's BitmapDecoder, with the one member the tree's VideoBitmapDecoder
// implements: the id that keys its results.
package o;

public interface IdentifiedComponent<T> {
    String getId();
}
