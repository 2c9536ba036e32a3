package o;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the birth date field opens the date picker (dialog 0) instead of the keyboard.
 */
final class RegisterActivity$19 implements View.OnTouchListener {
    private RegisterActivity registerActivity;

    RegisterActivity$19(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.registerActivity.showDialog(0);
        }
        return true;
    }
}
