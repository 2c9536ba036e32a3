/*
 * IOException subtype that carries only a caller-supplied message.
 */
package o;

import java.io.IOException;

public final class MalformedDataException extends IOException {
  public MalformedDataException(String message) {
    super(message);
  }
}
