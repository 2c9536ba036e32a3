/*
 * Runnable that selects the profile's job title in jobTitleSpinner. It parses the "jobTitleId"
 * string from the profile JSON, finds that integer in the activity's jobTitleIds list and selects
 * the matching position. An empty id or an unknown id leaves the spinner as it was.
 */
package o;

import android.util.Log;

import org.json.JSONObject;

public final class JobTitleSelector implements Runnable {
    private ProfileUpdateActivity activity;
    private JSONObject json;

    public JobTitleSelector(ProfileUpdateActivity profileUpdateActivity, JSONObject json) {
        this.activity = profileUpdateActivity;
        this.json = json;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // optString gives an empty string when the key is absent, so a profile without a job title
        // does nothing.
        if (!this.json.optString("jobTitleId").isEmpty()) {
            int jobTitleId = Integer.parseInt(this.json.optString("jobTitleId"));
            Log.i("@IDS ", this.activity.jobTitleIds.toString());
            // The position comes from the list, not from the id. For example, jobTitleIds [7, 9,
            // 15] with id "15" gives index 2.
            Integer index = Integer.valueOf(this.activity.jobTitleIds.indexOf(Integer.valueOf(jobTitleId)));
            Log.i("@index ", String.valueOf(index));
            if (index.intValue() == -1 || index.intValue() >= this.activity.jobTitleIds.size()) {
                Log.e("@indexError", "Value " + jobTitleId + " not found in the list.");
                return;
            }
            this.activity.jobTitleSpinner.setSelectionMade(index.intValue());
        }
    }
}
