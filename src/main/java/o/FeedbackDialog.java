package o;

import android.app.Dialog;
import android.content.Context;

/** The dialog that EventDetailsActivity fills with the event_feedback view and the feedback callbacks dismiss. */
public class FeedbackDialog extends Dialog {
    public FeedbackDialog(Context context) {
        super(context);
    }
}
