/*
 * ApiException that also records an integer error code, set once in the constructor.
 */
package o;

import android.content.Intent;

public final class ResolvableApiException extends ApiException {
   private final int errorCode;

   public ResolvableApiException(int errorCode, String message, Intent intent) {
      super(message, intent);
      this.errorCode = errorCode;
   }
}
