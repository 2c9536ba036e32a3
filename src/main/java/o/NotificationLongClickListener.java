/*
 * Handles a long press on a history row by showing an options dialog with localized delete and
 * cancel entries. The entry texts and the pressed row position go to NotificationOptionListener,
 * which acts on the chosen entry.
 */
package o;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import ixvavik.adpmb.com.weareallpolice.R;

final class NotificationLongClickListener implements AdapterView.OnItemLongClickListener {

    final  NotificationHistoryActivity activity;

    NotificationLongClickListener(NotificationHistoryActivity activity) {

        this.activity = activity;
    }



    @Override
    public final boolean onItemLongClick(AdapterView parent, View v, int position, long id)
    {
        final CharSequence[] items = {
                activity.getResources().getString(R.string.lbl_delete),
                activity.getResources().getString(R.string.lbl_cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        builder.setTitle(activity.getResources().getString(R.string.lbl_options));

        NotificationOptionListener optionListener = new NotificationOptionListener(this,items,position);
        builder.setItems(items, optionListener);
        builder.create().show();

        // Returning true consumes the long press, so the row's normal click handler does not also
        // open a detail screen.
        return true;
    }
}
