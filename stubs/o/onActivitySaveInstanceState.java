package o;

/** Stand-in for AndroidX's CAM16 viewing conditions: the values the colour appearance maths reads. */
final class onActivitySaveInstanceState {
    /** Per-channel discounting factors. */
    final float[] AudioAttributesImplApi26Parcelizer = new float[3];
    /** Luminance-level adaptation factor and its fourth root. */
    float read, IconCompatParcelizer;
    /** Achromatic response of white, its background induction factor and the exponent base z. */
    float RemoteActionCompatParcelizer, MediaBrowserCompatCustomActionResultReceiver, MediaBrowserCompatMediaItem;
    /** Surround impact c, chromatic induction nc, background factor ncb and background ratio n. */
    float write, AudioAttributesImplBaseParcelizer, MediaBrowserCompatItemReceiver, AudioAttributesImplApi21Parcelizer;
}
