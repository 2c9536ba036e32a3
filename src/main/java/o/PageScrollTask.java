package o;

import android.util.Log;

public final class PageScrollTask implements OnLoadMoreListener {
    private AttendedTrainingsActivity scrollHandler;

    public PageScrollTask(AttendedTrainingsActivity pagedListScrollHandler) {
        this.scrollHandler = pagedListScrollHandler;
    }

    @Override // o.OnLoadMoreListener
    public final void onLoadMore() {
        AttendedTrainingsActivity pagedListScrollHandler = this.scrollHandler;
        // Loads only while another page remains; e.g. with totalPages 3, currentPage 1 may request
        // page 2 but currentPage 2 may not.
        if (pagedListScrollHandler.dataLoaded && pagedListScrollHandler.currentPage + 1 < pagedListScrollHandler.totalPages) {
            Log.i("222currentpage", String.valueOf(pagedListScrollHandler.currentPage + 1));
            if (pagedListScrollHandler.attendedSelected) {
                AttendedTrainingsActivity activity = pagedListScrollHandler;
                activity.loadAttendedEvents(Integer.valueOf(activity.currentPage + 1), 20);
            }
            // Both flags are cleared even when attendedSelected skipped the request, so nothing loads
            // until they are set again.
            pagedListScrollHandler.eventsAdapter.loading = false;
            pagedListScrollHandler.dataLoaded = false;
        }
    }
}
