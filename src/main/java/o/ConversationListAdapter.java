/*
 * Turns a JSON array of conversation entries into list rows, and getView binds one element per
 * call. It fills the title, then picks an icon from the entry's eaId, type and infoType through
 * Glide. A read flag picks the border, the creation time becomes a localized "received" line, and
 * the description comes from message or body. A file name decides whether the attachment tag
 * shows. The type, eaId and conversationId fields are overwritten by each getView call, so they
 * only ever hold the values of the most recently bound row.
 */
package o;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ixvavik.adpmb.com.weareallpolice.R;

public final class ConversationListAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Holds the rows: getCount returns its length and getView reads the element at the same index.
     */
    private JSONArray conversations;
    private String conversationId;
    private String eaId;
    private ArrayList<String> ids;
    private ArrayList<String> names;
    private ArrayList<String> dates;
    /**
     * Scratch state written per row in getView, not a setting for the whole adapter.
     */
    private String type;

    @Override
    public final long getItemId(int i) {
        return 0L;
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    public ConversationListAdapter(Activity activity, JSONArray jSONArray) {
        this.activity = activity;
        this.conversations = jSONArray;
        this.ids = ids;
        this.names = names;
        this.dates = dates;
    }

    @Override
    public final int getCount() {
        return this.conversations.length();
    }

    @Override
    public final View getView(final int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call with a null parent; the view argument is not used.
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.cachenotif_list_row, (ViewGroup) null);
        final ViewHolder viewHolder = new ViewHolder();
        viewHolder.titleText = (TextView) inflate.findViewById(R.id.textView1);
        viewHolder.descText = (TextView) inflate.findViewById(R.id.aanounceDesc);
        viewHolder.noImageTag = (Button) inflate.findViewById(R.id.noimgattag);
        viewHolder.dateText = (TextView) inflate.findViewById(R.id.txtrecivedDate);
        viewHolder.layoutMain = (RelativeLayout) inflate.findViewById(R.id.layoutmain);
        viewHolder.incidentTypeIcon = (ImageView) inflate.findViewById(R.id.incidenttypeicon);
        inflate.setTag(viewHolder);
        try {
            JSONObject jSONObject = this.conversations.getJSONObject(i);
            Log.i("conversationJObj", jSONObject.toString());
            // The title is set first, so it survives even when a later read in this block throws.
            viewHolder.titleText.setText(jSONObject.getString("title"));
            jSONObject.optBoolean("replied");
            this.type = jSONObject.optString("type");
            this.eaId = jSONObject.optString("eaId");
            this.conversationId = jSONObject.optString("conversationId");
            // Events get their own icon; replies use the icon of their info type
            if (this.eaId == null || this.eaId.isEmpty()) {
                if (this.type.equals("REPLY")) {
                    // getInt throws JSONException when infoType is missing or not numeric, which
                    // skips the rest of the binding. A value outside 1 to 4 loads no icon at all.
                    if (jSONObject.getInt("infoType") == 1) {
                        RequestManager requestManager = Glide.with(this.activity);
                        requestManager.load(Integer.valueOf(R.drawable.securityicon)).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.incidentTypeIcon);
                    } else if (jSONObject.getInt("infoType") == 2) {
                        RequestManager requestManager = Glide.with(this.activity);
                        requestManager.load(Integer.valueOf(R.drawable.trafficicon)).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.incidentTypeIcon);
                    } else if (jSONObject.getInt("infoType") == 3) {
                        RequestManager requestManager = Glide.with(this.activity);
                        requestManager.load(Integer.valueOf(R.drawable.socialicon)).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.incidentTypeIcon);
                    } else if (jSONObject.getInt("infoType") == 4) {
                        RequestManager requestManager = Glide.with(this.activity);
                        requestManager.load(Integer.valueOf(R.drawable.othericon)).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.incidentTypeIcon);
                    }
                } else {
                    // Any entry with no eaId and a type other than "REPLY" gets the announcement
                    // icon.
                    RequestManager requestManager = Glide.with(this.activity);
                    requestManager.load(Integer.valueOf(R.drawable.annou_rounded)).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.incidentTypeIcon);
                }
            } else {
                RequestManager requestManager = Glide.with(this.activity);
                requestManager.load(Integer.valueOf(R.drawable.events_rounded)).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.incidentTypeIcon);
            }
            // Unlike the announcement list, both cases set a background. Only the exact string
            // "false" gives the red border.
            if (jSONObject.getString("lv").equals("false")) {
                viewHolder.layoutMain.setBackground(this.activity.getResources().getDrawable(R.drawable.border_bottom_red));
            } else {
                viewHolder.layoutMain.setBackground(this.activity.getResources().getDrawable(R.drawable.border_bottom));
            }
            String optString = jSONObject.optString("fileName");
            String optString2 = jSONObject.optString("message");
            String optString3 = jSONObject.optString("body");
            String optString4 = jSONObject.optString("createdTime");
            // createdTime is epoch milliseconds in 12-hour form in the default time zone, e.g. "0"
            // in UTC gives 01/01/1970 12:00 AM. A missing key gives "", which parseLong rejects.
            String format = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH).format(new Date(Long.parseLong(optString4)));
            TextView textView = viewHolder.dateText;
            StringBuilder sb = new StringBuilder();
            // Any stored language that equals "en" ignoring case, or no stored value, gets the
            // English label; every other value gets the Arabic one.
            if (PreferenceManager.getDefaultSharedPreferences(this.activity).getString("language", "en").compareToIgnoreCase("en") == 0) {
                sb.append("Received on: ");
            } else {
                sb.append("وردت في:");
            }
            sb.append(format);
            textView.setText(sb.toString());
            // message wins over body; if both are empty the description keeps the layout's default
            // text.
            if (optString2 != null && !optString2.isEmpty()) {
                viewHolder.descText.setText(jSONObject.getString("message"));
            } else if (optString3 != null && !optString3.isEmpty()) {
                viewHolder.descText.setText(jSONObject.getString("body"));
            }
            // Shows the tag only when the name is non-empty and not the literal text "null".
            if (!"null".equals(optString) && !optString.isEmpty()) {
                viewHolder.noImageTag.setVisibility(View.VISIBLE);
            }
        } catch (JSONException | NumberFormatException e) {
            Log.i("JSONException", e.getLocalizedMessage());
        }
        return inflate;
    }

    final class ViewHolder {
        TextView dateText;
        TextView descText;
        RelativeLayout layoutMain;
        ImageView incidentTypeIcon;
        Button noImageTag;
        TextView titleText;

        private ViewHolder() {
        }
    }
}
