/*
 * Checked exception that carries a Status, with a message built from its code and text.
 */
package o;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
  @Deprecated private Status status;

  public StatusException(Status status) {
    super(messageOf(status));
    this.status = status;
  }

  /**
   * A code of 8 with a null message gives "8: "; 13 leaves room for any int plus the separator.
   */
  private static String messageOf(Status status) {
    int i = status.getStatusCode();
    String str = status.getStatusMessage() != null ? status.getStatusMessage() : "";
    StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 13);
    sb.append(i);
    sb.append(": ");
    sb.append(str);
    return sb.toString();
  }

  public final Status getStatus() {
    return this.status;
  }
}
