package o;

import android.util.Log;

public final class PageScrollTask implements OnLoadMoreListener {
    private PagedListScrollHandler scrollHandler;

    public PageScrollTask(PagedListScrollHandler pagedListScrollHandler) {
        this.scrollHandler = pagedListScrollHandler;
    }

    @Override // o.OnLoadMoreListener
    public final void onLoadMore() {
        PagedListScrollHandler pagedListScrollHandler = this.scrollHandler;
        // Loads only while another page remains; e.g. with totalPages 3, currentPage 1 may request
        // page 2 but currentPage 2 may not.
        if (pagedListScrollHandler.activity.canLoadMore && pagedListScrollHandler.activity.currentPage + 1 < pagedListScrollHandler.activity.totalPages) {
            Log.i("222currentpage", String.valueOf(pagedListScrollHandler.activity.currentPage + 1));
            if (pagedListScrollHandler.activity.pagingEnabled) {
                AttendedTrainingsActivity activity = pagedListScrollHandler.activity;
                activity.loadPage(Integer.valueOf(activity.currentPage + 1), 20);
            }
            // Both flags are cleared even when pagingEnabled skipped the request, so nothing loads
            // until they are set again.
            pagedListScrollHandler.activity.scrollListener.loading = false;
            pagedListScrollHandler.activity.canLoadMore = false;
        }
    }
}
