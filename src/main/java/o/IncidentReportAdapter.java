package o;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;

public final class IncidentReportAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    private final int VIEW_TYPE_ITEM = 0;
    public OnLoadMoreListener onLoadMoreListener;
    private int lastVisibleItem;
    private final List<EventRecord> reports;
    private final Activity activity;
    private Context context;
    private final int VIEW_TYPE_LOADING = 1;
    private final int VIEW_TYPE_OTHER = 2;
    private int totalItemCount;
    public boolean isLoading;

    /**
     * Registers a scroll listener on the given list so that the adapter can ask its owner for more
     * reports while the user scrolls.
     */
    public IncidentReportAdapter(androidx.recyclerview.widget.RecyclerView recyclerView, List<EventRecord> list, Activity activity, Context context) {
        this.reports = list;
        this.activity = activity;
        this.context = context;
        // The value read here must be a LinearLayoutManager, or the cast throws ClassCastException
        // and the adapter is never built.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        final IncidentReportAdapter adapter = this;
        // Requests more items from the listener once the list is scrolled near its end
        androidx.recyclerview.widget.RecyclerView.OnScrollListener scrollListener = new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(androidx.recyclerview.widget.RecyclerView recyclerView, int n, int n2) {
                super.onScrolled(recyclerView, n, n2);
                adapter.totalItemCount = linearLayoutManager.getItemCount();
                adapter.lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (!adapter.isLoading && adapter.totalItemCount <= adapter.lastVisibleItem + 2) {
                    if (adapter.onLoadMoreListener != null) {
                        adapter.onLoadMoreListener.onLoadMore();
                    }
                    // Set even when no listener is attached, so a load is requested only once. The
                    // owner must set isLoading back to false after adding items, or no later load
                    // is requested.
                    adapter.isLoading = true;
                }
            }
        };
        // Appended after any listener already registered.
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public final int getItemViewType(int n) {
        // A null entry in the report list stands for the loading row at the end of the list. Every
        // other entry is shown as a report row.
        return reports.get(n) == null ? this.VIEW_TYPE_LOADING : this.VIEW_TYPE_ITEM;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        if (n == this.VIEW_TYPE_ITEM) {
            return new IncidentReportAdapter.IncidentViewHolder(LayoutInflater.from(activity).inflate(R.layout.listitem_report_history, viewGroup, false));
        } else if (n == this.VIEW_TYPE_LOADING) {
            return new IncidentReportAdapter.ProgressViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_loading, viewGroup, false));
        }

        return null;
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int n) {
        if (viewHolder instanceof IncidentReportAdapter.IncidentViewHolder) {
            final EventRecord jsonHolder = reports.get(n);
            final IncidentReportAdapter.IncidentViewHolder viewHolder2 = (IncidentReportAdapter.IncidentViewHolder) viewHolder;

            // Any missing key or non-numeric value throws, and the exception is caught here. The
            // row texts are cleared and the badge hidden first, so a recycled view does not show
            // text from an earlier report.
            viewHolder2.titleView.setText("");
            viewHolder2.descView.setText("");
            viewHolder2.dateView.setText("");
            viewHolder2.circularTextView.setVisibility(View.GONE);
            try {
                final JSONObject json = jsonHolder.json;
                Log.i("@@VVVVVVReport : ", String.valueOf(json));
                // When the key is absent, the badge stays hidden. When the value
                // is not numeric, parseInt throws and the rest of the row is skipped.
                if (json.has("userUnViewedConCount")) {
                    String unViewedCount = json.getString("userUnViewedConCount");
                    Log.i("position : ", String.valueOf(n));
                    Log.i("@@VVVVunViewedCount : ", unViewedCount);
                    if (unViewedCount != null && !unViewedCount.isEmpty() && Integer.parseInt(unViewedCount) > 0) {
                        viewHolder2.circularTextView.setVisibility(View.VISIBLE);
                        viewHolder2.circularTextView.setStrokeWidth(1);
                        viewHolder2.circularTextView.setStrokeColor("#FF0008");
                        viewHolder2.circularTextView.setSolidColor("#FF0008");
                        viewHolder2.circularTextView.setText(unViewedCount);
                    } else {
                        viewHolder2.circularTextView.setVisibility(View.GONE);
                    }
                }
                // The title is built as id, type label, then risk label. For example, id 42 with
                // type 2 and risk 3 in English gives "42, " followed by the traffic label and then
                // "High Risk". A type outside 1 to 5 adds no label and leaves the icon unchanged.
                String title = String.valueOf(json.getInt("id")) + ", ";
                if (json.getInt("incidentType") == 1) {
                    title += context.getString(R.string.security_info_comma);

                    Glide.with(context).load(R.drawable.securityicon).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder2.incidentTypeIcon);
                } else if (json.getInt("incidentType") == 2) {
                    title += context.getString(R.string.traffic_info_comma);
                    viewHolder2.incidentTypeIcon.setBackgroundResource(R.drawable.trafficicon);

                    Glide.with(context).load(R.drawable.trafficicon).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder2.incidentTypeIcon);
                } else if (json.getInt("incidentType") == 3) {
                    title += context.getString(R.string.social_info_comma);

                    Glide.with(context).load(R.drawable.socialicon).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder2.incidentTypeIcon);
                } else if (json.getInt("incidentType") == 4) {
                    title += context.getString(R.string.general_info_comma);
                    viewHolder2.incidentTypeIcon.setBackgroundResource(R.drawable.othericon);

                    Glide.with(context).load(R.drawable.othericon).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder2.incidentTypeIcon);
                } else if (json.getInt("incidentType") == 5) {
                    title += context.getString(R.string.cyber_info_comma);
                    viewHolder2.incidentTypeIcon.setBackgroundResource(R.drawable.cybercrime);
                    Glide.with(context).load(R.drawable.cybercrime).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder2.incidentTypeIcon);
                }

                // English labels are used only when the stored language equals "en", ignoring
                // case. A missing setting counts as "en". Any other value gives the Arabic label.
                // A risk outside 1 to 3 adds nothing.
                if (json.getInt("incidentRisk") == 1) {
                    String lang = PreferenceManager.getDefaultSharedPreferences(context).getString("language", "en");
                    title += lang.compareToIgnoreCase("en") == 0 ? "Low Risk" : "قليل الخطورة";
                } else if (json.getInt("incidentRisk") == 2) {
                    String lang = PreferenceManager.getDefaultSharedPreferences(context).getString("language", "en");
                    title += lang.compareToIgnoreCase("en") == 0 ? "Medium Risk" : "متوسط الخطورة";
                } else if (json.getInt("incidentRisk") == 3) {
                    String lang = PreferenceManager.getDefaultSharedPreferences(context).getString("language", "en");
                    title += lang.compareToIgnoreCase("en") == 0 ? "High Risk" : "فائق الخطورة";
                }

                viewHolder2.titleView.setText(title);
                viewHolder2.descView.setText(json.getString("incidentsText"));
                // The creation time is epoch milliseconds held as a string. It is formatted in the
                // device time zone, so "0" shows as 01-01-1970 under UTC.
                String date = json.getString("incidentCreationTime");
                String formattedDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date(Long.parseLong(date)));
                viewHolder2.dateView.setText(formattedDate + ", " + json.getString("incidentLoc"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewHolder instanceof IncidentReportAdapter.ProgressViewHolder) {
            IncidentReportAdapter.ProgressViewHolder viewHolder4 = (IncidentReportAdapter.ProgressViewHolder) viewHolder;
            viewHolder4.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public final int getItemCount() {
        // A null report list counts as empty.
        return reports == null ? 0 : reports.size();
    }

    /**
     * Holds the report row views, looked up once when the holder is created so that binding does
     * not search the layout again.
     */
    final class IncidentViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView dateView;
        public TextView descView;
        private RelativeLayout firstLayer;
        public ImageView incidentTypeIcon;
        public CircleView circularTextView;

        public IncidentViewHolder(final View view) {
            super(view);
            this.titleView = view.findViewById(R.id.txtview_title);
            this.dateView = view.findViewById(R.id.txtview_date);
            this.descView = view.findViewById(R.id.txtdesc);
            this.firstLayer = view.findViewById(R.id.firstLayer);
            this.incidentTypeIcon = view.findViewById(R.id.incidenttypeicon);
            this.circularTextView = view.findViewById(R.id.circularTextView);
        }
    }

    /**
     * Holds the spinner shown for a null entry in the report list.
     */
    final class ProgressViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(final View view) {
            super(view);
            this.progressBar = view.findViewById(R.id.progressBar1);
        }
    }
}
