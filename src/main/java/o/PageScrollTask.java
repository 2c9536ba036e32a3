package o;

import android.util.Log;

public final class PageScrollTask implements OnLoadMoreListener {
    private AttendedTrainingsActivity scrollHandler;

    public PageScrollTask(AttendedTrainingsActivity pagedListScrollHandler) {
        this.scrollHandler = pagedListScrollHandler;
    }

    @Override // o.OnLoadMoreListener
    public final void onLoadMore() {
        // Loads only while another page remains; e.g. with totalPages 3, currentPage 1 may request
        // page 2 but currentPage 2 may not.
        if (this.scrollHandler.dataLoaded && this.scrollHandler.currentPage + 1 < this.scrollHandler.totalPages) {
            Log.i("222currentpage", String.valueOf(this.scrollHandler.currentPage + 1));
            if (this.scrollHandler.attendedSelected) {
                this.scrollHandler.loadAttendedEvents(Integer.valueOf(this.scrollHandler.currentPage + 1), 20);
            }
            // Both flags are cleared even when attendedSelected skipped the request, so nothing loads
            // until they are set again.
            this.scrollHandler.eventsAdapter.loading = false;
            this.scrollHandler.dataLoaded = false;
        }
    }
}
