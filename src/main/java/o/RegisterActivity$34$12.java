/*
 * Dismisses the soft keyboard, through addressInput's window token, on every touch of the view it
 * is set on. It returns false, so normal touch handling of that view continues.
 */
package o;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.content.Context;

final class RegisterActivity$34$12 implements View.OnTouchListener {
    private RegisterActivity$34 outer;

    RegisterActivity$34$12(RegisterActivity$34 outer) {
        this.outer = outer;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ((InputMethodManager) this.outer.registerActivity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.outer.registerActivity.addressInput.getWindowToken(), 0);
        return false;
    }
}
