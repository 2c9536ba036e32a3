/*
 * Turns a JSON array of announcements into list rows, one row per array element. getCount reports
 * the array length and getView builds a new row for a position. getView reads that element's
 * fields into the row views: a read flag picks the border, a creation time gives the date, the
 * description fills the text and a file name decides whether the attachment button shows.
 */
package o;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;

public final class AnnouncementListAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Holds the rows: getCount returns its length and getView reads the element at the same index,
     * so both depend on this one array.
     */
    private JSONArray announcements;
    private ArrayList<String> descriptions;
    private ArrayList<String> titles;
    private ArrayList<String> types;

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // Every position reports id 0 and getItem returns null, so row data is reachable only
        // through the array, not through these two methods.
        return 0L;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        return null;
    }

    public AnnouncementListAdapter(Activity activity, JSONArray jSONArray) {
        this.activity = activity;
        this.announcements = jSONArray;
        this.titles = titles;
        this.descriptions = descriptions;
        this.types = types;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final int getCount() {
        return this.announcements.length();
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call with a null parent, and the view argument is not
        // used, so each ViewHolder belongs only to the row created here.
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.annoucement_slist_row, (ViewGroup) null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.startDateText = (TextView) inflate.findViewById(R.id.startDate);
        viewHolder.attachmentButton = (Button) inflate.findViewById(R.id.noimgattag);
        viewHolder.descText = (TextView) inflate.findViewById(R.id.aanounceDesc);
        viewHolder.layoutMain = (RelativeLayout) inflate.findViewById(R.id.layoutmain);
        inflate.setTag(viewHolder);
        try {
            JSONObject jSONObject = this.announcements.getJSONObject(i);
            // Only the exact string "false" gets the red bottom border; any other value keeps the
            // layout's own background. A missing key throws and ends binding for this row.
            if (jSONObject.getString("userViewed").equals("false")) {
                viewHolder.layoutMain.setBackground(this.activity.getResources().getDrawable(R.drawable.border_bottom_red));
            }
            String string = jSONObject.getString("createdTime");
            // createdTime is read as epoch milliseconds and shown in the default time zone, e.g.
            // "86400000" shows as 02/01/1970 when that zone is UTC.
            String format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date(Long.parseLong(string)));
            viewHolder.startDateText.setText(format);
            jSONObject.optString("type");
            viewHolder.descText.setText(jSONObject.getString("description"));
            jSONObject.optBoolean("replied");
            String optString2 = jSONObject.optString("fileName");
            // optString gives "" for a missing key, so the button shows only when a real name is
            // present and it is not the literal text "null".
            if (!"null".equals(optString2) && !optString2.isEmpty()) {
                viewHolder.attachmentButton.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            // Views bound before the failing read keep their values, and the partly filled row is
            // still returned.
            Log.i("JSONException", e.getLocalizedMessage());
        }
        return inflate;
    }

    final class ViewHolder {
        Button attachmentButton;
        TextView descText;
        RelativeLayout layoutMain;
        TextView startDateText;

        private ViewHolder() {
        }
    }
}
