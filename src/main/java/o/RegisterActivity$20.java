package o;

import android.view.View;

/**
 * Consumes long clicks on the confirm e-mail field, so nothing can be pasted into it.
 */
final class RegisterActivity$20 implements View.OnLongClickListener {
    private RegisterActivity registerActivity;

    RegisterActivity$20(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public final boolean onLongClick(View v) {
        return true;
    }
}
