// Stand-in for the Play services maps callback type that o.LocationSource extends (maps is not
// served). It declares no members.
package o;

public interface MapCallback {
}
