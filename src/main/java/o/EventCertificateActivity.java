/*
 * Shows the user's event participation certificate, lets them filter it by year and share it as a
 * PDF. onCreate binds the header icons, texts, year menu and share button. onResume checks
 * connectivity and calls loadCertificate with an empty year to fetch all certificates.
 * loadCertificate sends a CertificateRequest through the shared request queue, keeps each response
 * value in a package-private String and writes it to the matching view. CertificateView reads
 * those same strings when the share button renders the PDF, so the shared file reflects the most
 * recent successful load. YearMenuListener calls back into loadCertificate when a year is picked.
 */
package o;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.android.volley.Request;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.File;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;
import lib.TimeoutRetryPolicy;

public class EventCertificateActivity extends BaseActivity {

    private ImageView centerIcon, leftIcon, rightIcon;
    /**
     * Package-private so YearMenuListener can set its label to the chosen entry.
     */
    Button yearButton;
    private Button shareButton;
    private String url;
    private ProgressDialog progressDialog;
    private TextView titleText, certInsiateText;
    TextView dateText;
    TextView certHeadingText, certDescriptionText;
    ImageView signatureImage;
    TextView officerNameText, officerDesignationText, certValidText, certNoteText, lastParticipationText;
    TextView totalHrsText, volunteeringHeadingText;
    /**
     * Trimmed registration year from preferences, read once in onCreate; it is the first year
     * offered in the year menu.
     */
    private String regYear;
    // cert dynamic text
    String certHeading, certificateDate, certDescription, officerSignature,
            officerFullName, officerDesignation, certValidation, certNote, volunteeringHeading,volunteeringText,lastParticipation;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events_certlist);

        getSupportActionBar().hide();


        centerIcon = findViewById(R.id.centericon);
        leftIcon = findViewById(R.id.lefticon);
        rightIcon = findViewById(R.id.righticon);
        yearButton = findViewById(R.id.btnYear);
        //Text view
        titleText = findViewById(R.id.idtxtNametitle);
        certInsiateText = findViewById(R.id.idtxtNametitle_insiate);
        certHeadingText = findViewById(R.id.idtxtNametitle_certifythat);
        certDescriptionText = findViewById(R.id.idtxtNametitle_desc);
        dateText = findViewById(R.id.dateValue);
        officerNameText = findViewById(R.id.officerName);
        officerDesignationText = findViewById(R.id.officerRank);
        certValidText = findViewById(R.id.certValid);
        certNoteText = findViewById(R.id.certValiddele);
        lastParticipationText = findViewById(R.id.lastpartDate);
        totalHrsText = findViewById(R.id.totalHrs);
        volunteeringHeadingText = findViewById(R.id.txttotlshrs);
        // sign
        signatureImage = findViewById(R.id.imgsig);
        shareButton = findViewById(R.id.btnShare);

        // Each tap renders a fresh CertificateView of the current certificate data into a one-page
        // PDF, then shares it through a chooser once writing completes.
        shareButton.setOnClickListener(view -> {
            CertificateView view1 = new CertificateView(this, this);
            view1.reuseBitmap = true;
            final PdfGenerator write = new PdfGenerator(EventCertificateActivity.this);
            write.addPage(view1);
            // Fixed page render size of 1775 by 2900 in portrait; the progress title and message
            // both use the same compressing string.
            write.renderWidth = 1775;
            write.renderHeight = 2900;
            write.orientation = PdfGenerator.Orientation.PORTRAIT;
            write.progressTitle = write.context.getString(R.string.dial_compressing_wait);
            write.progressMessage = write.context.getString(R.string.dial_compressing_wait);
            write.fileName = "WAAP_Event_cert";
            // The file goes to the app-specific external files directory with the base name
            // WAAP_Event_cert.
            write.saveDirectory = getExternalFilesDir(null);
            write.inflateOnMainThread = false;
            // Called when generation finishes; onComplete receives the written file and shares it,
            // while onError only logs.
            write.listener = new PdfGenerator.Callback() {
                @Override
                public final void onComplete(File file) {
                    String path = Environment.getExternalStorageDirectory() + "/WAAP_Event_cert"+".pdf"; // name of PDF file

                    Log.i("PDF_MY_XML", "Complete");
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                    builder.detectFileUriExposure();
                    File outputFile = new File(path);
                    Intent intentShareFile = new Intent(Intent.ACTION_SEND);
                    intentShareFile.setType("application/pdf");
                    // The shared URI comes from FileProvider for the file handed to onComplete,
                    // under the app's provider authority. That authority must be declared and must
                    // cover this directory, or getUriForFile throws IllegalArgumentException.
                    Uri bmpUri = FileProvider
                            .getUriForFile(EventCertificateActivity.this,
                                    "ixvavik.adpmb.com.weareallpolice.fileProvider",
                                    file);
                    // Gives the receiving app temporary read access to the content URI, which it
                    // cannot open otherwise.
                    intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intentShareFile.putExtra(Intent.EXTRA_STREAM, bmpUri);
                    intentShareFile.putExtra(Intent.EXTRA_SUBJECT,
                            "We are All Police Event participation Certificate ");
                    startActivity(Intent.createChooser(intentShareFile, "Share it"));
                }

                @Override
                public final void onError() {
                    // A failed PDF is only logged; the user sees no message.
                    Log.i("PDF_MY_XML", "Error");
                }
            };
            // Starts generation; the callback above receives the result.
            write.createPdf(EventCertificateActivity.this);

        });


        // The year menu parses this value, so it must hold a whole year such as 2019. Otherwise
        // Integer.parseInt throws NumberFormatException when the button is tapped.
        regYear = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("regYear", "").trim();

        // Each tap builds a new menu: the all-certificates entry, then every year from regYear to
        // the current year inclusive. For example, regYear 2019 in 2022 gives the all entry plus
        // 2019, 2020, 2021 and 2022.
        yearButton.setOnClickListener(view -> {
            PopupMenu popup = new PopupMenu(EventCertificateActivity.this, view);
            popup.getMenu().add(getResources().getString(R.string.txt_all_cert));
            int regY = Integer.parseInt(regYear);
            Calendar calendar = Calendar.getInstance();
            int curY = calendar.get(Calendar.YEAR);

            for (int i = regY; i <= curY; i++) {
                popup.getMenu().add(String.valueOf(i));
                popup.show();
            }
            // The listener picks between the full list and a single year from the clicked title.
            popup.setOnMenuItemClickListener(new YearMenuListener(EventCertificateActivity.this));
        });

        // Header icons load through Glide, which caches both the original and the transformed
        // images on disk.
        com.bumptech.glide.Glide.with(this).load(R.drawable.cert_left_icon).diskCacheStrategy(DiskCacheStrategy.ALL).into(leftIcon);

        com.bumptech.glide.Glide.with(this).load(R.drawable.wepolice).diskCacheStrategy(DiskCacheStrategy.ALL).into(centerIcon);
        com.bumptech.glide.Glide.with(this).load(R.drawable.wepolice).diskCacheStrategy(DiskCacheStrategy.ALL).into(rightIcon);
        // Built once here and reused by every loadCertificate call. It is not cancelable, so it
        // stays up until a response or error handler dismisses it.
        progressDialog = new ProgressDialog(EventCertificateActivity.this);
        // English texts are used when the language preference equals en, ignoring case; otherwise
        // fixed non-English strings are used. The same test picks the request's lang value and the
        // response keys in loadCertificate.
        progressDialog.setTitle(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Please Wait.." : "\u0643\u0644\u0646\u0640\u0640\u0627 \u0634\u0631\u0637\u0640\u0629");
        progressDialog.setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Loading..." : "\u062c\u0627\u0631\u064a \u0627\u0644\u062a\u062d\u0645\u064a\u0644");
        progressDialog.setCancelable(false);
    }


    @Override
    public void onResume() {
        // Runs on every return to the screen, so each resume reloads the full list regardless of
        // any year picked earlier.
        super.onResume();
        ConnectivityManager cm = (ConnectivityManager) getBaseContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the mobile and Wi-Fi types are checked. getNetworkInfo returns null for a type the
        // device lacks, hence the null guards on the states.
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : null;
        NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : null;
        //below condition check interent connectiviity
        if (mobileState == NetworkInfo.State.CONNECTED
                || mobileState == NetworkInfo.State.CONNECTING
                || wifiState == NetworkInfo.State.CONNECTING
                || wifiState == NetworkInfo.State.CONNECTED) {
            // A connecting state counts as online, so the request can go out before the link is
            // fully up.
            loadCertificate("");

        } else if (mobileState == NetworkInfo.State.DISCONNECTED || wifiState == NetworkInfo.State.DISCONNECTED) {
            // Reached only when neither type is connected or connecting and at least one reports
            // disconnected. Then a toast is shown and nothing loads; with both states null or in
            // some other state, nothing happens at all.
            Toast.makeText(this, getResources().getString(R.string.alert_network), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fetches the certificate for one year, or for all years when date is empty, and fills both
     * the stored fields and the on-screen views. date is appended without URL encoding, so it
     * should be a plain year string such as 2021.
     */
    void loadCertificate(String date) {
        progressDialog.show();
        // The query language is EN when the language preference equals en, ignoring case, and AR
        // otherwise.
        String lanStr = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "EN" : "AR";
        // An empty date leaves out the year parameter. For example, "2021" in English gives the
        // query year=2021&lang=EN, while "" gives only lang=EN.
        if (date.isEmpty()) {
            // load all
            url = "https://api.example/v1/registerservice/profile/eventcert?lang=" + lanStr;

        } else {
            url = "https://api.example/v1/registerservice/profile/eventcert?year=" + date + "&lang=" + lanStr;
        }

        Log.i("EVENT_CERT_URL", url);

        Request request = new CertificateRequest(this, url,
                responseObject -> {
                    // The listener receives an Object, which is cast to String because
                    // CertificateRequest extends TextRequest.
                    String response = (String) responseObject;

                    try {
                        // Dismissed before parsing, because the catch for a JSONException below
                        // does not dismiss it and would otherwise leave the dialog up.
                        progressDialog.dismiss();
                        // Throws JSONException on a body that is not a JSON object, or on a data
                        // object missing any key read below. Fields assigned before the failing
                        // key keep their new values.
                        JSONObject m = new JSONObject(response);
                        Log.i("@@@EEEDAT", response);
                        progressDialog.dismiss();
                        // When success is false, nothing is updated, so the previous certificate
                        // stays in the fields and on screen.
                        if (m.getBoolean("success")) {
                            JSONObject data = m.getJSONObject("data");
                            //heading
                            certHeading = data.getString("certHeading");
                            certHeadingText.setText(certHeading);
                            // date
                            certificateDate = data.getString("certificateDate");
                            dateText.setText(Html.fromHtml(certificateDate));
                            //description
                            certDescription = data.getString("description");
                            certDescriptionText.setText(Html.fromHtml(certDescription));
                            //sign
                            officerSignature = data.getString("officerSignature");

                            // The signature filename from the response is appended to the download
                            // URL without encoding.
                            String ftpFileUrl = "https://api.example/v1/fileservice/ftp/download/attachment?userId=1&filename=" + data.getString("officerSignature");
                            Log.i("ftpFileUrl", ftpFileUrl);
                            // The URL is wrapped in a GlideUrl by AuthenticatedRequestFactory.
                            // Glide is started with the application context, so the load follows
                            // the application's lifecycle rather than this activity's.
                            GlideUrl signatureUrl = AuthenticatedRequestFactory.create(ftpFileUrl, getApplicationContext());
                            com.bumptech.glide.Glide.with(getApplicationContext()).load(signatureUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(signatureImage);


                            //officerName
                            officerFullName = data.getString("officerRank") + " " + data.getString("officerName");
                            // The display name is the rank and the name joined by one space.
                            officerNameText.setText(Html.fromHtml(officerFullName));
                            // designation
                            officerDesignation = data.getString("officerDesignation");
                            officerDesignationText.setText(Html.fromHtml(officerDesignation));

                            //validation
                            certValidation = data.getString("certValidation");
                            certValidText.setText(Html.fromHtml(certValidation));

                            // note
                            certNote = data.getString("certNote");
                            certNoteText.setText(Html.fromHtml(certNote));

                            // volunteeringHeading
                            volunteeringHeading = data.getString(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "volunteeringTextHeadingEn" : "volunteeringTextHeadingAr");
                            // Language-dependent keys use the En variant when the preference is en
                            // and the Ar variant otherwise. The same choice applies to
                            // lastParticipation and volunteeringText.
                            volunteeringHeadingText.setText(Html.fromHtml(volunteeringHeading));
                            // lastParticipation
                            lastParticipation = data.getString(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "lastParticipationEn" : "lastParticipationAr");
                            lastParticipationText.setText(Html.fromHtml(lastParticipation));
                            Log.i("LSSTTT",lastParticipation);
                            // getString returns the text "null" for a JSON null value, so that
                            // text hides the last-participation line instead of printing it.
                            if (lastParticipation.equalsIgnoreCase("null")){
                                lastParticipationText.setVisibility(View.GONE);

                            }else {
                                lastParticipationText.setVisibility(View.VISIBLE);

                            }

                            // total hours
                            volunteeringText = data.getString(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "volunteeringTextEn" : "volunteeringTextAr");
                            totalHrsText.setText(Html.fromHtml(volunteeringText));
                            progressDialog.dismiss();

                        }

                    } catch (JSONException e) {
                        // Logged with the exception and reported to the user with the generic
                        // error string.
                        Log.e("EVENT_CERT", "Invalid certificate response", e);
                        Toast.makeText(EventCertificateActivity.this, getResources().getString(R.string.dialog_Error), Toast.LENGTH_LONG).show();
                    }

                }, error -> {
            // Volley error path. networkResponse is null when no HTTP response arrived at all, for
            // example on a timeout or with no connection.
            progressDialog.dismiss();
            if (error.networkResponse != null) {
                int statusCode = error.networkResponse.statusCode;
                Log.i("ERROR code ", String.valueOf(statusCode));

                // A 401 only dismisses the dialog and shows no message.
                if (statusCode == 401) {
                    progressDialog.dismiss();

                } else if (statusCode == 402) {
                    progressDialog.dismiss();
                    // A 402 clears the stored id, name and auth token, then opens LoginActivity.
                    SessionUtils.savePreference("RID", null, getApplicationContext());
                    SessionUtils.savePreference("RNAME", null, getApplicationContext());
                    SessionUtils.savePreference("ATOKEN", null, getApplicationContext());
                    Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(i);
                } else if (statusCode == 500) {

                    // A 500 shows a non-cancelable error dialog whose button only closes it.
                    // Status codes other than 401, 402 and 500 get no feedback beyond the
                    // dismissed progress dialog.
                    progressDialog.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(EventCertificateActivity.this);
                    builder.setTitle(R.string.dialog_Error);
                    builder.setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Connection problem, Please try later!" : "\u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u064a\u0631\u062c\u0649\u060c \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u064d\u0627\u064b");
                    builder.setCancelable(false)
                            .setPositiveButton(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "OK" : "\u0645\u0648\u0627\u0641\u0642", new DialogDismissListener(this));
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            } else {
                // Without any HTTP response, the same connection-problem dialog as for a 500 is
                // shown.
                progressDialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(EventCertificateActivity.this);
                builder.setTitle(R.string.dialog_Error);
                builder.setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Connection problem, Please try later!" : "\u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u064a\u0631\u062c\u0649\u060c \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u064d\u0627\u064b");
                builder.setCancelable(false)
                        .setPositiveButton(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "OK" : "\u0645\u0648\u0627\u0641\u0642", new DialogDismissListener(this));
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });
        request.setRetryPolicy(new TimeoutRetryPolicy(3600000, 0));
        // The request goes on the shared queue from RequestQueueProvider. Volley delivers both
        // listeners on the main thread, which is why they can update views directly.
        RequestQueueProvider.getInstance(this).add(request);

    }


}
