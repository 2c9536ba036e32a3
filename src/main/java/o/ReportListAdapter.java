/*
 * Binds a JSONArray of report objects to RecyclerView rows held by ExpandableReportViewHolder.
 * Each bind builds a title from the id, a type label and a risk label, with the risk text in
 * English or Arabic depending on the "language" preference. It loads the type icon through Glide,
 * mirrors the description margins by language, and shows the date and location. Expanded rows are
 * tracked in expandedPositions by adapter position, so a recycled holder is set back to the state
 * of the row it now shows. The remaining overrides delegate to RecyclerView.Adapter.
 */
package o;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReportListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Adapter positions that are currently expanded; the onExpand listener toggles entries, and
     * onBindViewHolder reads them.
     */
    HashSet<Integer> expandedPositions;
    private Context context;
    private JSONArray dataArray;

    public ReportListAdapter(Context context, JSONArray jsonArray) {
        try {
            this.expandedPositions = new HashSet<>();
            this.context = context;
            // The array is kept by reference, so getItemCount reflects its current length.
            this.dataArray = jsonArray;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(ixvavik.adpmb.com.weareallpolice.R.layout.report_downlist, parent, false);
        return new ExpandableReportViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        ExpandableReportViewHolder viewHolder = (ExpandableReportViewHolder) holder;
        try {
            // A bad index or a missing key throws here or further down. The catch at the end only
            // prints the trace, leaving the row partly bound.
            JSONObject report = this.dataArray.getJSONObject(position);
            // Example: id 17, type 2 and risk 3 with language "en" gives "17, " then the traffic
            // string resource then "High Risk".
            String str = report.getInt("id") + ", ";
            // The background and any pending Glide load are cleared first, so a recycled holder
            // does not show the previous row's icon. A type outside 1 to 5 leaves the icon empty.
            viewHolder.incidentTypeIcon.setBackgroundResource(0);
            Glide.with(this.context).clear(viewHolder.incidentTypeIcon);
            if (report.getInt("type") == 1) {
                str = str + this.context.getString(ixvavik.adpmb.com.weareallpolice.R.string.security_info_comma);
                Integer iconRes = ixvavik.adpmb.com.weareallpolice.R.drawable.securityicon;
                Glide.with(this.context).load(iconRes).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.incidentTypeIcon);
            } else if (report.getInt("type") == 2) {
                str = str + this.context.getString(ixvavik.adpmb.com.weareallpolice.R.string.traffic_info_comma);
                viewHolder.incidentTypeIcon.setBackgroundResource(ixvavik.adpmb.com.weareallpolice.R.drawable.trafficicon);
                Integer iconRes = ixvavik.adpmb.com.weareallpolice.R.drawable.trafficicon;
                Glide.with(this.context).load(iconRes).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.incidentTypeIcon);
            } else if (report.getInt("type") == 3) {
                str = str + this.context.getString(ixvavik.adpmb.com.weareallpolice.R.string.social_info_comma);
                Integer iconRes = ixvavik.adpmb.com.weareallpolice.R.drawable.socialicon;
                Glide.with(this.context).load(iconRes).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.incidentTypeIcon);
            } else if (report.getInt("type") == 4) {
                str = str + this.context.getString(ixvavik.adpmb.com.weareallpolice.R.string.general_info_comma);
                viewHolder.incidentTypeIcon.setBackgroundResource(ixvavik.adpmb.com.weareallpolice.R.drawable.othericon);
                Integer iconRes = ixvavik.adpmb.com.weareallpolice.R.drawable.othericon;
                Glide.with(this.context).load(iconRes).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.incidentTypeIcon);
            } else if (report.getInt("type") == 5) {
                str = str + this.context.getString(ixvavik.adpmb.com.weareallpolice.R.string.cyber_info_comma);
                viewHolder.incidentTypeIcon.setBackgroundResource(ixvavik.adpmb.com.weareallpolice.R.drawable.cybercrime);
                Integer iconRes = ixvavik.adpmb.com.weareallpolice.R.drawable.cybercrime;
                Glide.with(this.context).load(iconRes).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.incidentTypeIcon);
            }
            // A risk outside 1 to 3 adds no label. The language is compared with "en" ignoring
            // case, so "EN" also gets English, and every other value gets the Arabic text.
            if (report.getInt("risk") == 1) {
                String language = PreferenceManager.getDefaultSharedPreferences(this.context).getString("language", "en");
                StringBuilder builder = new StringBuilder();
                builder.append(str);
                builder.append(language.compareToIgnoreCase("en") == 0 ? "Low Risk" : "قليل الخطورة");
                str = builder.toString();
            } else if (report.getInt("risk") == 2) {
                String language2 = PreferenceManager.getDefaultSharedPreferences(this.context).getString("language", "en");
                StringBuilder builder2 = new StringBuilder();
                builder2.append(str);
                builder2.append(language2.compareToIgnoreCase("en") == 0 ? "Medium Risk" : "متوسط الخطورة");
                str = builder2.toString();
            } else if (report.getInt("risk") == 3) {
                String language3 = PreferenceManager.getDefaultSharedPreferences(this.context).getString("language", "en");
                StringBuilder builder3 = new StringBuilder();
                builder3.append(str);
                builder3.append(language3.compareToIgnoreCase("en") == 0 ? "High Risk" : "فائق الخطورة");
                str = builder3.toString();
            }
            viewHolder.titleView.setText(str);
            viewHolder.descView.setText(report.getString("text"));
            // -2 is WRAP_CONTENT for both width and height. Fresh params on each bind replace
            // whatever margins a recycled view had.
            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            // For English the 250-pixel margin goes on the left; otherwise it moves to the right
            // with 15 on the left, mirroring the layout.
            if (PreferenceManager.getDefaultSharedPreferences(this.context).getString("language", "en").compareToIgnoreCase("en") == 0) {
                layoutParams.setMargins(250, 0, 0, 0);
            } else {
                layoutParams.setMargins(15, 0, 250, 0);
            }
            viewHolder.descView.setLayoutParams(layoutParams);
            // createdTime is read as epoch milliseconds and formatted as day-month-year, followed
            // by ", " and the location.
            viewHolder.dateView.setText(DateFormat.format("dd-MM-yyyy", report.getLong("createdTime")).toString() + ", " + report.getString("location"));
            // The position is captured at bind time and used as the key into expandedPositions by
            // the listener below.
            final int position2 = viewHolder.getAdapterPosition();
            viewHolder.expandableLayout.setOnExpandListener(new ExpandableLayout.OnExpandListener() {
                @Override
                public final void onExpand() {
                    // Toggles the row: a position not yet in the set is added and given the
                    // expanded background; otherwise it is removed and given the white background.
                    if (expandedPositions == null || !expandedPositions.contains(Integer.valueOf(position2))) {
                        expandedPositions.add(Integer.valueOf(position2));
                        viewHolder.firstLayer.setBackgroundResource(ixvavik.adpmb.com.weareallpolice.R.drawable.expanded);
                        return;
                    }
                    expandedPositions.remove(Integer.valueOf(position2));
                    viewHolder.firstLayer.setBackgroundResource(ixvavik.adpmb.com.weareallpolice.R.drawable.whitebg);
                }
            });
            // Restores this position's saved state, so a holder reused from an expanded row does
            // not stay expanded.
            viewHolder.expandableLayout.setExpand(this.expandedPositions.contains(Integer.valueOf(position2)));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Delegates to the base class; the cast only checks the holder type.
     */
    @Override
    public final boolean onFailedToRecycleView(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        return super.onFailedToRecycleView((ExpandableReportViewHolder) holder);
    }

    /**
     * The base version ignores the payloads and calls the two-argument onBindViewHolder, so every
     * partial update becomes a full rebind.
     */
    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position, List list) {
        super.onBindViewHolder((ExpandableReportViewHolder) holder, position, (List) list);
    }

    @Override
    public final void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    /**
     * The base class returns 0 for every position, so all rows share one view type and one layout.
     */
    @Override
    public final int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public final long getItemId(int position) {
        // The base class returns NO_ID, so items have no stable ids.
        return super.getItemId(position);
    }

    @Override
    public final void registerAdapterDataObserver(androidx.recyclerview.widget.RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public final void unregisterAdapterDataObserver(androidx.recyclerview.widget.RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
    }

    /**
     * One row per element of the array.
     */
    @Override
    public final int getItemCount() {
        return this.dataArray.length();
    }
}
