/*
 * Closes the given WarningDetailsActivity when any button of the dialog it is set on is clicked,
 * whatever the button index.
 */
package ixvavik.adpmb.com.weareallpolice;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {

  private WarningDetailsActivity activity;

  FinishOnClickListener(WarningDetailsActivity activity) {
    this.activity = activity;
  }


  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
