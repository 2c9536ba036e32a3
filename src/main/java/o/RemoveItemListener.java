/*
 * Deletes the attachment at the row position captured at bind time from the activity's attachments
 * list, redraws every row so positions are rebound, and shows the empty view once none remain.
 */
package o;

import android.view.View;

final class RemoveItemListener implements View.OnClickListener {
    private AttachmentAdapter adapter;
    private int position;

    RemoveItemListener(AttachmentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public final void onClick(View v) {
        adapter.reportItem.attachments.remove(position);
        adapter.notifyDataSetChanged();
        if(adapter.reportItem.attachments.size()==0 && adapter.reportItem.emptyView !=null){
            adapter.reportItem.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
