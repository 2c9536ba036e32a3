/*
 * Callback with no arguments and no result, run through invoke().
 */
package o;

public interface Invocable {
   void invoke();
}
