// Stand-in for Glide 3's DataFetcher (served Glide 4's fetcher takes a callback): loads one
// model's data, identified by getId, and frees it in cleanup.
package o;

import com.bumptech.glide.Priority;

public interface LoadResult<T> {
    String getId();

    T loadData(Priority priority) throws Exception;

    void cancel();

    void cleanup();
}
