package o;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the keyboard when a picker of the basic info popup is touched; returning false lets the
 * picker still handle the touch.
 */
final class RegisterActivity$8 implements View.OnTouchListener {
    private RegisterActivity registerActivity;

    RegisterActivity$8(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ((InputMethodManager) this.registerActivity.getApplicationContext().getSystemService("input_method")).hideSoftInputFromWindow(v.getWindowToken(), 0);
        return false;
    }
}
