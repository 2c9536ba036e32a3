/*
 * Runs the home screen and the incident reporting flow. onCreate reads the session values and
 * calls loadHome, which fetches the incident count and the banner list and then queues one image
 * request per banner; onResume loads the profile picture. A report goes from showReportPopup to
 * submitIncident, which uses the request and listeners of its type. The response path then
 * continues through startUpload, which uploads the files on a background thread, or straight to
 * uploadMedia, which links the stored paths through postMedia, confirms the report and reloads the
 * home. A 401 leads to submitRequest, which refreshes the tokens and repeats the step named by its
 * action.
 */
package o;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import core.VolleySingleton;
import ixvavik.adpmb.com.weareallpolice.AccessorieslistActivity;
import ixvavik.adpmb.com.weareallpolice.R;
import ixvavik.adpmb.com.weareallpolice.WarningslistActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.Request;

/**
 * The home screen, opened after login and by the splash for a stored session (extras RID, RNAME,
 * RNAMEAR, ATOKEN; a missing extra falls back to the stored preference). It shows the member's
 * name, the number of incidents submitted, the banner slider and the five report entries. After a
 * 401 it fetches a new auth token and loads or sends again.
 */
public class ReportActivity extends BaseLanguageActivity {
    /**
     * Registration id from the RID extra or preference; it is used as the userId of the profile
     * picture download.
     */
    String regId;
    String incidentCount;
    TextView countView;
    ViewPager imageGrid;
    ImageSliderAdapter imageSliderAdapter;
    /** The banner list; ImageUploadRequest builds the slider once bitmaps holds one image per entry. */
    JSONArray mediaArray = new JSONArray();
    ArrayList<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Created while the activity is constructed on the main thread, so startUpload's background
     * thread can post its UI work through it.
     */
    final Handler handler = new Handler();
    /** The views whose window token the *KeyboardHideListener classes hide the keyboard from. */
    View actionBarView, popupCallbackView, popupThemeView, uiOptionsView, volumeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        regId = session("RID");
        ((TextView) findViewById(R.id.txt_user_name)).setText(session(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "RNAME" : "RNAMEAR"));
        countView = (TextView) findViewById(R.id.txt_incident_count);
        imageGrid = (ViewPager) findViewById(R.id.vp_slider);
        loadHome();
    }

    private String session(String key) {
        // An extra takes priority. When it is absent the stored preference is used, and an unset
        // preference gives an empty string, e.g. a splash launch without RNAME still shows the
        // stored name.
        String value = getIntent().getStringExtra(key);
        return value != null ? value : PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(key, "");
    }

    /** Loads the incident count and the banner list, then each banner's image. */
    final void loadHome() {
        // The count and banner requests are independent and queued together; neither waits for the
        // other.
        RegistrationRequest countRequest = new RegistrationRequest(this, "https://api.example/v1/registerservice/user/mobile/submitinfo/count", new IncidentCountListener(this), new InnerCountErrorListener(this));
        countRequest.setRetryPolicy(new DefaultRetryPolicy(3600000, 0));
        VolleySingleton.getInstance(this).addToRequestQueue(countRequest);

        // Banner failures are not reported: the slider stays empty.
        RegistrationUpdateRequest bannerRequest = new RegistrationUpdateRequest(this, "https://api.service.example/v1/registerservice/banner", new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                try {
                    // A response that is not JSON or has no data array throws here, leaving
                    // mediaArray and bitmaps as they were.
                    mediaArray = new JSONObject((String) response).getJSONArray("data");
                    // A new list for each load: the slider shown until then keeps its own.
                    bitmaps = new ArrayList<>();
                    for (int i = 0; i < mediaArray.length(); i++) {
                        // Each banner image comes from the banner path plus its id.
                        // ImageUploadRequest is given no listeners here and deals with the result
                        // itself.
                        ImageUploadRequest imageRequest = new ImageUploadRequest(ReportActivity.this, "https://api.service.example/v1/registerservice/banner/" + mediaArray.getJSONObject(i).getString("id"), null, null);
                        imageRequest.setRetryPolicy(new DefaultRetryPolicy(3600000, 0));
                        VolleySingleton.getInstance(ReportActivity.this).addToRequestQueue(imageRequest);
                    }
                } catch (JSONException e) {
                }
            }
        }, null);
        bannerRequest.setRetryPolicy(new DefaultRetryPolicy(3600000, 0));
        VolleySingleton.getInstance(this).addToRequestQueue(bannerRequest);
    }

    /**
     * Gets a new auth token with the refresh token and, for "innerCount", loads the home again; for
     * a submit or "uploasdMediapaths" it sends that again. A refresh answered with errorCode "402"
     * ends the session.
     */
    public final void submitRequest(final String action) {
        // Both tokens are read once, when the refresh is queued, and are null if never stored; the
        // headers then carry those nulls.
        final String authToken = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("ATOKEN", null);
        final String refreshToken = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("refreshToken", null);
        StringRequest refreshRequest = new StringRequest(Request.Method.GET, "https://api.service.example/v1/registerservice/refresh", new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                try {
                    JSONObject res = new JSONObject((String) response);
                    if (res.has("success") && res.getBoolean("success")) {
                        JSONObject data = res.getJSONObject("data");
                        // Both new tokens are saved before the action is repeated, so a later
                        // refresh sends the new refresh token.
                        SessionUtils.saveString("ATOKEN", data.getString("authToken"), getApplicationContext());
                        SessionUtils.saveString("refreshToken", data.getString("refreshToken"), getApplicationContext());
                        // Action names are compared ignoring case; "innerCount" reloads both the
                        // count and the banners.
                        if (action.equalsIgnoreCase("innerCount")) {
                            loadHome();
                        } else if (action.equalsIgnoreCase("uploasdMediapaths")) {
                            postMedia();
                        } else if (SUBMIT_ACTIONS.contains(action)) {
                            // Submit actions map to types by list position plus one:
                            // "submitTrafficInc" is index 1, so submitIncident(2) runs. An unknown
                            // action does nothing after a good refresh.
                            submitIncident(SUBMIT_ACTIONS.indexOf(action) + 1);
                        }
                    } else if ("402".equals(res.optString("errorCode"))) {
                        SessionUtils.handleSessionExpired(ReportActivity.this);
                    } else {
                        onRequestFailed();
                    }
                } catch (JSONException e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onRequestFailed();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("X-REFRESH-TOKEN", refreshToken);
                headers.put("X-AUTH-TOKEN", authToken);
                headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("APP_CODE", ""));
                headers.put("deviceType", "ANDROID");
                return headers;
            }
        };
        refreshRequest.setRetryPolicy(new DefaultRetryPolicy(3600000, 0));
        VolleySingleton.getInstance(this).addToRequestQueue(refreshRequest);
    }

    public final void onRequestFailed() {
        // progressDialog is only created by submitIncident and startUpload, so it is null if
        // neither has run yet.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        showConnectionError();
    }

    // The notification inbox
    public void openNotifications(View view) {
        startActivity(new Intent(this, NotificationHistoryActivity.class));
    }

    // Announcements, warnings, accessories and honours, suggestion
    public void openAnnouncements(View view) {
        startActivity(new Intent(this, AnnouncementsActivity.class));
    }

    public void openWarnings(View view) {
        startActivity(new Intent(this, WarningslistActivity.class));
    }

    public void openAccessories(View view) {
        startActivity(new Intent(this, AccessorieslistActivity.class));
    }

    public void openSuggestion(View view) {
        startActivity(new Intent(this, SuggestionActivity.class));
    }

    // Report an incident: the five home entries, their popup, attachments, submit, upload and linking
    static final String SUBMIT_URL = "https://api.example/v1/registerservice/user/mobile/submitinfo";
    static final String MEDIA_URL = "https://api.example/v1/registerservice/user/media";
    /**
     * The position of each action name plus one is its incident type, matching the popup types 1
     * to 5 opened by reportSecurity to reportCyber.
     */
    static final List<String> SUBMIT_ACTIONS = Arrays.asList("submitSecurityInc", "submitTrafficInc", "submitSocialInc", "submitOtherInc", "submitCyberInc");
    /**
     * Request codes that onActivityResult uses to tell a camera photo, a gallery pick and a video
     * apart.
     */
    private static final int REQUEST_CAMERA = 0, REQUEST_GALLERY = 1, REQUEST_VIDEO = 2;
    final Context context = this;
    ProgressDialog progressDialog;
    Dialog reportDialog;
    /** The attachments of the open popup: one list that the adapter, its delete button and the submit read. */
    final ArrayList<NameValuePair> imageItems = new ArrayList<>(), attachments = imageItems, pendingItems = imageItems;
    JSONObject reportBody, pendingMedia;
    /**
     * Paths returned by FileUploader for the current report; the list is reset for each popup and
     * after each link.
     */
    JSONArray uploadedFiles = new JSONArray();
    /**
     * startUpload links to incidentId for types 3 and 4 and to reportId otherwise;
     * pictureImagePath mirrors outputFile's path.
     */
    String reportId, incidentId, pictureImagePath, selectedOption;
    int uploadIndex;
    File outputFile, imageFile;
    Bitmap capturedBitmap;
    Uri imageUri;
    RecyclerView imageListView;
    View progressBar, submitButton, cancelButton, headerView, footerView, placeholderView, placeholderIcon, placeholderText, placeholderHint;

    public void reportSecurity(View view) {
        showReportPopup(1, R.string.security_information);
    }

    public void reportTraffic(View view) {
        showReportPopup(2, R.string.traffic_information);
    }

    public void reportSocial(View view) {
        showReportPopup(3, R.string.social_information);
    }

    public void reportOther(View view) {
        showReportPopup(4, R.string.general_information);
    }

    public void reportCyber(View view) {
        showReportPopup(5, R.string.cyber_crime);
    }

    /** The popup of one type: text, risk (1 low, 2 medium, 3 high), attachments, submit and cancel. */
    final void showReportPopup(final int type, int title) {
        // Clearing here drops the attachments and uploaded paths of an earlier popup, so a
        // cancelled report does not carry files into the next one.
        imageItems.clear();
        uploadedFiles = new JSONArray();
        reportDialog = new Dialog(this);
        reportDialog.setContentView(R.layout.popup_report);
        headerView = reportDialog.findViewById(R.id.txt_report_title);
        ((TextView) headerView).setText(title);
        footerView = reportDialog.findViewById(R.id.layout_report_buttons);
        submitButton = reportDialog.findViewById(R.id.btn_report_submit);
        cancelButton = reportDialog.findViewById(R.id.btn_report_cancel);
        placeholderView = reportDialog.findViewById(R.id.btn_report_attach);
        imageListView = reportDialog.findViewById(R.id.rv_report_images);
        imageListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        View root = reportDialog.findViewById(R.id.layout_report);
        View.OnTouchListener[] keyboardHiders = {new ActionBarKeyboardHideListener(this), new PopupCallbackKeyboardHideListener(this), new PopupThemeKeyboardHideListener(this), new UiOptionsKeyboardHideListener(this), new VolumeViewKeyboardHideListener(this)};
        // All five view fields point to the popup root, so whichever hide listener is chosen hides
        // the keyboard from the popup's window.
        actionBarView = popupCallbackView = popupThemeView = uiOptionsView = volumeView = root;
        // The type selects the listener by index: type 1 uses ActionBarKeyboardHideListener and
        // type 5 uses VolumeViewKeyboardHideListener.
        root.setOnTouchListener(keyboardHiders[type - 1]);
        placeholderView.setOnClickListener(v -> addItem());
        cancelButton.setOnClickListener(v -> reportDialog.dismiss());
        submitButton.setOnClickListener(v -> {
            String text = ((EditText) reportDialog.findViewById(R.id.edt_report_text)).getText().toString().trim();
            // Only text that is empty after trimming blocks the submit; the risk and the
            // attachments are optional.
            if (text.isEmpty()) {
                new AlertDialog.Builder(this).setTitle(R.string.dialog_Alert).setMessage(R.string.alert_messageFill).setPositiveButton(R.string.dialog_Ok, null).show();
                return;
            }
            int checked = ((RadioGroup) reportDialog.findViewById(R.id.rg_report_risk)).getCheckedRadioButtonId();
            LocationService location = new LocationService(this, this);
            reportBody = new JSONObject();
            try {
                reportBody.put("incidentType", type);
                // With no button checked the id is -1, which matches neither high nor medium, so
                // the risk becomes 1.
                reportBody.put("incidentRisk", checked == R.id.rb_risk_high ? 3 : checked == R.id.rb_risk_medium ? 2 : 1);
                reportBody.put("incidentsText", text);
                // The location is sent as "latitude,longitude" from whatever LocationService holds
                // at this moment; its updates are stopped right after.
                reportBody.put("incidentLoc", location.latitude + "," + location.longitude);
            } catch (JSONException e) {
            }
            location.stopUpdates();
            // submitIncident reads the reportBody field just built, and the same field is sent
            // again when a 401 leads to submitRequest.
            submitIncident(type);
        });
        reportDialog.show();
    }

    /** Posts the popup's report with the request and listeners of its type; a 401 comes back here by its action name. */
    final void submitIncident(int type) {
        // A progress dialog that is already showing is reused, so a resend after a token refresh
        // does not stack a second one.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(context, "", getString(R.string.dial_compressing_wait), true, false);
        }
        JsonObjectRequest request;
        // Types 1 to 4 each have their own request and listener classes; all of them post the same
        // reportBody to SUBMIT_URL.
        if (type == 1) {
            request = new SecurityUploadRequest(this, SUBMIT_URL, reportBody, new SecurityResponseListener(this), new SubmitErrorListener(this));
        } else if (type == 2) {
            request = new TrafficUploadRequest(this, SUBMIT_URL, reportBody, new TrafficResponseListener(this), new TrafficErrorListener(this));
        } else if (type == 3) {
            request = new SocialSubmitRequest(this, SUBMIT_URL, reportBody, new SocialSubmitResponseListener(this), new SocialSubmitErrorListener(this));
        } else if (type == 4) {
            request = new OtherSubmitRequest(this, SUBMIT_URL, reportBody, new SubmitResponseListener(this), new OtherSubmitErrorListener(this));
        } else {
            // Any type other than 1 to 4 takes this branch. Its 401 goes to
            // submitRequest("submitCyberInc"), which maps back to type 5.
            request = new MediaUploadRequest(this, SUBMIT_URL, reportBody, new MediaResponseListener(this), (Response.ErrorListener) error -> {
                if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    submitRequest("submitCyberInc");
                } else {
                    new SubmitErrorListener(this).onErrorResponse(error);
                }
            });
        }
        request.setRetryPolicy(new DefaultRetryPolicy(3600000, 0));
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    /** Uploads each attachment (FileUploader, in the background), then links the stored paths to the report; a failed upload shows the connection error. */
    final void startUpload(final int type) {
        // A new progress dialog is shown for the upload and is dismissed on the main thread once
        // every file has been tried.
        progressDialog = ProgressDialog.show(context, getString(R.string.dial_uploading_Files), getString(R.string.dial_compressing_wait), true, false);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The background thread iterates a copy, so changes to imageItems during the upload do not
        // affect the loop.
        final ArrayList<NameValuePair> files = new ArrayList<>(imageItems);
        new Thread(() -> {
            final JSONArray paths = new JSONArray();
            for (NameValuePair file : files) {
                // Uploads run one after another. Each reads the stored ATOKEN, RID and APP_CODE,
                // which are empty when unset.
                String reply = new FileUploader().upload(file.label, prefs.getString("ATOKEN", ""), prefs.getString("RID", ""), prefs.getString("APP_CODE", ""), this);
                try {
                    JSONObject res = new JSONObject(reply);
                    // Only a reply with success true adds its first data entry. A failed or
                    // unparsable reply adds nothing, so paths can end up shorter than files.
                    if (res.has("success") && res.getBoolean("success")) {
                        paths.put(res.getJSONArray("data").getString(0));
                    }
                } catch (JSONException e) {
                }
            }
            // UI changes go through the handler because this code runs off the main thread.
            handler.post(() -> {
                progressDialog.dismiss();
                uploadedFiles = paths;
                // The report is linked even when some uploads failed. With three files and two
                // successes, two paths are linked, then paths.length() 2 < 3 shows the error.
                uploadMedia(type == 3 || type == 4 ? incidentId : reportId);
                // The report is sent; a file that did not upload is told of on top.
                if (paths.length() < files.size()) {
                    showServerError();
                }
            });
        }).start();
    }

    final void showSubmitDialog(int type) {
        startUpload(type);
    }

    /**
     * Each of these forwards the id given by its caller to uploadMedia, which links the paths to
     * that report.
     */
    final void continueSubmit(String id) {
        uploadMedia(id);
    }

    final void continueSocialSubmit(String id) {
        uploadMedia(id);
    }

    final void submitTraffic(String id) {
        uploadMedia(id);
    }

    final void submitMedia(String id) {
        uploadMedia(id);
    }

    /** Links the uploaded paths (if any) to the report (user/media), then shows the success message and the new count. */
    final void uploadMedia(String id) {
        // With no uploaded paths nothing is linked, but the popup still closes with the success
        // message.
        if (uploadedFiles.length() > 0) {
            pendingMedia = new JSONObject();
            try {
                // pendingMedia is kept in a field so postMedia can send it again after a 401 and a
                // token refresh ("uploasdMediapaths").
                pendingMedia.put("submitInfoId", id);
                pendingMedia.put("files", uploadedFiles);
            } catch (JSONException e) {
            }
            // postMedia is only queued; the lists are cleared and the confirmation is shown
            // without waiting for its answer.
            postMedia();
        }
        imageItems.clear();
        uploadedFiles = new JSONArray();
        if (reportDialog != null) {
            reportDialog.dismiss();
        }
        new AlertDialog.Builder(this).setTitle(R.string.message).setMessage(getString(R.string.report_sent) + "\n" + getString(R.string.txt_Inc_ID) + " " + id).setPositiveButton(R.string.dialog_Ok, null).show();
        // Reloads the count and the banners so the home reflects the new report.
        loadHome();
    }

    final void postMedia() {
        // Posts pendingMedia to the media endpoint, so uploadMedia must have set it first.
        MediaUploadRequest request = new MediaUploadRequest(this, MEDIA_URL, pendingMedia, new MediaUploadResponseListener(this), new UploadErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(3600000, 0));
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    final void showServerError() {
        onRequestFailed();
    }

    final void showLargeFileError() {
        new AlertDialog.Builder(this).setTitle(R.string.dialog_Error).setMessage(R.string.file_too_large).setPositiveButton(R.string.dialog_Ok, null).show();
        // onActivityResult hides the placeholder before the size check, so it is shown again when
        // nothing is attached.
        if (imageItems.isEmpty() && placeholderView != null) {
            placeholderView.setVisibility(View.VISIBLE);
        }
    }

    /** The source choice; ImageSourceDialogListener matches the English and Arabic labels. */
    final void addItem() {
        CharSequence[] options = {getString(R.string.dial_take_pic), getString(R.string.dial_choose_gal), getString(R.string.dial_take_video), getString(R.string.dial_cancel)};
        new AlertDialog.Builder(this).setTitle(R.string.dial_attachpic_video).setItems(options, new ImageSourceDialogListener(this, options)).show();
    }

    private Uri newOutputUri(String prefix, String suffix) {
        // Locale.US keeps the timestamp in ASCII digits whatever the app language, so names follow
        // IMG_yyyyMMdd_HHmmss.jpg. The path is also kept in pictureImagePath.
        outputFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), prefix + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + suffix);
        pictureImagePath = outputFile.getAbsolutePath();
        // The file is shared through the FileProvider authority, the package name plus
        // ".fileProvider", so the camera app can write to it.
        return FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", outputFile);
    }

    final void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, newOutputUri("IMG_", ".jpg"));
        // The write permission flag lets the camera app write to the content URI.
        startActivityForResult(intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), REQUEST_CAMERA);
    }

    final void openGallery() {
        startActivityForResult(Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), getString(R.string.dial_choose_gal)), REQUEST_GALLERY);
    }

    final void openVideoCamera() {
        // EXTRA_DURATION_LIMIT caps the recording at 60 seconds.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, newOutputUri("VID_", ".mp4")).putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
        startActivityForResult(intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), REQUEST_VIDEO);
    }

    /** A photo (camera or gallery) is decoded by Glide into SaveImageObserver, which saves and compresses it; a video is added as it is. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the popup unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (placeholderView != null) {
            placeholderView.setVisibility(View.GONE);
        }
        if (requestCode == REQUEST_VIDEO) {
            // The size is counted in whole kilobytes: 5,120,000 bytes gives 5000 and passes, while
            // 5,121,024 bytes gives 5001 and is refused.
            if (outputFile.length() / 1024 > 5000) {
                showLargeFileError();
                return;
            }
            imageItems.add(new NameValuePair(outputFile.getAbsolutePath(), Uri.fromFile(outputFile).toString(), "VIDEO"));
            // A new ImagesAdapter over the shared list is set each time an item is added.
            imageListView.setAdapter(new ImagesAdapter(imageItems, this));
            return;
        }
        // For the camera, the captured file is the source. For a gallery pick the content URI is
        // the source, and a fresh timestamped outputFile is prepared first.
        Object source = outputFile;
        if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            source = data.getData();
            newOutputUri("IMG_", ".jpg");
        }
        Glide.with(this).asBitmap().load(source).into(new SaveImageObserver(this));
    }

    // Events, attended trainings and certificates
    public void openEvents(View view) {
        startActivity(new Intent(this, EventsActivity.class));
    }

    public void openAttendedTrainings(View view) {
        startActivity(new Intent(this, AttendedTrainingsActivity.class));
    }

    public void openCertificates(View view) {
        startActivity(new Intent(this, EventCertificateActivity.class));
    }

    // Profile: the profile hub (form, picture, regions, password), and the member's picture on home
    public void openProfile(View view) {
        startActivity(new Intent(this, ProfileActivity.class));
    }

    /** Shows the member's current picture (its name, then its download) each time home comes back. */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a picture changed in the profile screens shows on return.
        // Errors are ignored and leave the image view as it was.
        StringRequest request = new StringRequest(Request.Method.GET, "https://api.service.example/v1/registerservice/profile/profilepic", response -> {
            try {
                // The first data entry is the file name; it is combined with regId in the download
                // request built by AuthenticatedRequestFactory.
                String name = new JSONObject(response).getJSONArray("data").getString(0);
                Glide.with(this).load(AuthenticatedRequestFactory.create(String.format("https://api.service.example/v1/fileservice/ftp/download/attachment?userId=%1$s&filename=%2$s", regId, name), this))
                        .placeholder(R.drawable.profilepersonicon).into((ImageView) findViewById(R.id.img_profile));
            } catch (JSONException ignored) {
            }
        }, error -> { }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("ATOKEN", ""));
                headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("APP_CODE", ""));
                return headers;
            }
        };
        // This request is added with add rather than addToRequestQueue, and no retry policy is set
        // for it.
        VolleySingleton.getInstance(this).add(request);
    }

    // Incident history
    public void myIncidentsClicked(View view) {
        startActivity(new Intent(this, IncidentHistoryActivity.class));
    }
}
