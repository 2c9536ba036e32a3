/*
 * Subtype of RouteTable that declares no further members.
 */
package o;

public interface RouteSource extends RouteTable {
}
