/*
 * Marker interface that types a task as a raw Callable, adding no methods.
 */
package o;

import java.util.concurrent.Callable;

public interface CallableTask extends Callable {
}
