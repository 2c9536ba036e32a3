/*
 * Stateless singleton whose only instance is INSTANCE.
 */
package o;

public final class Empty {
  public static final Empty INSTANCE = new Empty();

  private Empty() {
  }
}
