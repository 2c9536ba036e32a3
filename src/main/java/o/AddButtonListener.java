/*
 * Forwards a tap on the add tile to the activity's onAddClicked handler through the adapter's
 * reportItem reference.
 */
package o;

import android.view.View;

final class AddButtonListener implements View.OnClickListener {
    private AttachmentAdapter adapter;

    AddButtonListener(AttachmentAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public final void onClick(View v) {
        adapter.reportItem.onAddClicked();
    }
}
