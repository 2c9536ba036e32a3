package o;

import android.app.Dialog;
import android.content.Context;

/**
 * The training attendance dialog of the landing screen. It is closed once the code is verified.
 */
final class TrainingCodeDialog extends Dialog {

    TrainingCodeDialog(Context context) {
        super(context);
    }
}
