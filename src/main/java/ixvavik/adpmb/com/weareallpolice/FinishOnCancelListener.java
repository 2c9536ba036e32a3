/*
 * Closes the given WarningDetailsActivity when a dialog it is set on is cancelled, for example by
 * a touch outside.
 */
package ixvavik.adpmb.com.weareallpolice;

import android.content.DialogInterface;

final class FinishOnCancelListener implements DialogInterface.OnCancelListener {

  private WarningDetailsActivity activity;

  FinishOnCancelListener(WarningDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    activity.finish();
  }
}
