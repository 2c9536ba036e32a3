package o;

import android.util.Log;

/**
 * Unlike the other error handlers, a 401 here is only logged, with no token refresh or logout.
 */
public final class CountCallErrorHandler implements PrimaryKey.RemoteActionCompatParcelizer {
    private EventDetailsActivity activity;

    @Override
    public final void RemoteActionCompatParcelizer(ProvidedAutoMigrationSpec error) {
        EventDetailsActivity eventDetailsActivity = this.activity;
        // A null response or a 500 shows the server error; every other code is ignored.
        if (error.IconCompatParcelizer != null) {
            int statusCode = error.IconCompatParcelizer.read;
            Log.i("ERROR code ", String.valueOf(statusCode));
            if (statusCode == 401) {
                Log.i("count cal  error 401", "");
                return;
            } else if (statusCode != 500) {
                return;
            }
        }
        eventDetailsActivity.showConnectionError();
    }

    public CountCallErrorHandler(EventDetailsActivity eventDetailsActivity) {
        this.activity = eventDetailsActivity;
    }
}
