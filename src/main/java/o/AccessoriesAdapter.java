/*
 * Shows a JSONArray of accessory objects as list rows, one inflated list_row_accessories layout
 * per item. onBindViewHolder reads each object's acknowledgement status, type, localized name,
 * creation time and delivery description into an AccessoryViewHolder, then attaches a click
 * listener that carries that object. getItemCount reads the accessories field on each call, so a
 * null array gives an empty list.
 */
package o;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;

// Recycler Adapter to list accessories
public final class AccessoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read afresh by getItemCount and onBindViewHolder; index i of this array is the item shown at
     * adapter position i.
     */
    public JSONArray accessories;
    Context context;

    public AccessoriesAdapter(JSONArray accessories, Context context) {
        this.accessories = accessories;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // attachToRoot is false because RecyclerView attaches the row itself; viewType is
         // ignored, so every row gets the accessory layout and holder.
         View view = LayoutInflater.from(this.context).inflate(R.layout.list_row_accessories, parent, false);
        return new AccessoryViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof AccessoriesAdapter.AccessoryViewHolder) {
            // Any exception while binding is swallowed, such as a position past the array end or
            // an unparsable createdTime, and the rest of this row's views stay as they were.
            try {
                AccessoriesAdapter.AccessoryViewHolder viewHolder = (AccessoriesAdapter.AccessoryViewHolder)holder;
                final JSONObject accessory = this.accessories.getJSONObject(position);
                // Only the exact string RECEIVED marks the item acknowledged: it hides the file
                // icon and uses the accept background. Any other value shows the icon with the
                // warning background, including a missing key, for which optString gives an empty
                // string.
                if (accessory.optString("userAcknowledgementStatus").equals("RECEIVED")){
                    viewHolder.fileIcon.setVisibility(View.GONE);
                    viewHolder.mainView.setBackground(ContextCompat.getDrawable(context, R.drawable.warningbg_accept));

                }else{
                    viewHolder.fileIcon.setVisibility(View.VISIBLE);
                    viewHolder.mainView.setBackground(ContextCompat.getDrawable(context, R.drawable.warningbg));

                }
                // Both icons always get the same drawable; a missing type, or one other than GIFT,
                // CERTIFICATE and ACCESSORIES, falls back to the default icon.
                if (accessory.optString("type").equals("GIFT")){
                    viewHolder.typeIcon.setImageResource(R.drawable.gift_icon);
                    viewHolder.nameIcon.setImageResource(R.drawable.gift_icon);

                }else if (accessory.optString("type").equals("CERTIFICATE")){
                    viewHolder.typeIcon.setImageResource(R.drawable.attendedcertificate);
                    viewHolder.nameIcon.setImageResource(R.drawable.attendedcertificate);

                }else if (accessory.optString("type").equals("ACCESSORIES")){
                    viewHolder.typeIcon.setImageResource(R.drawable.vest);
                    viewHolder.nameIcon.setImageResource(R.drawable.vest);

                }else{
                    viewHolder.typeIcon.setImageResource(R.drawable.default_accessory_icon);
                    viewHolder.nameIcon.setImageResource(R.drawable.default_accessory_icon);

                }

                String accessoryName = "";
                 // The language preference defaults to en; a value equal to en ignoring case reads
                 // itemNameEn, and any other value reads itemNameAr.
                 accessoryName = accessory.optString(
                    PreferenceManager.getDefaultSharedPreferences(context).getString("language", "en").
                            compareToIgnoreCase("en") == 0 ? "itemNameEn" : "itemNameAr");
                 viewHolder.nameValue.setText(accessoryName);
                String date = "";
                 // Locale.ENGLISH keeps the digits ASCII whatever the device locale; the date is
                 // rendered as day/month/year in the device's default time zone.
                 DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                 // createdTime is epoch milliseconds stored as text; if it is missing, parseLong
                 // gets an empty string and throws, so the date, description and click listener
                 // are not set for this row.
                 date = dateFormat.format(new Date(Long.parseLong(accessory.optString("createdTime"))));
                 viewHolder.mbValue.setText(date);
                 viewHolder.descriptionText.setText(accessory.optString("deliveringDescription"));
                 // A new listener per bind captures this adapter and the current object, so a
                 // recycled row clicks through to the item last successfully bound to it.
                 viewHolder.mainView.setOnClickListener(new AccessoryClickListener(this, accessory));

            } catch (Exception ex) {
            }
        } else if(holder instanceof AccessoriesAdapter.ProgressViewHolder) {
            ProgressBar progressBar = ((AccessoriesAdapter.ProgressViewHolder)holder).mainView;
            // the progress holder's bar is never set
            throw null;
        }

    }

    @Override
    public final int getItemCount() {
        int count;
        if(this.accessories == null) {
            count = 0;
        } else {
            count = this.accessories.length();
        }

        return count;
    }

    /**
     * Caches the row's child views, looked up once per inflated layout so that each bind only sets
     * values.
     */
    static final class AccessoryViewHolder  extends RecyclerView.ViewHolder {
        public TextView nameValue;
        public TextView mbValue;
        public ImageView typeIcon;
        private TextView typeValue;
        private TextView desValue;
        public ImageView nameIcon;
        public TextView descriptionText;
        public ImageView fileIcon;
        public RelativeLayout mainView;

        public AccessoryViewHolder(View view) {
            super(view);
            nameValue = (TextView)view.findViewById(R.id.nameValue);
            mbValue = (TextView)view.findViewById(R.id.mbValue);
            typeIcon = (ImageView)view.findViewById(R.id.typeIcon);
            typeValue = (TextView)view.findViewById(R.id.typeValue);
            desValue = (TextView)view.findViewById(R.id.desValue);
            nameIcon = (ImageView)view.findViewById(R.id.nameIcon);
            descriptionText = (TextView)view.findViewById(R.id.desValueText);
            fileIcon = (ImageView)view.findViewById(R.id.fileIcon);
            mainView = (RelativeLayout)view.findViewById(R.id.mainView);
        }

    }
    static final class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar mainView;

        protected ProgressViewHolder() {
            super((View)null);
        }
    }
}
