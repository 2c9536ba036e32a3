/*
 * Exposes the gms Status that an implementing result carries.
 */
package common;

public interface StatusResult {
    com.google.android.gms.common.api.Status getStatus();
}
