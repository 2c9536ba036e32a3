/*
 * Shows an existing Dialog inside a DialogFragment. wrapDialog stores the dialog and an optional
 * cancel listener, onCreateDialog returns that stored dialog, and onCancel passes cancellation on
 * to the listener. Without a stored dialog, the fragment falls back to a blank AlertDialog.
 */
package o;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.Objects;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class DialogWrapper extends DialogFragment {
   private DialogInterface.OnCancelListener cancelListener;
   private Dialog alertDialog;
   private Dialog stackedDialog;

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      // A wrapped dialog takes priority. Without one, showsDialog is turned off, and a blank
      // AlertDialog is created on the first call and reused on later calls.
      Dialog dialog = this.stackedDialog;
      if (dialog == null) {
         this.setShowsDialog(false);
         if (this.alertDialog == null) {
            Context context = this.getContext();
            // A fragment not attached to a context throws NullPointerException here, before any
            // dialog is built.
            Objects.requireNonNull(context, "null reference");
            this.alertDialog = (new AlertDialog.Builder(context)).create();
         }

         dialog = this.alertDialog;
      }

      return dialog;
   }

   @Override
   public void onCancel(DialogInterface dialogInterface) {
      DialogInterface.OnCancelListener listener = this.cancelListener;
      if (listener != null) {
         listener.onCancel(dialogInterface);
      }

   }

   @Override
   public void show(FragmentManager host, String tag) {
      super.show(host, tag);
   }

   /**
    * The dialog's own cancel and dismiss listeners are cleared before it is stored, so
    * cancellation reaches the caller only through the listener kept here. A null dialog throws
    * NullPointerException.
    */
   public static DialogWrapper wrapDialog(Dialog dialog, DialogInterface.OnCancelListener listener) {
      DialogWrapper wrapper = new DialogWrapper();
      if (dialog != null) {
         dialog.setOnCancelListener(null);
         dialog.setOnDismissListener(null);
         wrapper.stackedDialog = dialog;
         // A null listener leaves the field null, and onCancel then does nothing.
         if (listener != null) {
            wrapper.cancelListener = listener;
         }

         return wrapper;
      } else {
         throw new NullPointerException("Cannot display null dialog");
      }
   }
}
