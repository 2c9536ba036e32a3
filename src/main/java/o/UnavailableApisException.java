/*
 * Exception built from a map of API keys to their ConnectionResults. getMessage lists each API's
 * name with its result, prefixed by whether none or only some of the queried APIs are available.
 */
package o;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import androidx.collection.ArrayMap;
import com.google.android.gms.common.ConnectionResult;

public final class UnavailableApisException extends Exception {
   private final ArrayMap<ApiKey<?>, ConnectionResult> results;

   public UnavailableApisException(ArrayMap<ApiKey<?>, ConnectionResult> results) {
      this.results = results;
   }

   @Override
   public final String getMessage() {
      List<String> entries = new ArrayList<>();
      // Stays 1 only while every queried API reports a non-zero status.
      int allUnavailable = 1;

      for(ApiKey<?> key : this.results.keySet()) {
         ConnectionResult result = this.results.get(key);
         // Every key must map to a result; a null value throws NullPointerException.
         Objects.requireNonNull(result, "null reference");
         // Error code 0 counts as available. For example, codes 7 then 0 give 1 & (0^1) = 1, then
         // 1 & (1^1) = 0, so the message says some are unavailable.
         allUnavailable &= (result.getErrorCode() == 0 ? 1 : 0) ^ 1;
         String name = key.api.name;
         String resultText = String.valueOf(result);
         // Each entry reads "name: result", and the builder's capacity is sized to fit exactly
         // that string.
         entries.add((new StringBuilder(String.valueOf(name).length() + 2 + String.valueOf(resultText).length())).append(name).append(": ").append(resultText).toString());
      }

      StringBuilder builder = new StringBuilder();
      // An empty map leaves the flag at 1, so the message claims that none are available, followed
      // by an empty list.
      if (allUnavailable != 0) {
         builder.append("None of the queried APIs are available. ");
      } else {
         builder.append("Some of the queried APIs are unavailable. ");
      }

      builder.append(TextUtils.join("; ", entries));
      return builder.toString();
   }
}
