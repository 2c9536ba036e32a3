/*
 * Holds one integer resource id, which the nested Ids class assigns in a static initializer.
 */
package o;

public final class AppResources {
   public static final class Ids {
      public static final int resourceId;

      static {
         resourceId = 2131755108;
      }
   }
}
