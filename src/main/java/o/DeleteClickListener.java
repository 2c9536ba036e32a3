/*
 * Handles a row's delete button. It removes the attachment at the position captured when the row
 * was bound, then refreshes the adapter. Once no attachments remain, it shows the activity's
 * placeholder views.
 */
package o;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {
    private int position;
    private ImagesAdapter imagesAdapter;

    DeleteClickListener(ImagesAdapter imagesAdapter, int position) {
        this.imagesAdapter = imagesAdapter;
        this.position = position;
    }

    public final void onClick(View view) {


        // The position is fixed at bind time. notifyDataSetChanged rebinds every row, so each row
        // gets a listener with its new position before the next click.
        this.imagesAdapter.reportActivity.attachments.remove(this.position);
        this.imagesAdapter.notifyDataSetChanged();
        // With zero attachments the adapter reports zero slots, including the add slot, so the
        // placeholder views are shown in place of the list.
        if(this.imagesAdapter.reportActivity.attachments.size() == 0){
           if(this.imagesAdapter.reportActivity.placeholderView != null) this.imagesAdapter.reportActivity.placeholderView.setVisibility(View.VISIBLE);
           if(this.imagesAdapter.reportActivity.placeholderIcon != null) this.imagesAdapter.reportActivity.placeholderIcon.setVisibility(View.VISIBLE);
           if(this.imagesAdapter.reportActivity.placeholderText != null) this.imagesAdapter.reportActivity.placeholderText.setVisibility(View.VISIBLE);
           if(this.imagesAdapter.reportActivity.placeholderHint != null) this.imagesAdapter.reportActivity.placeholderHint.setVisibility(View.VISIBLE);
        }
    }
}
