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
        RegisterActivity registerActivity = this.activity;

        // Yes shows the extra container and sets the flag. No uses GONE, so the container takes no
        // space. Other ids change nothing.
        if (i == R.id.dissableYES) {
            registerActivity.disableField.setVisibility(View.VISIBLE);
            registerActivity.differentlyAbled = true;
        } else if (i == R.id.dissableNo) {
            registerActivity.disableField.setVisibility(View.GONE);
            registerActivity.differentlyAbled = false;
        }
    }
}
