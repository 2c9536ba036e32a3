/*
 * On a long press, copies the incident description text to the system clipboard and shows a short
 * toast confirming the copy.
 */
package o;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public final class CopyTextLongClickListener implements View.OnLongClickListener {
    private IncidentDetailsActivity activity;

    public CopyTextLongClickListener(IncidentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(this.activity.descriptionText.getText());

        Toast.makeText(this.activity,"Copied to clipboard", Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press, so no ordinary click fires when the finger is
        // lifted.
        return true;
    }
}
