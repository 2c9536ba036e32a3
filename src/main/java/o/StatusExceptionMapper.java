/*
 * Declares how a Status is turned into an Exception.
 */
package o;

public interface StatusExceptionMapper {
   Exception buildException(com.google.android.gms.common.api.Status status);
}
