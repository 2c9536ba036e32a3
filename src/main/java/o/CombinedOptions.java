/*
 * Marker interface for options that are both resource options and focused options.
 */
package o;

public interface CombinedOptions extends ResourceOptions, FocusedOptions {
}
