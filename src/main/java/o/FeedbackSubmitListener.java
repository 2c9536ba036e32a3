package o;

import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import core.RequestRetryPolicy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Validates the rating and comment, then either updates existing feedback or sends new feedback
 * for the event.
 */
public final class FeedbackSubmitListener implements View.OnClickListener {
    private EventDetailsActivity activity;
    private FeedbackDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean valid;
        EventDetailsActivity eventDetailsActivity = this.activity;
        FeedbackDialog feedbackDialog = this.dialog;
        float rating = eventDetailsActivity.feedbackRatingBar.getRating();
        String comment = eventDetailsActivity.feedbackEditText.getText().toString();
        Log.i("@@rating", String.valueOf(rating));
        Log.i("@@description", comment);
        // The rating is checked first, so only one message shows at a time. A rating of 0.0 means
        // no star was chosen.
        if (String.valueOf(rating).equals("0.0")) {
            eventDetailsActivity.showMessageDialog(eventDetailsActivity.getString(ixvavik.adpmb.com.weareallpolice.R.string.txt_select_event_rate));
            valid = false;
        } else if (comment.isEmpty()) {
            eventDetailsActivity.showMessageDialog(eventDetailsActivity.getString(ixvavik.adpmb.com.weareallpolice.R.string.txt_enter_feed_comments));
            valid = false;
        } else {
            valid = true;
        }
        // On invalid input a message is shown and no request is sent.
        if (valid) {
            // feedback already exists for this event, so it is updated instead of submitted anew
            if (eventDetailsActivity.existingRating > 0) {
                String ratingText = String.valueOf(rating);
                // Update and new submissions share this URL. They differ by request class, error
                // handler and the id field.
                eventDetailsActivity.updateFeedbackUrl = "https://service.example/v1/registerservice/feedback";
                Log.i("FEEDBACK URL", "https://service.example/v1/registerservice/feedback");
                JSONObject body = new JSONObject();
                try {
                    // The rating bar can give half steps, and Math.round sends a whole number: 3.5
                    // becomes 4 and 2.5 becomes 3.
                    body.put("rating", Math.round(Float.parseFloat(ratingText)));
                    body.put("comment", comment);
                    body.put("deviceType", "ANDROID");
                    body.put("eventId", eventDetailsActivity.eventId);
                    // Only the update sends id, which names the feedback record to change.
                    body.put("id", eventDetailsActivity.feedbackId);
                    // A missing RID is sent as an empty string rather than left out.
                    body.put("regId", PreferenceManager.getDefaultSharedPreferences(eventDetailsActivity.getApplicationContext()).getString("RID", ""));
                } catch (JSONException ignored) {
                }
                Log.i("Update REQUEST", body.toString());
                com.android.volley.Request request = new JsonPostRequest(eventDetailsActivity, eventDetailsActivity.updateFeedbackUrl, body, new FeedbackSubmitHandler(eventDetailsActivity, feedbackDialog), new LoginRedirectErrorHandler(eventDetailsActivity));
                request.setRetryPolicy(new RequestRetryPolicy(3600000, 0));
                RequestQueueHolder.getInstance(eventDetailsActivity).add(request);
                return;
            }
            // Reached when feedbackCount is 0 or less. The body has no id field.
            String ratingText = String.valueOf(rating);
            eventDetailsActivity.submitFeedbackUrl = "https://service.example/v1/registerservice/feedback";
            Log.i("FEEDBACK URL", "https://service.example/v1/registerservice/feedback");
            JSONObject body = new JSONObject();
            try {
                body.put("rating", Math.round(Float.parseFloat(ratingText)));
                body.put("comment", comment);
                body.put("deviceType", "ANDROID");
                body.put("eventId", eventDetailsActivity.eventId);
                body.put("regId", PreferenceManager.getDefaultSharedPreferences(eventDetailsActivity.getApplicationContext()).getString("RID", ""));
            } catch (JSONException ignored) {
            }
            Log.i("FEEDBACK REQUEST", body.toString());
            com.android.volley.Request request = new JsonPutRequest(eventDetailsActivity, eventDetailsActivity.submitFeedbackUrl, body, new FeedbackSubmitCallback(eventDetailsActivity, feedbackDialog), new ApiErrorHandler(eventDetailsActivity));
            request.setRetryPolicy(new RequestRetryPolicy(3600000, 0));
            RequestQueueHolder.getInstance(eventDetailsActivity).add(request);
        }
    }

    public FeedbackSubmitListener(EventDetailsActivity eventDetailsActivity, FeedbackDialog feedbackDialog) {
        this.activity = eventDetailsActivity;
        this.dialog = feedbackDialog;
    }
}
