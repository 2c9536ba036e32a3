package o;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for ViewPager2's fragment view holder: the page container and the item id it shows. */
public class ContactHolder extends RecyclerView.ViewHolder {
    public final View container;
    public long id;

    public ContactHolder(View container) {
        super(container);
        this.container = container;
    }
}
