/*
 * Supplies string rows to a spinner through the spinner_item layout and treats row 0 as a prompt.
 * The prompt is drawn grey in the dropdown and cannot be picked; other rows are black and
 * selectable.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import ixvavik.adpmb.com.weareallpolice.R;

final class ClassSpinnerAdapter extends ArrayAdapter<String> {

    /**
     * Held as a plain Object, so any caller type can be passed as owner.
     */
    private Object owner;
    ClassSpinnerAdapter(Object owner, Context context, List objects) {
        super(context, R.layout.spinner_item, objects);
        this.owner = owner;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        TextView tv = (TextView) view;
        // Recycled dropdown views may carry an earlier colour, so both branches set one.
        if (position == 0) {

            tv.setTextColor(Color.GRAY);
        } else {

            tv.setTextColor(Color.BLACK);
        }
        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        return position != 0;
    }
}
