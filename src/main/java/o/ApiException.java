/*
 * Checked exception that pairs a message with an Intent kept in a private final field.
 */
package o;

import android.content.Intent;

public class ApiException extends Exception {
   private final Intent intent;

   public ApiException(String message, Intent intent) {
      super(message);
      this.intent = intent;
   }
}
