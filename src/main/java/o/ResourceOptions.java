package o;

/**
 * Marker type that adds nothing to Api.ApiOptions.
 */
public interface ResourceOptions extends Api.ApiOptions {
}
