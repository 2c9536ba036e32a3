/*
 * Lists regions from a JSON array in a RecyclerView, each row showing a checkbox and the region's
 * regionEn or regionAr text chosen by the "language" preference. Binding copies each region's
 * "selected" flag into selectedPositions, and that list then decides the checkbox state. Each
 * row's checkbox gets a RegionCheckedChangeListener built with this adapter and the row's
 * position, so taps are handled outside this class.
 */
package o;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RegionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    JSONArray regions;
    /**
     * Positions whose region had "selected" true at bind time. Each position is added at most once
     * and never removed here.
     */
    final List<Integer> selectedPositions = new ArrayList();
    private Context context;
    public RegionListAdapter(JSONArray regions, Context context) {
        this.regions = regions;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RegionViewHolder(LayoutInflater.from(context).inflate(ixvavik.adpmb.com.weareallpolice.R.layout.list_row_preference, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RegionViewHolder) {

            try {
                final RegionViewHolder regionViewHolder = (RegionViewHolder) holder;
                // A row that is not a JSON object throws here, and the empty catch leaves the
                // holder with whatever text, check state and listener it showed before being
                // recycled.
                JSONObject jsonObject = this.regions.getJSONObject(position);
                // Region name in the language chosen in the app settings
                regionViewHolder.regionName.setText(jsonObject.optString(PreferenceManager.getDefaultSharedPreferences(
                        context).getString("language", "en").compareToIgnoreCase("en") == 0 ? "regionEn" : "regionAr"
                ));
                // parseBoolean gives true only for the text "true" in any letter case; a missing
                // key yields an empty string and so false.
                boolean selected = Boolean.parseBoolean(jsonObject.optString("selected"));
                final int selPos = regionViewHolder.getAdapterPosition();
                // The old listener is detached first so that setChecked below does not report a
                // change for the position the recycled holder showed before.
                regionViewHolder.checkBox.setOnCheckedChangeListener(null);
                // The contains check keeps duplicates out: if position 3 is bound twice with
                // "selected" true, the list still holds 3 once. Because nothing here removes
                // entries, a position stays checked on rebind even if its JSON later reads false.
                if (selected && !selectedPositions.contains(Integer.valueOf(selPos))) {
                    selectedPositions.add(Integer.valueOf(selPos));
                }
                // The box shows whether the position is in selectedPositions, the list that is saved.
                regionViewHolder.checkBox.setChecked(selectedPositions.contains(Integer.valueOf(selPos)));

                regionViewHolder.checkBox.setOnCheckedChangeListener(new RegionCheckedChangeListener(this, selPos));


            } catch (Exception e) {
            }
        } else if (holder instanceof ProgressHolder) {
            ProgressBar progressBar = ((ProgressHolder) holder).progressBar;
            throw null;
        }
    }

    /**
     * Caches the name text and checkbox of one list_row_preference row, so binding does not search
     * the view tree again.
     */
    static final class RegionViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public TextView regionName;

        public RegionViewHolder(View view) {
            super(view);
            regionName = view.findViewById(ixvavik.adpmb.com.weareallpolice.R.id.prefName);
            checkBox = view.findViewById(ixvavik.adpmb.com.weareallpolice.R.id.prefcheckBox);

        }
    }

    static final class ProgressHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        protected ProgressHolder() {
            super(null);
        }
    }

    @Override
    public final int getItemCount() {
        // A null array counts as empty, so the list shows no rows.
        return this.regions == null ? 0 : this.regions.length();
    }
}
