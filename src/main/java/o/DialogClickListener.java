/*
 * Toggles one given Dialog by click source. A click on the view with id mainContainer dismisses
 * it, and a click on any other view this listener is attached to shows it.
 */
package o;

import android.app.Dialog;
import android.view.View;

import ixvavik.adpmb.com.weareallpolice.R;

final class DialogClickListener implements View.OnClickListener {

    private Dialog dialog;
    private RegisterDialog owner;

    DialogClickListener(RegisterDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mainContainer) {
            //Hide the Dialog
            dialog.dismiss();

        } else {
            //Show Dialog
            dialog.show();
        }
    }
}
