/*
 * Extends RouteSource without adding members, offering the same table operations.
 */
package o;

public interface RouteTarget extends RouteSource {
}
