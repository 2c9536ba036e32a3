/*
 * Loads a user's earlier feedback into EventDetailsActivity. It parses the String reply and copies
 * the first content entry's rating, comment and id into the activity's fields. It then shows them
 * in the rating bar, button label and comment box given at construction. An unsuccessful reply
 * with error code 402 triggers session-expiry handling, and JSON errors end quietly.
 */
package o;

import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;
import com.android.volley.Response;

public final class FeedbackRatingHandler implements Response.Listener {
    private EventDetailsActivity activity;
    private Button button;
    private EditText commentFeedback;
    private RatingBar ratingBar;

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        try {
            JSONObject obj = new JSONObject(body);
            // Failure covers both a false and a missing success key; if errorCode is also missing,
            // getInt throws and the catch swallows it.
            if (!obj.has("success") || !obj.getBoolean("success")) {
                if (obj.getInt("errorCode") == 402) {
                    SessionUtils.handleSessionExpired(this.activity.getApplicationContext());
                }
                return;
            }
            JSONObject data = obj.getJSONObject("data");
            Log.i("feedback Response : ", data.toString());
            JSONArray content = data.getJSONArray("content");
            if (content.length() > 0) {
                // Only the first entry is read, and any further entries are ignored.
                JSONObject feedBackObjectData = content.getJSONObject(0);
                Log.i("feedBackObjectData : ", feedBackObjectData.toString());
                // The three activity fields are set before any view changes, so if id is missing
                // the rating and comment are already stored when the exception stops the method.
                this.activity.existingRating = feedBackObjectData.getInt("rating");
                this.activity.existingFeedback = feedBackObjectData.getString("comment");
                this.activity.feedbackId = feedBackObjectData.getString("id");
                // A rating of 0 leaves the bar and button label unchanged; for a rating of 4 the
                // bar shows 4 and the button reads the update text.
                if (this.activity.existingRating > 0 && this.ratingBar != null) {
                    this.ratingBar.setRating((float) this.activity.existingRating);
                    this.button.setText(this.activity.getResources().getString(R.string.txt_btn_Update));
                }
                String comment = this.activity.existingFeedback;
                // An empty or null comment keeps whatever the EditText already holds.
                if (comment != null && !comment.isEmpty() && this.commentFeedback != null) {
                    this.commentFeedback.setText(this.activity.existingFeedback);
                }
                Log.i("ratingValue : ", String.valueOf(this.activity.existingRating));
                return;
            }
            // Reached only when success is true but content is an empty array.
            Log.e("Error", "No feedback data available");
        } catch (JSONException unused) {
        }
    }

    public FeedbackRatingHandler(EventDetailsActivity eventDetailsActivity, RatingBar ratingBar, Button button, EditText editText) {
        this.activity = eventDetailsActivity;
        this.ratingBar = ratingBar;
        this.button = button;
        this.commentFeedback = editText;
    }
}
