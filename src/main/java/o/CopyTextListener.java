/*
 * Copies the event details screen's description text to the system clipboard when the view is
 * long-pressed, then shows a short confirmation toast.
 */
package o;

import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;
import android.content.Context;

public final class CopyTextListener implements View.OnLongClickListener {
    private EventDetailsActivity activity;

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        ((ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(this.activity.descriptionText.getText());
        Toast.makeText(this.activity, "Copied to clipboard", Toast.LENGTH_SHORT).show();
        // Returning true marks the long press as consumed, so the view does not also handle it as
        // a plain click.
        return true;
    }

    public CopyTextListener(EventDetailsActivity eventDetailsActivity) {
        this.activity = eventDetailsActivity;
    }
}
