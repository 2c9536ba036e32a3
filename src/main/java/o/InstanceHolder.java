/*
 * Exposes one shared SharedInstance, a DefaultSharedInstance set at class load and read through a
 * volatile field.
 */
package o;

public final class InstanceHolder {
  private static final SharedInstance DEFAULT_INSTANCE = new DefaultSharedInstance();
  private static volatile SharedInstance instance;

  static {
    instance = DEFAULT_INSTANCE;
  }

  public static SharedInstance getInstance() {
    return instance;
  }
}
