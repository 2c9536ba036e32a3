/*
 * Touch listener that hides the soft keyboard on every touch event. It hides it for the window
 * holding the activity's eidInput field.
 */
package o;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.content.Context;

public final class KeyboardHideTouchListener implements View.OnTouchListener {
    private ProfileUpdateActivity activity;

    public KeyboardHideTouchListener(ProfileUpdateActivity profileUpdateActivity) {
        this.activity = profileUpdateActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ((InputMethodManager) this.activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.eidInput.getWindowToken(), 0);
        // Returning false leaves the event unconsumed, so the touched view still gets its normal
        // touch handling.
        return false;
    }
}
