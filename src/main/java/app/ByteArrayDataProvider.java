/*
 * Serves an in-memory byte array as a LoadResult keyed by the query string. Each loadData call
 * opens a fresh stream over the same array, which is stored without copying.
 */
package app;

import com.bumptech.glide.Priority;
import o.LoadResult;

import java.io.ByteArrayInputStream;

public final class ByteArrayDataProvider implements LoadResult {
    private final String queryString;
    private final byte[] bytes;

    public ByteArrayDataProvider(final byte[] bytes, final String queryString) {
        this.bytes = bytes;
        this.queryString = queryString;
    }

    @Override
    public final String getId() {
        return this.queryString;
    }

    @Override
    public final Object loadData(final Priority options) {
        return new ByteArrayInputStream(this.bytes);
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void cleanup() {
    }
}
