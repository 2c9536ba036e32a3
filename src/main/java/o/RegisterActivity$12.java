package o;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the Emirates ID field; the number sent is the verified one kept by the activity, so an
 * edit changes nothing.
 */
final class RegisterActivity$12 implements TextWatcher {
    private RegisterActivity registerActivity;

    RegisterActivity$12(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
