/*
 * Radio group listener on the profile form. The Yes button shows the disability input and sets
 * differentlyAbled to true. The No button removes that input from the layout with GONE and sets
 * the flag to false.
 */
package o;

import android.view.View;
import android.widget.RadioGroup;

import ixvavik.adpmb.com.weareallpolice.R;

/**
 * Keeps the disability type field and the differentlyAbled flag in step with the Yes/No radio
 * choice.
 */
public final class FormRadioListener implements RadioGroup.OnCheckedChangeListener {
    private ProfileUpdateActivity profileActivity;

    public FormRadioListener(ProfileUpdateActivity profileUpdateActivity) {
        this.profileActivity = profileUpdateActivity;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any other checked id, such as the -1 a RadioGroup reports when its selection is cleared,
        // changes neither the view nor the flag.
        if (checkedId == R.id.dissableYES) {
            this.profileActivity.disabilityInput.setVisibility(View.VISIBLE);
            this.profileActivity.differentlyAbled = true;
        } else if (checkedId == R.id.dissableNo) {
            this.profileActivity.disabilityInput.setVisibility(View.GONE);
            this.profileActivity.differentlyAbled = false;
        }
    }
}
