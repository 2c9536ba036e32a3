/*
 * Abstract base whose subclasses each supply one flush operation.
 */
package o;

public abstract class FirebaseApp {
    public abstract void flush();
}
