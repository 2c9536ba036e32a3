/*
 * Request that expects no payload back. A response with the flag set completes it with null; any
 * other response fails it with error code 4.
 */
package app;

import android.os.Bundle;

final class OneWayRequest extends Request<Void> {

   OneWayRequest(int requestId, int what, Bundle data) {
      super(requestId, 2, data);
   }

   @Override
   final void handleResponse(Bundle response) {
      if (response.getBoolean("", false)) {
         this.finish((Void)null);
      } else {
         this.fail(new RequestException(4, "Invalid response to one way request"));
      }
   }

   @Override
   final boolean isOneWay() {
      return true;
   }
}
