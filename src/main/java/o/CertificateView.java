/*
 * Fills the certificate layout passed to the ViewRenderer constructor, using the string fields the
 * activity stored after its last successful load. The share button uses it to render the PDF page.
 * The activity's fields must be filled before the PDF is generated; otherwise setupView writes
 * nulls into the views. Texts are set as raw strings, without the Html.fromHtml conversion the
 * activity applies on screen. The signature image is not set directly; a loader is posted to the
 * activity's UI thread.
 */
package o;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ixvavik.adpmb.com.weareallpolice.R;

final class CertificateView extends ViewRenderer {

    final EventCertificateActivity activity;

    CertificateView(EventCertificateActivity eventCertificateActivity, Context context) {
        super(context, R.layout.certificate_event_view);
        this.activity = eventCertificateActivity;
    }

    @Override
    public final void setupView(View view) {

        TextView certHeadingTView = view.findViewById(R.id.idtxtNametitle_certifythat);
        certHeadingTView.setText(activity.certHeading);
        TextView certDateTView = view.findViewById(R.id.dateValue);
        certDateTView.setText(activity.certificateDate);

        TextView certDescTView = view.findViewById(R.id.idtxtNametitle_desc);
        certDescTView.setText(activity.certDescription);
        // A plain float size is in sp, so the description is fixed at 13sp whatever the layout
        // says.
        certDescTView.setTextSize(13);

        TextView certOfficerNTView = view.findViewById(R.id.officerName);
        certOfficerNTView.setText(activity.officerFullName);

        TextView certOfficerRTView = view.findViewById(R.id.officerRank);
        certOfficerRTView.setText(activity.officerDesignation);

        TextView certValiTView = view.findViewById(R.id.certValid);
        certValiTView.setText(activity.certValidation);
        ImageView sigImage = view.findViewById(R.id.imgsig);
        // FtpImageLoader receives this renderer and the signature ImageView, and runs on the
        // activity's UI thread.
        activity.runOnUiThread(new FtpImageLoader(this, sigImage));

        TextView certValidelTView = view.findViewById(R.id.certValiddele);
        certValidelTView.setText(activity.certNote);

        TextView certlastTView = view.findViewById(R.id.lastpartDate);
        certlastTView.setText(activity.lastParticipation);

        TextView certTotHrsTView = view.findViewById(R.id.txttotlshrs);
        certTotHrsTView.setText(activity.volunteeringHeading);
        TextView certTotTView = view.findViewById(R.id.totalHrs);
        certTotTView.setText(activity.volunteeringText);



    }
}
