/*
 * Handles a failed request made for an EventsActivity, using the event id and page number captured
 * when the handler was built. Every error first closes the activity's loading dialog. The handler
 * then branches on the server's error code: 401 asks the activity to refresh and retry the same
 * listing request, 402 wipes the stored session and opens the login screen, and 500 shows a
 * connection error. A response with no error body also shows a connection error.
 */
package o;

import android.content.Intent;
import android.util.Log;

import core.RequestError;

public final class FeedbackErrorHandler implements ApiResponse.ErrorListener
{
    private EventsActivity activity;
    private Integer eventId;
    private Integer pageNumber;
    /**
     * Either Integer may be null, in which case String.valueOf passes the text "null" to the retry
     * in the 401 branch.
     */
    public FeedbackErrorHandler(final EventsActivity activity, final Integer eventId, final Integer pageNumber) {
        this.activity = activity;
        this.eventId = eventId;
        this.pageNumber = pageNumber;
    }

    @Override
    public final void onError(final RequestError requestError) {
        final EventsActivity activity = this.activity;
        final Integer n = this.eventId;
        final Integer n2 = this.pageNumber;
        activity.loadingDialog.dismiss();
        if (requestError.error != null) {
            final int code = requestError.error.code;
            Log.i("ERROR code ", String.valueOf(code));
            // Codes other than 401, 402 and 500 get nothing beyond the dismissal above, so no
            // message reaches the user.
            switch (code) {
                case 401: {
                    activity.loadingDialog.dismiss();
                    activity.refreshAndRetry("EventsnotifList", String.valueOf(n), String.valueOf(n2));
                    break;
                }
                case 402: {
                    // Session is no longer valid: clear stored credentials and return to login
                    activity.loadingDialog.dismiss();
                    SessionUtils.save("RID", null, activity.getApplicationContext());
                    SessionUtils.save("RNAME", null, activity.getApplicationContext());
                    SessionUtils.save("ATOKEN", null, activity.getApplicationContext());
                    activity.startActivity(new Intent(activity.getApplicationContext(), LoginActivity.class));
                    break;
                }
                case 500: {
                    activity.loadingDialog.dismiss();
                    activity.showConnectionError();
                    break;
                }
            }
        }
        else {
            activity.loadingDialog.dismiss();
            activity.showConnectionError();
        }
    }
}
