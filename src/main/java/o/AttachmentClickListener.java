/*
 * Opens the current event's attachment in a full-screen viewer when the attachment image is
 * tapped. It reads the viewer choice and the file reference from the activity held by the response
 * listener.
 */
package o;

import android.content.Intent;
import android.util.Log;
import android.view.View;

final class AttachmentClickListener implements View.OnClickListener {
    private EventDetailsResponseListener responseListener;

    AttachmentClickListener(EventDetailsResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void onClick(View v) {
        // attachmentType is 1 only after the response listener found ".pdf" in fileName. In that
        // case the PDF viewer gets the raw file name; any other value sends the built download URL
        // under the same "SelectedImage" key.
        if (this.responseListener.activity.attachmentType == 1) {
            Log.i("@@@IMG TYPE", "pdf");
            Intent intent = new Intent(this.responseListener.activity.getApplicationContext(), PdfViewerActivity.class);
            intent.putExtra("SelectedImage", this.responseListener.activity.fileName);
            this.responseListener.activity.startActivity(intent);
            return;
        }
        Intent intent = new Intent(this.responseListener.activity.getApplicationContext(), ImageViewerActivity.class);
        intent.putExtra("SelectedImage", this.responseListener.activity.attachmentUrl);
        this.responseListener.activity.startActivity(intent);
    }
}
