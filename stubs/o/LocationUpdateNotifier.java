// Stand-in for the notifier that hands a new location on to a location listener (Play services
// location, not served under this name).
package o;

import android.location.Location;

final class LocationUpdateNotifier {
    final LocationNotifier source;
    final Location location;

    LocationUpdateNotifier(LocationNotifier source, Location location) {
        this.source = source;
        this.location = location;
    }
}
