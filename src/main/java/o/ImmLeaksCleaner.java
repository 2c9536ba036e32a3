package o;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * AppCompat's AlertDialog under the names the inbox's Delete/Cancel chooser uses: {@link write} is
 * its builder, whose params hold the title, the items and their click listener.
 */
public class ImmLeaksCleaner {

    public static class write extends AlertDialog.Builder {
        public final Params AudioAttributesCompatParcelizer = new Params();

        public write(Context context) {
            super(context);
        }

        /** Creates the dialog from the params. */
        public AlertDialog RemoteActionCompatParcelizer() {
            return setTitle(AudioAttributesCompatParcelizer.ActivityResultRegistry1).setItems(AudioAttributesCompatParcelizer.RatingCompat, AudioAttributesCompatParcelizer.ComponentActivity3).create();
        }
    }

    public static class Params {
        public CharSequence ActivityResultRegistry1;
        public CharSequence[] RatingCompat;
        public DialogInterface.OnClickListener ComponentActivity3;
    }
}
