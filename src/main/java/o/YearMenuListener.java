/*
 * Handles a pick in the year menu. A title equal to All, ignoring case, reloads every certificate;
 * any other title becomes the year filter and the year button's label.
 */
package o;

import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupMenu;

final class YearMenuListener implements PopupMenu.OnMenuItemClickListener {

    private EventCertificateActivity activity;

    YearMenuListener(EventCertificateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Log.i("@@Date Clicked ", menuItem.getTitle().toString());
        if (menuItem.getTitle().toString().equalsIgnoreCase("All")) {
            activity.loadCertificate("");
            activity.yearButton.setText("All");
        } else {
            activity.yearButton.setText(menuItem.getTitle().toString());
            // The label is set before the load starts; for example, title 2021 requests year=2021.
            activity.loadCertificate(menuItem.getTitle().toString());

        }
        return true;
    }
}
