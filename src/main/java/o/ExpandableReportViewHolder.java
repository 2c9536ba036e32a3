package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ixvavik.adpmb.com.weareallpolice.R;

/**
 * Holds the views of an expandable report row. They are looked up once from the inflated layout,
 * and any id missing from that layout leaves its field null.
 */
public final class ExpandableReportViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView dateView;
    public TextView descView;
    public ExpandableLayout expandableLayout;
    public RelativeLayout firstLayer;
    public ImageView incidentTypeIcon;

    public ExpandableReportViewHolder(final View view) {
        super(view);
        this.titleView = view.findViewById(R.id.txtview_title);
        this.dateView = view.findViewById(R.id.txtview_date);
        this.descView = view.findViewById(R.id.txtdesc);
        this.expandableLayout = view.findViewById(R.id.expandable_layout);
        this.firstLayer = view.findViewById(R.id.firstLayer);
        this.incidentTypeIcon = view.findViewById(R.id.incidenttypeicon);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
