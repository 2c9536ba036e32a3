/*
 * Binds a JSONArray of warning objects to RecyclerView rows inflated from one layout. Each bind
 * reads status, a localized status text, createdTime, content and id from the object at that
 * position. It styles the row by whether the status is CREATED and attaches a WarningClickListener
 * holding the adapter and the warning. The language preference chooses between the English and
 * Arabic status fields, and a null array counts as empty.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;

public final class WarningsAdapter
        extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {

    /**
     * Read on every count and bind, so replacing or changing the array shows up after the adapter
     * is notified.
     */
    public JSONArray warnings;

    Context context;


    static final class ProgressViewHolder
            extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        protected ProgressViewHolder()
		{
			super(null);
		}
    }


    static final class WarningViewHolder
            extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public TextView statusText;
        public TextView dateText;
        private ImageView typeIcon;
        private TextView typeValue;
        private TextView desValue;
        private ImageView nameIcon;
        public TextView contentText;
        public ImageView fileIcon;
        public RelativeLayout nameView;
        public RelativeLayout mainView;

        /**
         * findViewById returns null for any id missing from the row layout. A null view later
         * fails in binding, and the catch there ends the bind.
         */
        public WarningViewHolder(View view) {
            super(view);
            this.statusText = view.findViewById(R.id.nameValue);
            this.dateText = view.findViewById(R.id.mbValue);
            this.typeIcon = view.findViewById(R.id.typeIcon);
            this.typeValue = view.findViewById(R.id.typeValue);
            this.desValue = view.findViewById(R.id.desValue);
            this.nameIcon = view.findViewById(R.id.nameIcon);
            this.contentText = view.findViewById(R.id.desValueText);
            this.fileIcon = view.findViewById(R.id.fileIcon);
            this.nameView = view.findViewById(R.id.nameView);
            this.mainView = view.findViewById(R.id.mainView);


        }
    }

    public WarningsAdapter(JSONArray warnings, Context context) {
        super();
        this.warnings = warnings;
        this.context = context;
    }

    @Override
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object holder;
        androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder;
        // Only WarningViewHolder is ever created here, whatever the viewType.
        View view = LayoutInflater.from(this.context).inflate(R.layout.list_row_warnings, parent, false);

        holder = new WarningsAdapter.WarningViewHolder(view);
        viewHolder = (androidx.recyclerview.widget.RecyclerView.ViewHolder)holder;

        return viewHolder;
    }


    @Override
    public final void onBindViewHolder(@NonNull androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof  WarningViewHolder){

        WarningsAdapter.WarningViewHolder holder;
        // Any failure, such as a missing object, ends binding early. The
        // recycled holder keeps whatever it showed before.
        try {
           holder = (WarningsAdapter.WarningViewHolder) viewHolder;
            JSONObject warning = this.warnings.getJSONObject(position);

            // CREATED rows use warningbg, hide nameView and show fileIcon. Every other status
            // shows nameView, hides fileIcon and uses warningbg_accept. Both branches set all
            // three, so a recycled row never keeps the other look.
            if (warning.optString("status").equals("CREATED")) {
                holder.mainView.setBackground(ContextCompat.getDrawable(context, R.drawable.warningbg));
                holder.nameView.setVisibility(View.GONE);
                holder.nameView.setVisibility(View.GONE);
                holder.fileIcon.setVisibility(View.VISIBLE);
            } else {
                holder.nameView.setVisibility(View.VISIBLE);
                holder.fileIcon.setVisibility(View.GONE);
                holder.mainView.setBackground(ContextCompat.getDrawable(context, R.drawable.warningbg_accept));
            }
            // The language preference is read on each bind with a default of "en". "en" in any
            // letter case selects statusEn, and any other value selects statusAr.
            holder.statusText.setText(warning.optString(PreferenceManager.getDefaultSharedPreferences(context).getString("language","en").compareToIgnoreCase("en")==0 ? "statusEn":"statusAr"));

            // Locale.ENGLISH keeps the dd/MM/yyyy output in Latin digits whatever the app
            // language.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            // createdTime is epoch milliseconds as text. A missing value gives "", whose parse
            // fails and leaves the date blank.
            String dateString;
            try {
                dateString = sdf.format(new Date(Long.parseLong(warning.optString("createdTime"))));
            } catch (NumberFormatException e) {
                dateString = "";
            }
            holder.dateText.setText(dateString);
            // optString gives "" for a missing content key, so such rows show no text.
            holder.contentText.setText(warning.optString("content"));
            // optString returns the text "null" for a JSON null id. Such rows drop any click
            // listener left from a recycled row and return without attaching one.
            if(warning.optString("id").equals("null")) {
                holder.mainView.setOnClickListener(null);
                return;
            }
            // Each bind creates a new listener carrying this row's JSON object.
            holder.mainView.setOnClickListener(new WarningClickListener(this,warning));

        } catch (Exception e) {
            return;
        }
        }else if(viewHolder instanceof ProgressViewHolder){

            ProgressBar bar= ((ProgressViewHolder) viewHolder).progressBar;
            throw null;
        }
    }

    @Override
    public final int getItemCount() {
        return this.warnings == null ? 0 : (this.warnings.length());
    }
}
