/*
 * Marker interface that adds no methods to Api.ApiOptions.
 */
package o;

public interface FocusedOptions extends Api.ApiOptions {
}
