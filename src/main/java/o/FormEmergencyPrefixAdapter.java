package o;

import android.content.Context;
import android.widget.ArrayAdapter;

import ixvavik.adpmb.com.weareallpolice.R;

/** Adapter of the profile form's emergency mobile prefix picker, on spinner_item. */
final class FormEmergencyPrefixAdapter extends ArrayAdapter<String> {
    private ProfileUpdateActivity activity;

    FormEmergencyPrefixAdapter(ProfileUpdateActivity activity, Context context, String[] items) {
        super(context, R.layout.spinner_item, items);
        this.activity = activity;
    }
}
