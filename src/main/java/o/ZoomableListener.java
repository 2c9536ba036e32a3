/*
 * Marker interface that adds no members of its own to BaseListener.
 */
package o;

public interface ZoomableListener extends BaseListener {
}
