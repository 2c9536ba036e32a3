/*
 * Parcelable bundle of a LocationRequest with the client list, tags and flags that go with it,
 * written field by field through ParcelWriter and rebuilt by LocationRequestParamsCreator. equals
 * compares every field except durationMillis, and hashCode uses only the request. toString prints
 * the request followed by the non-null tags and the flags.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

public final class LocationRequestParams extends ParcelableBase {
  /**
   * Shared immutable empty list; adding to it throws UnsupportedOperationException.
   */
  static final List EMPTY_CLIENTS = Collections.emptyList();
  public static final Parcelable.Creator<LocationRequestParams> CREATOR =
      new LocationRequestParamsCreator();

  final com.google.android.gms.location.LocationRequest request;

  final List clients;

  final String tag;

  final boolean hideAppOps;

  final boolean forceCoarseLocation;

  final boolean exemptFromBackgroundThrottle;

  final String moduleId;

  final boolean locationSettingsIgnored;

  /**
   * Not final, so it can change after construction; equals reads it, so a change also changes
   * equality.
   */
  boolean inaccurateLocationsDelayed;

  final String contextAttributionTag;

  /**
   * Also not final; neither equals nor hashCode reads it, so two objects that differ only here are
   * equal.
   */
  long durationMillis;

  LocationRequestParams(
      com.google.android.gms.location.LocationRequest request,
      List clients,
      String tag,
      boolean hideAppOps,
      boolean forceCoarseLocation,
      boolean exemptFromBackgroundThrottle,
      String moduleId,
      boolean locationSettingsIgnored,
      boolean inaccurateLocationsDelayed,
      String contextAttributionTag,
      long durationMillis) {
    this.request = request;
    this.clients = clients;
    this.tag = tag;
    this.hideAppOps = hideAppOps;
    this.forceCoarseLocation = forceCoarseLocation;
    this.exemptFromBackgroundThrottle = exemptFromBackgroundThrottle;
    this.moduleId = moduleId;
    this.locationSettingsIgnored = locationSettingsIgnored;
    this.inaccurateLocationsDelayed = inaccurateLocationsDelayed;
    this.contextAttributionTag = contextAttributionTag;
    this.durationMillis = durationMillis;
  }

  @Override
  public final boolean equals(Object other) {
    // Null and objects of any other class are never equal.
    if (other instanceof LocationRequestParams) {
      LocationRequestParams params = (LocationRequestParams) other;
      if (app.ObjectsHelper.equal(request, params.request)
              && app.ObjectsHelper.equal(clients, params.clients)
              && app.ObjectsHelper.equal(tag, params.tag)
              && hideAppOps
                      == params.hideAppOps
              && forceCoarseLocation
                      == params.forceCoarseLocation
              && exemptFromBackgroundThrottle
                      == params.exemptFromBackgroundThrottle
              && app.ObjectsHelper.equal(moduleId, params.moduleId)
              && locationSettingsIgnored
                      == params.locationSettingsIgnored
              && inaccurateLocationsDelayed
                      == params.inaccurateLocationsDelayed
              && app.ObjectsHelper.equal(contextAttributionTag,
                  params.contextAttributionTag)) {
        return true;
      }
      return false;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Two objects with the same request but different tags share a hash yet are unequal, which the
    // hashCode contract allows.
    return request.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(request);
    // Null tags are left out instead of printed as null.
    if (tag != null) {
      builder.append(" tag=");
      builder.append(tag);
    }
    if (moduleId != null) {
      builder.append(" moduleId=");
      builder.append(moduleId);
    }
    if (contextAttributionTag != null) {
      builder.append(" contextAttributionTag=");
      builder.append(contextAttributionTag);
    }
    // These three fields are always printed; the flags after them appear only when true.
    builder.append(" hideAppOps=");
    builder.append(hideAppOps);
    builder.append(" clients=");
    builder.append(clients);
    builder.append(" forceCoarseLocation=");
    builder.append(forceCoarseLocation);
    if (exemptFromBackgroundThrottle) {
      builder.append(" exemptFromBackgroundThrottle");
    }

    if (locationSettingsIgnored) {
      builder.append(" locationSettingsIgnored");
    }

    if (inaccurateLocationsDelayed) {
      builder.append(" inaccurateLocationsDelayed");
    }

    return builder.toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The returned marker must be passed to finishObjectHeader after the last field write.
    int header = ParcelWriter.beginObjectHeader(parcel);
    // Each field goes under a fixed id, 1 and then 5 to 14, and the creator reads them back by
    // these ids, so renumbering breaks any reader of this layout.
    ParcelWriter.writeParcelable(parcel, 1, request, flags, false);
    ParcelWriter.writeTypedList(parcel, 5, clients, false);
    ParcelWriter.writeString(parcel, 6, tag, false);
    ParcelWriter.writeBoolean(parcel, 7, hideAppOps);
    ParcelWriter.writeBoolean(parcel, 8, forceCoarseLocation);
    ParcelWriter.writeBoolean(parcel, 9, exemptFromBackgroundThrottle);
    ParcelWriter.writeString(parcel, 10, moduleId, false);
    ParcelWriter.writeBoolean(parcel, 11, locationSettingsIgnored);
    ParcelWriter.writeBoolean(parcel, 12, inaccurateLocationsDelayed);
    ParcelWriter.writeString(parcel, 13, contextAttributionTag, false);
    // Written even though equals ignores it, so it survives a round trip.
    ParcelWriter.writeLong(parcel, 14, durationMillis);
    ParcelWriter.finishObjectHeader(parcel, header);
  }
}
