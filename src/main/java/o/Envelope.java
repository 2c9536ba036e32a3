/*
 * Abstract holder giving a value of type T, its size spec and a count.
 */
package o;

public abstract class Envelope<T> {
    public abstract T get();

    public abstract SizeSpec getSize();

    public abstract Integer getCount();
}
