/*
 * Shows the disability details field and sets differentlyAbled to true when dissableYES is chosen,
 * or hides it with GONE and sets it to false when dissableNo is chosen.
 */
package o;

import android.view.View;
import android.widget.RadioGroup;

import ixvavik.adpmb.com.weareallpolice.R;

public final class DisableOptionRadioListener implements RadioGroup.OnCheckedChangeListener {
    private RegisterActivity activity;

    public DisableOptionRadioListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        if (i == R.id.dissableYES) {
            this.activity.disableField.setVisibility(View.VISIBLE);
            this.activity.differentlyAbled = true;
        } else if (i == R.id.dissableNo) {
            this.activity.disableField.setVisibility(View.GONE);
            this.activity.differentlyAbled = false;
        }
    }
}
