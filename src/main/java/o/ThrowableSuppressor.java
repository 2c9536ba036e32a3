/*
 * Adds a suppressed throwable. Throwable.addSuppressed is called directly when the SDK level is
 * unknown or at least 19, and older levels delegate to the base class. The level is read once by
 * reflection when the nested holder class initializes.
 */
package o;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

public class ThrowableSuppressor extends ThrowableSuppressionBase {
  @Override
  public final void addSuppressed(Throwable firstThrowable, Throwable exceptionToSuppress) throws IllegalAccessException, InvocationTargetException {
    // A null sdkInt, meaning Build was missing or reported a non-positive value, also takes the
    // direct path.
    if (ThrowableSuppressor.SdkInt.sdkInt == null || ThrowableSuppressor.SdkInt.sdkInt.intValue() >= 19) {
      firstThrowable.addSuppressed(exceptionToSuppress);
      return;
    }
    super.addSuppressed(firstThrowable, exceptionToSuppress);
  }
  static final class SdkInt {
    public static final Integer sdkInt;
    private SdkInt() {}

    // Reads Build.VERSION.SDK_INT reflectively; stays null when unavailable or not positive.
    static {
      Integer num = null;
      new SdkInt();
      try {
        Field field1 = Class.forName("android.os.Build$VERSION").getField("SDK_INT");
        Object obj = field1.get(null);
        if (obj instanceof Integer) {
          Integer num1 = (Integer)obj;
          num = num1;
        }
      } catch (Throwable ignored) { }
      if (num == null || num.intValue() <= 0)
        num = null;
      sdkInt = num;
    }
  }
}
