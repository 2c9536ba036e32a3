/*
 * Checks the feedback form on the event details screen and sends it to the feedback service. A
 * rating of zero or an empty comment shows a message dialog and sends nothing. With valid input,
 * the activity's existingRating picks the path. Above zero, it builds a JsonPostRequest that
 * carries the stored feedbackId. Otherwise it builds a JsonPutRequest for a new entry with no id.
 * Either request is added to the queue from RequestQueueHolder.
 */
package o;

import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import core.RequestRetryPolicy;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeedbackSubmitListener implements View.OnClickListener {
    private EventDetailsActivity activity;
    private FeedbackDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean valid;
        float rating = this.activity.feedbackRatingBar.getRating();
        String comment = this.activity.feedbackEditText.getText().toString();
        Log.i("@@rating", String.valueOf(rating));
        Log.i("@@description", comment);
        // The check compares the rating's text form, so only an exact 0.0 is rejected and a
        // partial star such as 0.5 passes.
        if (String.valueOf(rating).equals("0.0")) {
            this.activity.showMessageDialog(this.activity.getString(ixvavik.adpmb.com.weareallpolice.R.string.txt_select_event_rate));
            valid = false;
        } else if (comment.isEmpty()) {
            this.activity.showMessageDialog(this.activity.getString(ixvavik.adpmb.com.weareallpolice.R.string.txt_enter_feed_comments));
            valid = false;
        } else {
            valid = true;
        }
        // Both checks must pass before any request is built; the rating check comes first, so only
        // one message dialog shows per click.
        if (valid) {
            // feedback already exists for this event, so it is updated instead of submitted anew
            if (this.activity.existingRating > 0) {
                String ratingText = String.valueOf(rating);
                this.activity.updateFeedbackUrl = "https://service.example/v1/registerservice/feedback";
                Log.i("FEEDBACK URL", "https://service.example/v1/registerservice/feedback");
                JSONObject body = new JSONObject();
                try {
                    // The float rating is rounded to a whole number before sending, so 3.5 becomes
                    // 4 and 2.4 becomes 2.
                    body.put("rating", Math.round(Float.parseFloat(ratingText)));
                    body.put("comment", comment);
                    body.put("deviceType", "ANDROID");
                    body.put("eventId", this.activity.eventId);
                    // The id field is the only difference between this body and the new-entry body
                    // built below.
                    body.put("id", this.activity.feedbackId);
                    // The regId value is read from the default shared preferences under RID and
                    // falls back to an empty string when nothing is stored.
                    body.put("regId", PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext()).getString("RID", ""));
                } catch (JSONException ignored) {
                }
                Log.i("Update REQUEST", body.toString());
                // The URL is stored on the activity before it is used here. Success goes to
                // FeedbackSubmitHandler, which also receives the dialog, and failures go to
                // LoginRedirectErrorHandler.
                com.android.volley.Request request = new JsonPostRequest(this.activity, this.activity.updateFeedbackUrl, body, new FeedbackSubmitHandler(this.activity, this.dialog), new LoginRedirectErrorHandler(this.activity));
                request.setRetryPolicy(new RequestRetryPolicy(3600000, 0));
                RequestQueueHolder.getInstance(this.activity).add(request);
                // Returning here stops the new-entry code below from also running for the same
                // click.
                return;
            }
            String ratingText = String.valueOf(rating);
            this.activity.submitFeedbackUrl = "https://service.example/v1/registerservice/feedback";
            Log.i("FEEDBACK URL", "https://service.example/v1/registerservice/feedback");
            JSONObject body = new JSONObject();
            try {
                body.put("rating", Math.round(Float.parseFloat(ratingText)));
                body.put("comment", comment);
                body.put("deviceType", "ANDROID");
                body.put("eventId", this.activity.eventId);
                body.put("regId", PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext()).getString("RID", ""));
            } catch (JSONException ignored) {
            }
            Log.i("FEEDBACK REQUEST", body.toString());
            // New entries use a different pair of handlers: FeedbackSubmitCallback, which also
            // receives the dialog, and ApiErrorHandler for failures.
            com.android.volley.Request request = new JsonPutRequest(this.activity, this.activity.submitFeedbackUrl, body, new FeedbackSubmitCallback(this.activity, this.dialog), new ApiErrorHandler(this.activity));
            request.setRetryPolicy(new RequestRetryPolicy(3600000, 0));
            RequestQueueHolder.getInstance(this.activity).add(request);
        }
    }

    public FeedbackSubmitListener(EventDetailsActivity eventDetailsActivity, FeedbackDialog feedbackDialog) {
        this.activity = eventDetailsActivity;
        this.dialog = feedbackDialog;
    }
}
