/*
 * Collection base whose size() is final and always delegates to the abstract sizeValue() hook.
 */
package o;

import java.util.AbstractCollection;
import java.util.Collection;

public abstract class CountedCollection<E> extends AbstractCollection<E> implements Collection<E> {
    @Override
    public final int size() {
        return sizeValue();
    }

    public abstract int sizeValue();
}
