package o;

import android.view.View;

/**
 * The basic info tab opens the basic info popup again.
 */
final class RegisterActivity$25 implements View.OnClickListener {
    private RegisterActivity registerActivity;

    RegisterActivity$25(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public final void onClick(View v) {
        this.registerActivity.showDisabilityPopup();
    }
}
