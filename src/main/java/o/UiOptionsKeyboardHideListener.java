/*
 * Hides the soft keyboard when the report screen's UI options view is touched, passing that view's
 * window token so the input method manager knows which window to close it for.
 */
package o;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class UiOptionsKeyboardHideListener implements View.OnTouchListener {
    private ReportActivity activity;

    public UiOptionsKeyboardHideListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // This is here to hide the keyboard on touch
        InputMethodManager imm = (InputMethodManager) this.activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.activity.uiOptionsView.getWindowToken(), 0);
        // Returning false leaves the touch unconsumed, so the view's normal touch handling still
        // runs after the keyboard is hidden.
        return false;
    }
}
