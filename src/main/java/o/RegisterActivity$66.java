/*
 * Array adapter that renders each picker entry with the spinner_item layout. One constructor takes
 * a List and the other an array; both give the spinner the same kind of adapter.
 */
package o;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import ixvavik.adpmb.com.weareallpolice.R;

/**
 * Adapter of the basic info pickers (nationality, school, grade, gender, mobile prefix) on
 * spinner_item.
 */
final class RegisterActivity$66 extends ArrayAdapter<String> {
    private RegisterActivity registerActivity;

    RegisterActivity$66(RegisterActivity registerActivity, Context context, List<String> items) {
        super(context, R.layout.spinner_item, items);
        this.registerActivity = registerActivity;
    }

    RegisterActivity$66(RegisterActivity registerActivity, Context context, String[] items) {
        super(context, R.layout.spinner_item, items);
        this.registerActivity = registerActivity;
    }
}
