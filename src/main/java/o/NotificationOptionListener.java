/*
 * Acts on the choice made in the long-press options dialog. For delete, it removes the row at the
 * saved position from the activity's messages array and refreshes the adapter. It then rewrites
 * the notificationArray preference as {"message": [...]} so onResume reloads the shortened list.
 * Cancel only logs.
 */
package o;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

final class NotificationOptionListener implements DialogInterface.OnClickListener {

    private NotificationLongClickListener outer;
    private CharSequence[] items;
    private int position;

    NotificationOptionListener(NotificationLongClickListener notificationLongClickListener, CharSequence[] items, int position) {
        outer = notificationLongClickListener;
        this.items = items;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the index into items. The labels come from string resources, so the chosen text
        // is compared with both language variants of each label.
        if (items[which].equals("Delete") || items[which].equals("حذف")) {

            // JSONArray.remove shifts later entries down, so rows after the deleted one move to
            // new positions. The position used here was captured when the dialog opened.
            outer.activity.messages.remove(position);
            Log.i("@@ ARRAY D", String.valueOf(outer.activity.messages));
            outer.activity.adapter.notifyDataSetChanged();

            JSONObject req = new JSONObject();
            new JSONArray();

            try {
                req.put("message",outer.activity.messages);
                SharedPreferences.Editor editor = outer.activity.preferences.edit();
                editor.putString("notificationArray", req.toString());
                editor.apply();

                Log.i("*****Delete CLICK***","Delete");

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (items[which].equals("cancel") || items[which].equals("إلغاء")) {
            Log.i("*****Cancel CLICK***","Cancel");
        }
    }


}
