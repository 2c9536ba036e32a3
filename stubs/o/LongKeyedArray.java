package o;

import androidx.collection.LongSparseArray;

/** Stand-in name for AndroidX's LongSparseArray, with the lookup the pager adapter calls. */
public class LongKeyedArray<E> extends LongSparseArray<E> {
    public E findFragmentByTag(long key, E fallback) {
        return get(key, fallback);
    }
}
