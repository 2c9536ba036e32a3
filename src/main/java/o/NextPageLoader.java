/*
 * Asks the events screen for its next page when the list scrolls to its end. It acts only when the
 * previous page has finished loading and more pages remain.
 */
package o;

import android.util.Log;

public final class NextPageLoader implements OnLoadMoreListener
{
    private EventsActivity pageHolder;
    private Integer filter;
    public NextPageLoader(final EventsActivity pageHolder, final Integer filter) {
        this.pageHolder = pageHolder;
        this.filter = filter;
    }

    @Override
    public final void onLoadMore() {
        final EventsActivity pageHolder = this.pageHolder;
        final Integer filter = this.filter;
        // With currentPage 3 and totalPages 5, page 4 is requested at 20 items; at currentPage 4
        // the test 5 < 5 fails and nothing happens.
        if (pageHolder.loaded && pageHolder.currentPage + 1 < pageHolder.totalPages) {
            Log.i("222currentpage", String.valueOf(pageHolder.currentPage + 1));
            if (pageHolder.attendedMode) {
                pageHolder.appendResults = true;
                pageHolder.loadAttendedEvents(pageHolder.currentPage + 1, 20, filter);
            }
            pageHolder.listAdapter.loading = false;
            pageHolder.loaded = false;
        }
    }
}
