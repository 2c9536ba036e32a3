/*
 * Makes a URL found in an announcement description clickable. A tap opens the stored URL with an
 * ACTION_VIEW intent limited by setPackage to the Chrome package and started from
 * AnnouncementsActivity.
 */
package o;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

final class UrlClickSpan extends ClickableSpan {
    private AnnouncementsActivity activity;
    private String url;

    UrlClickSpan(AnnouncementsActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View v) {

        Uri.parse(url);
        Intent openLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // With a package set, only that app may handle the intent; if it is missing, startActivity
        // throws ActivityNotFoundException.
        openLinkIntent.setPackage("com.android.chrome");
        activity.startActivity(openLinkIntent);
    }
}
