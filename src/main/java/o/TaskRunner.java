/*
 * Abstract executor with two ways to run a Runnable and a shutdown check.
 */
package o;

public abstract class TaskRunner {
  public abstract void execute(Runnable runnable);

  public abstract void submit(Runnable runnable);

  public abstract boolean isShutdown();
}
