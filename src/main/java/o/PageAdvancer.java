/*
 * Requests the next events page when the list asks for more, but only after the previous response
 * has set loaded. With currentPage 0 and totalPages 3 it loads page 1 with size 20; at page 2 it
 * stops.
 */
package o;

import android.util.Log;

//Pagination of data
public final class PageAdvancer implements OnLoadMoreListener {
    private Integer extra;
    private EventsActivity activity;
    public PageAdvancer(EventsActivity activity, Integer extra) {
        this.activity = activity;
        this.extra = extra;
    }
    public final void onLoadMore() {
        if(this.activity.loaded) {
            int nextPage = this.activity.currentPage + 1;
            if(nextPage < this.activity.totalPages) {

                Log.i("222currentpage", String.valueOf(nextPage));
                if(this.activity.allSelected) {
                    this.activity.loadEvents(this.activity.currentPage + 1, 20, this.extra);
                }

                this.activity.historyAdapter.loading = false;
                this.activity.loaded = false;
            }
        }
    }
}
