/*
 * Requests the next page of history when the list adapter asks for more, but only after a
 * successful reply and while pages remain.
 */
package o;

import android.util.Log;

final class LoadNextPageCallback implements OnLoadMoreListener {

    private HistoryResponseListener listener;

    LoadNextPageCallback(HistoryResponseListener o1) {
        listener = o1;
    }

    @Override
    public final void onLoadMore() {
        // With currentPage 2 and totalPages 3, 2+1 is not below 3, so nothing loads.
        if (listener.activity.canLoadMore && listener.activity.currentPage +1 < listener.activity.totalPages) {
            Log.i("222currentpage", String.valueOf(listener.activity.currentPage +1));
            listener.activity.loadPage(listener.activity.currentPage + 1, 20);
        }
    }
}
