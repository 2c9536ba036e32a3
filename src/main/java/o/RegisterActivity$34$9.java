/*
 * Spinner adapter using R.layout.spinner_item whose drop-down rows all get black text. It has no
 * disabled prompt row, so every position, including 0, stays selectable.
 */
package o;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import ixvavik.adpmb.com.weareallpolice.R;

 final  class RegisterActivity$34$9 extends ArrayAdapter<String> {
    private RegisterActivity$34 outer;

    RegisterActivity$34$9(RegisterActivity$34 outer, Context context, List list) {
        super(context, R.layout.spinner_item, list);
        this.outer = outer;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        ((TextView) view).setTextColor(-16777216);
        return view;
    }
}
