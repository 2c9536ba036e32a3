/*
 * Declares the client telemetry Feature at version 1 and an array listing it.
 */
package app;

import com.google.android.gms.common.Feature;

public final class TelemetryFeatures {
  public static final Feature TELEMETRY =
      new Feature("CLIENT_TELEMETRY", 1L);

  public static final Feature[] ALL = {TELEMETRY};
}
