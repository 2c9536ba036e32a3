/*
 * Positive-button listener for the alert shown by TrafficResponseListener; onClick does nothing,
 * so a press only closes the dialog.
 */
package o;

import android.content.DialogInterface;

final class TrafficDialogOkListener implements DialogInterface.OnClickListener {
    private TrafficResponseListener trafficResponseListener;

    TrafficDialogOkListener(TrafficResponseListener trafficResponseListener) {
        this.trafficResponseListener = trafficResponseListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {

    }
}
