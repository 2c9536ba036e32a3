/*
 * Supplies wall-clock milliseconds through MillisClock using System.currentTimeMillis.
 */
package o;

public final class SystemClock
  implements MillisClock
{
  public static SystemClock instance;
  
  @Override
  public final long nowMillis()
  {
    return System.currentTimeMillis();
  }
}
