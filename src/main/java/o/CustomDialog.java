package o;

import android.app.Dialog;
import android.content.Context;

/** The profile screen's dialog of notification regions: the list and its save button. Closed once saved. */
final class CustomDialog extends Dialog {

    CustomDialog(Context context) {
        super(context);
    }
}
