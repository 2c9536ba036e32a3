// Stand-in for Glide 3's DataFetcher (served Glide 4's fetcher takes a callback): loads one
// model's data, identified by getId, and frees it in cleanup.
package o;

import com.bumptech.glide.Priority;

import java.io.IOException;

public interface LoadResult<T> {
    String getId();

    T loadData(Priority priority) throws IOException;

    void cancel();

    void cleanup();
}
