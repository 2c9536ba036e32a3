package app;

public final class TelemetryFeatures {
  public static final ApiFeature TELEMETRY =
      new ApiFeature("CLIENT_TELEMETRY", 1L);

  /**
   * Lists every feature this class declares; add new ones here too.
   */
  public static final ApiFeature[] ALL = {TELEMETRY};
}
