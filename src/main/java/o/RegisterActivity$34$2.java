/*
 * Spinner adapter for lists whose first item is a prompt. In the drop-down, row 0 is drawn gray
 * and reported as disabled so it cannot be chosen, while all later rows are black and selectable.
 */
package o;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import ixvavik.adpmb.com.weareallpolice.R;

final class RegisterActivity$34$2 extends ArrayAdapter<String> {
    private RegisterActivity$34 outer;

    RegisterActivity$34$2(RegisterActivity$34 outer, Context context, List list) {
        super(context, R.layout.spinner_item, list);
        this.outer = outer;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        TextView tv = (TextView) view;
        if (position == 0) {
            tv.setTextColor(-7829368);
        } else {
            tv.setTextColor(-16777216);
        }
        return view;
    }

    @Override
    public final boolean isEnabled(int position) {
        // The listeners that subtract one from the position rely on real choices starting at 1,
        // which this check enforces for the drop-down.
        return position != 0;
    }
}
