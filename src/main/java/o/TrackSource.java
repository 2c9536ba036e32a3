/*
 * Exposes two value sources: track items for indicators, and string labels.
 */
package o;

public interface TrackSource {
    ValueSource<TrackItem> indicators();

    ValueSource<String> labels();
}
