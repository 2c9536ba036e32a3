package o;

import android.util.Log;

public final class NextPageLoader implements OnLoadMoreListener
{
    private PageHolder pageHolder;
    private Integer filter;
    public NextPageLoader(final PageHolder pageHolder, final Integer filter) {
        this.pageHolder = pageHolder;
        this.filter = filter;
    }

    @Override
    public final void onLoadMore() {
        final PageHolder pageHolder = this.pageHolder;
        final Integer filter = this.filter;
        // A load is requested only while currentPage + 1 is below totalPages. For example,
        // totalPages 3 allows loading up to page 2.
        if (pageHolder.eventsActivity.hasMorePages && pageHolder.eventsActivity.currentPage + 1 < pageHolder.eventsActivity.totalPages) {
            Log.i("222currentpage", String.valueOf(pageHolder.eventsActivity.currentPage + 1));
            if (pageHolder.eventsActivity.canLoadMore) {
                pageHolder.eventsActivity.isLoading = true;
                pageHolder.eventsActivity.loadPage(pageHolder.eventsActivity.currentPage + 1, 20, filter);
            }
            // Both flags are cleared even when canLoadMore is false, so later calls return early
            // while hasMorePages stays false.
            pageHolder.eventsActivity.listState.fetching = false;
            pageHolder.eventsActivity.hasMorePages = false;
        }
    }
}
