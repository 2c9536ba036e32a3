/*
 * Clears the stored notification history once the user confirms. It replaces the activity's
 * messages with an empty array and detaches the list adapter. It then writes {"message":[]} under
 * the notificationArray preference key that NotificationHistoryActivity.onResume reads, and opens
 * the activity's empty-history dialog.
 */
package o;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

final class ClearConfirmListener implements DialogInterface.OnClickListener {

    private ClearButtonListener outer;

    ClearConfirmListener(ClearButtonListener clearButtonListener) {
        outer = clearButtonListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        outer.activity.messages = new JSONArray();
        Log.i("@@ ARRAY D", String.valueOf(outer.activity.messages));
        // Setting the adapter to null empties the visible list straight away; the stored copy is
        // rewritten below.
        outer.activity.listView.setAdapter(null);
        outer.activity.adapter.notifyDataSetChanged();

        JSONObject req = new JSONObject();
        new JSONArray();

        try {
            // messages was just made empty, so this check takes the first branch. That branch
            // saves the empty list and then opens showEmptyDialog, whose button finishes the
            // activity.
            if(outer.activity.messages.length()==0) {

                req.put("message",outer.activity.messages);
                SharedPreferences.Editor editor = outer.activity.preferences.edit();
                // apply() writes the preference asynchronously, in the {"message": [...]} shape
                // that onResume parses.
                editor.putString("notificationArray", req.toString());
                editor.apply();

                Log.i("*****Delete CLICK***","Delete");
                outer.activity.showEmptyDialog();
            }else{
                req.put("message",outer.activity.messages);
                SharedPreferences.Editor editor = outer.activity.preferences.edit();
                editor.putString("notificationArray", req.toString());
                editor.apply();
                Log.i("*****Delete CLICK***","Delete");
            }



        } catch (Exception e) {

            e.printStackTrace();
        }

    }
}
