/*
 * Handles clicks on the image list's add slot by calling the report activity's addItem.
 */
package o;

import android.view.View;

final class AddClickListener implements View.OnClickListener {
    private ImagesAdapter imagesAdapter;

    AddClickListener(ImagesAdapter adapter) {
        this.imagesAdapter = adapter;
    }

    public final void onClick(View view) {
        this.imagesAdapter.reportActivity.addItem();
    }
}
