/*
 * Spinner adapter over a location name list whose first entry is a hint. Rows use the spinner_item
 * layout; in the dropdown the hint row is gray and reported as disabled so it can't be picked,
 * while every other row is black.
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

final class SuggestionLocationAdapter extends ArrayAdapter<String> {
    private SuggestionResponseListener owner;

    SuggestionLocationAdapter(SuggestionResponseListener responseListener,Context context,List<String> stringList)
    {
        super(context, R.layout.spinner_item, stringList);
        owner = responseListener;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        TextView tv = (TextView) view;
        if (position == 0) {
            // Set the hint text color gray
            tv.setTextColor(Color.GRAY);
        } else {
            tv.setTextColor(Color.BLACK);
        }
        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // Position 0 can still be the spinner's initial selection; only choosing it again from the
        // dropdown is blocked.
        if (position == 0) {
            // Disable the first item from Spinner
            // First item will be use for hint
            return false;
        } else {
            return true;
        }
    }
}
