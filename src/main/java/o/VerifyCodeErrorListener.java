/*
 * Handles failed attendance-code checks. A 401, a 500 or a missing response shows the connection
 * error and closes the progress dialog. Any other status, including 402, only closes it, and no
 * token refresh is attempted.
 */
package o;

import android.util.Log;

final class VerifyCodeErrorListener implements ApiCallbacks.ErrorListener {
    private EventDetailsActivity activity;

    VerifyCodeErrorListener(EventDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
    this.activity.progressDialog.dismiss();
        if (error.response!=null){

                    int  myerror = error.response.statusCode;
                    Log.i("ERROR code ", String.valueOf(myerror));
                    if (myerror==401) {
                        this.activity.progressDialog.dismiss();
                        this.activity.showConnectionError();
                        return;
                    }

            else if (myerror==500) {
                this.activity.showConnectionError();
                this.activity.progressDialog.dismiss();
            }

        }
        else
        {
            this.activity.showConnectionError();
            this.activity.progressDialog.dismiss();
        }
    }
}
