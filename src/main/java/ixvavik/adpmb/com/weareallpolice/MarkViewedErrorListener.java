/*
 * Handles a failed mark-as-viewed post for one warning by HTTP status. A 401 asks the activity to
 * refresh tokens and repeat the post, and a 402 clears the stored session values and opens
 * LoginActivity. A 500, or no response at all, shows the connection-error dialog.
 */
package ixvavik.adpmb.com.weareallpolice;

import android.content.Intent;
import android.util.Log;

import lib.ErrorDetails;
import o.LoginActivity;
import lib.ResponseListeners;
import o.SessionUtils;

final class MarkViewedErrorListener implements ResponseListeners.ErrorListener {

  private WarningDetailsActivity activity;
  /**
   * Passed back to retryWithRefresh so the repeated post targets the same warning.
   */
  private String warningId;

  MarkViewedErrorListener(WarningDetailsActivity activity, String warningId) {
    this.activity = activity;
    this.warningId = warningId;

  }

  @Override
  public void onErrorResponse(ErrorDetails error) {
	  if (error.networkResponse != null) {
		  final int statusCode = error.networkResponse.statusCode;

		  Log.i("ERROR code ", String.valueOf(statusCode));

		  // Statuses other than 401, 402 and 500, such as 404, are only logged.
		  if (statusCode == 401) {
			  //calling refreshToken
			  activity.retryWithRefresh("notificationViewUpdate", warningId);
		  } else if (statusCode == 402) {
			  SessionUtils.putValue("RID", null, activity.getApplicationContext());
			  SessionUtils.putValue("RNAME", null, activity.getApplicationContext());
			  SessionUtils.putValue("ATOKEN", null, activity.getApplicationContext());

			  Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
			  activity.startActivity(intent);
		  } else if (statusCode == 500) {

			  activity.showConnectionError();
		  }

	  } else{


		  activity.showConnectionError();
	  }
  }
}
