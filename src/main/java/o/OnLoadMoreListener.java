package o;

/**
 * Asked for the next page of reports when the list is scrolled and no load is in progress.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
