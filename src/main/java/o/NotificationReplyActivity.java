/*
 * Shows one conversation message, picked by id from a JSON array in the launch intent, and lets
 * the user answer with text plus image or video attachments. The reply dialog built by
 * OpenReplyDialogListener stores its views in this activity's package fields, which the
 * attachment, compression and sending helpers share. Attachments come from the camera, video
 * capture or gallery. Each is compressed, checked against a 5000 KB cap and added to attachments.
 * Sending posts the text first. On success, SubmitReplyCallback runs UploadMediaTask, which
 * uploads each file and then posts the returned paths. A 401 on either post goes through
 * refreshTokenAndRetry.
 */
package o;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import core.VolleySingleton;
import core.RequestError;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;

public class NotificationReplyActivity extends BaseActivity {
    /**
     * Request codes for startActivityForResult: 0 camera photo, 1 gallery, 2 video capture, 19 the
     * VideoPlayerActivity2 result. Code 1 is also the permission request code used by
     * AddAttachmentClickListener.
     */
    private static final int REQUEST_LAUNCH_CAMERA = 0;
    private static final int REQUEST_LAUNCH_GALLERY = 1;
    private static final int REQUEST_LAUNCH_VIDEO = 2;
    private static final int REQUEST_FILTER_VIDEO = 19;
    /**
     * The activity itself, kept as a Context for dialogs, queries and navigation started from the
     * listener classes.
     */
    final Context context = this;
    private TextView dateText;
    private TextView titleText;
    private TextView descriptionText;
    private TextView attachmentsText;
    private ImageView notificationImage;
    private RelativeLayout mediaContainer;
    /**
     * Destination path set by openCameraInline or recordVideoInline before the capture intent.
     * onActivityResult reads it back to create pictureFile.
     */
    String pictureFilePath = "";
    /**
     * Set only when the reply dialog opens. Every compression callback that adds an attachment
     * calls setAdapter on it, so attachments can only be added while a dialog has been built.
     */
    RecyclerView imagesRecycler;
    /**
     * Pending reply attachments. Each is built from a file path, a source string and a kind, IMAGE
     * or VIDEO. hasVideoAttachment compares value with VIDEO, and uploadAll uploads the file named
     * by label. Cleared on any dialog dismissal and after a successful media post.
     */
    ArrayList<NameValuePair> attachments = new ArrayList<>();
    Dialog replyDialog;
    EditText msgDescEdit;
    TextView charCountText;
    Button addAttachmentButton;
    private Button replyButton;
    private RelativeLayout layoutReply;
    private RelativeLayout layoutClose;
    /**
     * FileProvider URI that the capture app writes into. The photo and video branches of
     * onActivityResult read their data from it.
     */
    private Uri cameraUri;
    /**
     * Working file for the current attachment: the photo copy, the video copy, or the gallery file
     * resolved from MediaStore.
     */
    File pictureFile;
    Uri compressedUri;
    File compressedFile;
    Bitmap compressedBitmap;
    /**
     * Set when VideoPlayerActivity2 returns a path, so handleSelectedMedia takes its video branch.
     * That branch resets it.
     */
    private boolean compressVideo = false;
    /**
     * Server paths collected by uploadAll and sent in the media body. The uploadMediaPaths retry
     * reuses them. ReplyMediaUploadResponseListener nulls it after success.
     */
    JSONArray uploadFiles = null;
    ImageView galleryIcon;
    private String incidentStatus;
    private JSONArray requestArray;
    String fileUrl, fileName;
    String conversationId, submitInfoId;
    String conversationUrl;
    private TextView titleValue;

    /**
     * Kinds for the conversation's own file. kindImage is set for a PDF name, and a tap then opens
     * PdfViewerActivity. kindNone covers every other name and opens ImageViewerActivity.
     */
    private final int kindNone = 0;
    private final int kindImage = 1;
    private final int kindVideo = 2;
    int attachmentType = kindNone;
    private String lastChoice;
    private View chatMessageView;
    /**
     * Background drawn from the registration image decoded at sample size 8.
     * OpenReplyDialogListener replaces both fields when the dialog opens.
     */
    Drawable backgroundDrawable;
    Bitmap backgroundBitmap;
    /** Shown when the last attachment is removed; this screen has none. */
    View emptyView;


    /**
     * The intent must carry extras, since getExtras() is dereferenced directly. The id, request
     * array, submit-info id and status are then logged and parsed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_replay_screen);

        getLocaleHelper().load();

        conversationId = getIntent().getExtras().getString("SelctedCid");
        String reqArrayValue = getIntent().getExtras().getString("reqArray");
        String submitInfoIdValue = getIntent().getExtras().getString("SINFOID");
        incidentStatus = getIntent().getExtras().getString("INCIDENTSTATUS");
        Log.i("**converstionId**", conversationId);
        Log.i("**reqArrayValue**", reqArrayValue);
        Log.i("**submitInfoIdValue**", submitInfoIdValue);
        Log.i("**statusValue**", incidentStatus);

        titleText = (TextView) findViewById(R.id.txtTitleValue);
        dateText = (TextView) findViewById(R.id.txtDateValue);
        descriptionText = (TextView) findViewById(R.id.noteDescValue);
        notificationImage = (ImageView) findViewById(R.id.notificationImage);
        mediaContainer = (RelativeLayout) findViewById(R.id.mediacomtainer);
        attachmentsText = (TextView) findViewById(R.id.txtAttachements);
        layoutReply = (RelativeLayout) findViewById(R.id.layoutreplyButton);
        layoutClose = (RelativeLayout) findViewById(R.id.layoutrtxtclose);
        replyButton = (Button) findViewById(R.id.notificationbtnReply);
        chatMessageView = findViewById(R.id.chatMessageView);


        titleValue = (TextView) findViewById(R.id.titlevalue);
        titleValue.setText(submitInfoIdValue);

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // down sizing the background image
        options.inSampleSize = 8;
        // inSampleSize 8 decodes at one eighth of each dimension. For example, a 1600x2400 image
        // becomes 200x300, which is 1/64 of the pixels.
        backgroundBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.registerbg, options);
        backgroundDrawable = new BitmapDrawable(this.getResources(), backgroundBitmap);

        descriptionText.setMovementMethod(new ScrollingMovementMethod());
        try {
            // Every entry is scanned, and each one whose conversationId equals the intent's id
            // fills the description, date, reply rows and attachment. A later match overwrites an
            // earlier one.
            requestArray = new JSONArray(reqArrayValue);
            Log.i("*****reqArrayConvert***", requestArray.toString());
            Log.i("*****length***", String.valueOf(requestArray.length()));
            for (int i = 0; i < requestArray.length(); i++) {
                // Each element is reparsed from its string form, so every entry must be a JSON
                // object containing conversationId, or the scan stops.
                JSONObject object = new JSONObject(requestArray.get(i).toString());
                String convId = object.getString("conversationId");
                Log.i("REQ conversionid", convId);

                if (convId.equals(conversationId)) {
                    String notedesc = object.getString("description");
                    Log.i("notedesc", notedesc);
                    descriptionText.setText(notedesc);
                    submitInfoId = object.getString("submitInfoId");
                    Log.i("subInfoId", submitInfoId);
                    String dtandTime = object.getString("createdTime");
                    Log.i("dtandTime", dtandTime);
                    // createdTime must be a decimal count of epoch milliseconds. It is shown as
                    // day/month/year with 12-hour time and AM/PM, in English, in the device's
                    // default time zone.
                    SimpleDateFormat flagTime = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH);
                    String date = flagTime.format(new Date(Long.parseLong(dtandTime)));
                    Log.i("//date////", date);
                    dateText.setText(date);

                    String repliedvalue = object.getString("replied");
                    Log.i("repliedvalue", repliedvalue);

                    fileName = object.getString("fileName");
                    Log.i("fileName", fileName);


                    // An incident status of true hides the reply row and shows the close row.
                    // Otherwise the reply row is made visible only when replied is false, and the
                    // rows otherwise keep their layout visibility.
                    if (incidentStatus.equals("true")) {
                        layoutReply.setVisibility(View.GONE);
                        layoutClose.setVisibility(View.VISIBLE);
                    } else if (repliedvalue.equals("false")) {
                        layoutReply.setVisibility(View.VISIBLE);
                    }

                    // The literal text null and an empty name both mean no attachment, so the
                    // media area keeps its layout visibility.
                    if (!"null".equals(fileName) && !fileName.isEmpty()) {
                        mediaContainer.setVisibility(View.VISIBLE);

                        // Any name containing .pdf shows a bundled PDF icon and is marked
                        // kindImage. A tap then hands the bare file name to PdfViewerActivity.
                        if (fileName.contains(".pdf")) {
                            Integer iconRes = R.drawable.icon_pdf;
                            Glide.with(NotificationReplyActivity.this).load(iconRes).diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(notificationImage);
                            attachmentType = kindImage;
                        } else {
                            // Any other name is built into a download address and loaded through
                            // AuthenticatedRequestFactory with this activity. A tap passes that
                            // full address to ImageViewerActivity.
                            fileUrl = "https://api.example/v1/fileservice/ftp/download/attachment?userId=1&filename=" + fileName;
                            Log.i("ftpFileUrl", fileUrl);
                            Glide.with(this).load(AuthenticatedRequestFactory.create(fileUrl, NotificationReplyActivity.this))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(notificationImage);
                            attachmentType = kindNone;
                        }
                    }
                }
            }

            // The tap listener is set even when no entry matched. attachmentType then stays
            // kindNone and fileUrl stays null.
            notificationImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (attachmentType == kindImage) {
                        Log.i("@@@IMG TYPE", "pdf");
                        Intent intent = new Intent(getApplicationContext(), PdfViewerActivity.class);
                        intent.putExtra("SelectedImage", fileName);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), ImageViewerActivity.class);
                        intent.putExtra("SelectedImage", fileUrl);
                        startActivity(intent);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The acknowledge button only closes this screen.
        Button ackbutton = (Button) findViewById(R.id.btn_ack);
        ackbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        /* language */
        String language = prefs.getString("language", "en");
        // Any language other than en, compared without case, gets the non-English title.
        int compare = language.compareToIgnoreCase("en");
        String titleTxt = (compare == 0) ? "Please Respond" : "\u0643\u0644\u0646\u0640\u0640\u0627 \u0634\u0631\u0637\u0640\u0629";
        titleText.setText(titleTxt);

        // The reply button opens the dialog through OpenReplyDialogListener, which also sets up
        // msgDescEdit, imagesRecycler, charCountText and addAttachmentButton.
        replyButton.setOnClickListener(new OpenReplyDialogListener(NotificationReplyActivity.this));

    }

    /**
     * Builds the menu from string resources, leaving out the video option once a video is
     * attached, so a reply holds at most one video. The tapped label then picks the camera,
     * gallery or video action.
     */
    public final void showAttachmentDialog() {
        final CharSequence[] items;
        List<String> addedList = new ArrayList<>();
        if (hasVideoAttachment()) {
            //has video attachment
            addedList.add(getResources().getString(R.string.dial_take_pic));
            addedList.add(getResources().getString(R.string.dial_choose_gal));
            addedList.add(getResources().getString(R.string.dial_cancel));
        } else {
            addedList.add(getResources().getString(R.string.dial_take_pic));
            addedList.add(getResources().getString(R.string.dial_take_video));
            addedList.add(getResources().getString(R.string.dial_choose_gal));
            addedList.add(getResources().getString(R.string.dial_cancel));
        }
        // finalItems keeps the same array for the click handler, which looks up the tapped label
        // by index.
        items = addedList.toArray(new CharSequence[addedList.size()]);
        final CharSequence[] finalItems = items;

        AlertDialog.Builder addPhotoBuilder = new AlertDialog.Builder(NotificationReplyActivity.this);
        addPhotoBuilder.setTitle(getResources().getString(R.string.dial_attachpic_video));

        addPhotoBuilder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {
                int sdkInt = Build.VERSION.SDK_INT;
                boolean hasPermission = StoragePermissionHelper.checkStoragePermission(NotificationReplyActivity.this);

                // Matching is by label text, not position, so the string resources must equal
                // these English or alternative literals exactly. A label that matches none does
                // nothing.
                if (finalItems[item].equals("Take Photo") || finalItems[item].equals("\u0623\u062e\u0630 \u0635\u0648\u0631\u0629")) {
                    // From API 23 the action runs without a storage check. Below that it runs only
                    // if StoragePermissionHelper reports permission, and silently does nothing
                    // otherwise.
                    if (sdkInt >= Build.VERSION_CODES.M) {
                        openCameraInline(NotificationReplyActivity.this);
                    } else if (hasPermission) {
                        openCameraInline(NotificationReplyActivity.this);
                    }
                    lastChoice = "Take Photo";
                } else if (finalItems[item].equals("Choose from Gallery") || finalItems[item].equals("\u0627\u062e\u062a\u064a\u0627\u0631 \u0635\u0648\u0631\u0629")) {
                    if (sdkInt >= Build.VERSION_CODES.M) {
                        openGalleryInline(NotificationReplyActivity.this);
                    } else if (hasPermission) {
                        openGalleryInline(NotificationReplyActivity.this);
                    }
                    lastChoice = "Choose from Gallery";
                } else if (finalItems[item].equals("Take Video") || finalItems[item].equals("\u0623\u062e\u0630 \u0641\u064a\u062f\u064a\u0648")) {
                    if (sdkInt >= Build.VERSION_CODES.M) {
                        recordVideoInline(NotificationReplyActivity.this);
                    } else if (hasPermission) {
                        recordVideoInline(NotificationReplyActivity.this);
                    }
                } else if (finalItems[item].equals("Cancel") || finalItems[item].equals("\u0625\u0644\u063a\u0627\u0621")) {
                    dialog.dismiss();
                }
            }
        });
        addPhotoBuilder.show();
    }

    /**
     * Handles four results: the filter screen, gallery, photo and video. The request codes differ,
     * so at most one branch acts on a given result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_FILTER_VIDEO) {
                if (resultCode == RESULT_OK) {
                    // The filter screen returns the video's path in UpdateURI. Setting
                    // compressVideo makes handleSelectedMedia compress that path instead of
                    // reading the data URI.
                    String path = data.getStringExtra("UpdateURI");
                    compressVideo = true;
                    Log.i("Result", path);
                    handleSelectedMedia(data, path);
                } else {
                    // On cancel from the filter screen, the add button comes back so another file
                    // can be picked.
                    if (addAttachmentButton != null) {
                        addAttachmentButton.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (resultCode == RESULT_OK) {
                if (requestCode == REQUEST_LAUNCH_GALLERY) {
                    handleSelectedMedia(data, null);
                } else if (requestCode == REQUEST_LAUNCH_CAMERA) {
                    // The add button is hidden while the photo is processed. The size check or the
                    // error callback brings it back.
                    SessionUtils.putInt("MEDIA", 1, getApplicationContext());
                    if (addAttachmentButton != null) {
                        addAttachmentButton.setVisibility(View.GONE);
                    }


                    /*
                       RESULTS OK , GET THE IMAGE URI + COMPESSION
                     */
                    pictureFile = new File(pictureFilePath);
                    // A failed createNewFile is only printed. The FileOutputStream below creates
                    // or truncates the file itself.
                    try {
                        pictureFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try {
                        // The full photo is decoded from cameraUri, written to pictureFilePath as
                        // JPEG quality 50, then loaded again by Glide into ImageCompressCallback.
                        // That callback rewrites the same file and starts the background
                        // compression.
                        compressedBitmap = android.provider.MediaStore.Images.Media.getBitmap(this.getContentResolver(), cameraUri);

                        OutputStream fOutputStream = new FileOutputStream(pictureFile);
                        compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fOutputStream);
                        fOutputStream.flush();
                        fOutputStream.close();

                        // The Glide load is skipped if the write left no file.
                        if (pictureFile.exists()) {
                            Glide.with(getApplicationContext()).asBitmap().load(cameraUri)
                                    .into(new ImageCompressCallback(this));
                        }

                    } catch (FileNotFoundException fnfe) {
                        fnfe.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (requestCode == REQUEST_LAUNCH_VIDEO) {
                    // As with photos, the add button is hidden until the compression result
                    // decides whether to show it again.
                    SessionUtils.putInt("MEDIA", 1, getApplicationContext());
                    if (addAttachmentButton != null) {
                        addAttachmentButton.setVisibility(View.GONE);
                    }
                    try {
                        // The captured video is read from cameraUri. It is copied to
                        // pictureFilePath and then compressed into a new file under the app's
                        // Video directory.
                        InputStream in = getContentResolver().openInputStream(cameraUri);
                        BufferedInputStream reader = new BufferedInputStream(in);

                        File storageDirVideo = getExternalFilesDir("Video");
                        String timeStampVideo = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                        // The output name is VIDEO_ plus a yyyyMMdd_HHmmss stamp, which is eight
                        // digits, an underscore and six digits, then .mp4. Two captures in the
                        // same second would share a name.
                        String path = storageDirVideo.getPath() + File.separator + "VIDEO_" + timeStampVideo + ".mp4";

                        pictureFile = new File(pictureFilePath);
                        // try-with-resources closes fos, and the finally block closes the input
                        // stream on every path.
                        try (final FileOutputStream fos = new FileOutputStream(pictureFile);) {
                            final byte[] buffer = new byte[4096];
                            for (int len; (len = in.read(buffer)) != -1; ) {
                                fos.write(buffer, 0, len);
                            }
                            fos.flush();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            // After a failed copy, the partial file is deleted so the exists check
                            // below skips compression, and the add button returns.
                            e.printStackTrace();
                            pictureFile.delete();
                            if (addAttachmentButton != null) {
                                addAttachmentButton.setVisibility(View.VISIBLE);
                            }
                        } finally {
                            try {
                                in.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        if (pictureFile.exists()) {
                            // The task reads paths[0] as source and paths[1] as destination. Its
                            // constructor arguments are only kept for onPostExecute, where path is
                            // checked and attached.
                            String[] vFilePath = {pictureFilePath, path};
                            CompressVideoTask cTask = new CompressVideoTask(path, pictureFile.getPath());
                            cTask.execute(vFilePath);
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the branches above is rethrown unchanged after reaching this
            // catch.
            throw e;
        }

    }

    /*
        SECOND ACTIONS ON ON ACTIVITY RESULTS
     */
    private void handleSelectedMedia(Intent data, String videoPath) {
        // Shared handler for gallery picks and filtered videos. A gallery video goes to
        // VideoPlayerActivity2 first. A gallery image is resolved to a file path, checked to
        // exist, compressed and added. A filtered video path is compressed by CompressVideoTask.
        Uri filePath;
        SessionUtils.putInt("MEDIA", 1, getApplicationContext());

        if (addAttachmentButton != null) {
            addAttachmentButton.setVisibility(View.GONE);
        }
        filePath = data.getData();
        // moments is true for a plain gallery result and false when compressVideo was set by the
        // filter-screen result.
        boolean moments = ((compressVideo) ? false : true);
        if (moments) {
            String path = null;
            path = filePath.getPath();
            // A URI path containing /video or /Movies counts as a video. It goes to
            // VideoPlayerActivity2 with a file path from FilePaths, and the result returns as
            // REQUEST_FILTER_VIDEO.
            if (path.contains("/video") || path.contains("/Movies")) {
                Log.i("filePath.getPath()", filePath.getPath());
                Log.i("filePath.toString()", filePath.toString());
                Intent intent = new Intent(NotificationReplyActivity.this, VideoPlayerActivity2.class);
                intent.putExtra("EXTRA_VIDEO_PATH", FilePaths.getPath(NotificationReplyActivity.this, filePath));
                startActivityForResult(intent, REQUEST_FILTER_VIDEO);
            } else {
                path = filePath.getPath();
                String videoId = null;
                // For an image, the first column of the first row is taken as a document id, and
                // the text after its last colon is used as a MediaStore id. For example, image:42
                // becomes 42. With no cursor, path stays the URI's own path.
                final Cursor cursor1 = NotificationReplyActivity.this.getContentResolver().query(filePath, null, null, null, null);
                if (cursor1 != null) {
                    cursor1.moveToFirst();
                    String document_id = cursor1.getString(0);
                    if (document_id != null) {
                        document_id = document_id.substring(document_id.lastIndexOf(":") + 1);
                    }
                    cursor1.close();
                    // Now get the file path from the ID
                    if (path.contains("/video") || path.contains("/Movies")) {
                        final Cursor vCursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                                MediaStore.Video.Media._ID + " = ? ", new String[]{document_id}, null);
                        vCursor.moveToFirst();
                        videoId = vCursor.getString(vCursor.getColumnIndex(MediaStore.Video.Media.DATA));
                        path = videoId;
                        vCursor.close();
                    } else {
                        if (document_id != null) {
                            // Looks up the image's DATA column for that id. If no row matches,
                            // path stays the URI's own path.
                            final Cursor iCursor = NotificationReplyActivity.this.getContentResolver().query(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Images.Media._ID + " = ? ",
                                    new String[]{document_id}, null);
                            if (iCursor.moveToFirst()) {
                                path = iCursor.getString(iCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            }
                            iCursor.close();
                        }
                    }
                }

                pictureFile = new File(path);

                // A path with no file on disk shows a non-cancelable notice asking for the phone
                // gallery. It then restores the add button and stops before any compression.
                if (!pictureFile.exists()) {
                    //Create AlertDialog here
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(NotificationReplyActivity.this);
                    alertDialogBuilder.setTitle(R.string.message);

                    /* language */
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    String language = prefs.getString("language", "en");
                    // Any language other than en gets the alternative message and button text.
                    int compare = language.compareToIgnoreCase("en");

                    /* Alert Message Body */
                    String messageBody = (compare == 0) ? "Please select media from phone gallery instead of album" : "\u0627\u0644\u0631\u062c\u0627\u0621 \u062a\u062d\u062f\u064a\u062f \u0627\u0644\u0648\u0633\u0627\u0626\u0637 \u0645\u0646 \u0645\u0639\u0631\u0636 \u0627\u0644\u0647\u0627\u062a\u0641 \u0628\u062f\u0644\u0627\u064b \u0645\u0646 \u0627\u0644\u0623\u0644\u0628\u0648\u0645\u064b";

                    alertDialogBuilder.setMessage(messageBody).setCancelable(false).setPositiveButton((compare == 0) ? "OK" : "\u0645\u0648\u0627\u0641\u0642", new AlertOkListener(NotificationReplyActivity.this));
                    //Showing the alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                    if (addAttachmentButton != null) {
                        addAttachmentButton.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                /*
                    COMPRESSION OF IMAGE
                 */
                ImageCompressor compressor = ImageCompressor.create(NotificationReplyActivity.this);
                // Same pipeline as ImageCompressCallback: compress on the I/O pool, deliver on the
                // main thread.
                ImageCompressor.CompressCall compressCall = new ImageCompressor.CompressCall(compressor, pictureFile);
                CompressSource source = new CompressSource<>(compressCall);
                TaskScheduler scheduler = WorkerPool.io();
                Objects.requireNonNull(scheduler, "scheduler is null");
                new CompressPipeline<>(source, scheduler).observeOn(MainThreadScheduler.get()).subscribe(new ResultConsumer() {
                    @Override
                    public final void accept(Object o3) {
                        File file = (File) o3;
                        compressedFile = file;
                        // Same KB arithmetic and strict 5000 KB cap as the camera path. For
                        // example, 4,900,000 bytes is 4785 KB and is accepted.
                        long fileSize = compressedFile.length() / 1024;//Size in kb
                        long sizeMb = fileSize / 1024;
                        Log.i("@@@Sizeee in Mb", String.valueOf(sizeMb));

                        if (fileSize > 5000) {
                            showFileSizeError();
                            if (addAttachmentButton != null) {
                                addAttachmentButton.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Log.i("Compressed", String.valueOf(compressedFile.length()));

                            // A gallery image is stored with its compressed file path and the
                            // picked URI's string.
                            NameValuePair imageAttachment = new NameValuePair(compressedFile.getPath(), filePath.toString(), "IMAGE");
                            attachments.add(imageAttachment);
                            AttachmentAdapter adapter = new AttachmentAdapter(attachments, NotificationReplyActivity.this);
                            imagesRecycler.setAdapter(adapter);
                        }
                    }
                }, new ResultConsumer() {
                    @Override
                    public final void accept(Object o3) {
                        Throwable throwable = (Throwable) o3;
                        Toast.makeText(NotificationReplyActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        // The error path brings back the add button so another file can be chosen.
                        if (addAttachmentButton != null) {
                            addAttachmentButton.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
            Log.i("filePath.getPath()", filePath.getPath());
            Log.i("filePath.toString()", filePath.toString());
        } else {

            // Reset first, so the next gallery result takes the image branch again.
            compressVideo = false;
            Uri videoFileUri = Uri.fromFile(new File(videoPath));

            File storageDirVideo = getExternalFilesDir("Video");

            String timeStampVideo = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            // The output goes to a fresh timestamped .mp4 in the app's Video directory. The
            // filtered path is the source, and its file URI string becomes the attachment's second
            // value.
            String path = storageDirVideo.getPath() + File.separator + "VIDEO_" + timeStampVideo + ".mp4";
            String[] vFilePath = {videoPath, path};
            CompressVideoTask cTask = new CompressVideoTask(path, videoFileUri.toString());
            cTask.execute(vFilePath);
        }


    }

    /** The add row of the attachment list opens the attachment menu like the add button. */
    final void onAddClicked() {
        // Requires the reply dialog to have been opened, because addAttachmentButton is only
        // assigned there.
        addAttachmentButton.performClick();
    }

    /**
     * Shows a non-cancelable alert in English, or in the alternative text for any other language
     * setting. Its button only closes it.
     */
    public final void showFileSizeError() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(NotificationReplyActivity.this);
        alertDialogBuilder.setTitle(R.string.message);

        /* language */
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String language = prefs.getString("language", "en");
        int compare = language.compareToIgnoreCase("en");

        /* Alert Message Body */
        String messageBody = (compare == 0) ? "Exceeded file size limit please choose another" : "\u062a\u0645 \u062a\u062c\u0627\u0648\u0632 \u062d\u062f \u062d\u062c\u0645 \u0627\u0644\u0645\u0644\u0641 \u060c \u064a\u0631\u062c\u0649 \u0627\u062e\u062a\u064a\u0627\u0631 \u0622\u062e\u0631\u064b";

        alertDialogBuilder.setMessage(messageBody).setCancelable(false).setPositiveButton((compare == 0) ? "OK" : "\u0645\u0648\u0627\u0641\u0642", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        //Showing the alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


    /**
     * Returns true as soon as one attachment's value equals VIDEO, and false for an empty list or
     * a list of images only.
     */
    private boolean hasVideoAttachment() {
        boolean hasVideo = false;

        for (int i = 0; i < attachments.size(); i++) {
            if (!hasVideo) {
                if (attachments.get(i).value.equals("VIDEO")) {
                    hasVideo = true;
                } else {
                    hasVideo = false;
                }
            } else {
                hasVideo = true;
            }

            if (hasVideo) {
                break;
            }
        }

        return hasVideo;
    }

    /**
     * Runs VideoCompressor on a background thread behind a non-cancelable progress dialog, then
     * decides on the main thread whether the output is attached.
     */
    final class CompressVideoTask extends AsyncTask<String, Void, Boolean> {
        private ProgressDialog progressDialog;
        /**
         * outPath is the compressed file that is checked and attached. filePath becomes the
         * attachment's second value.
         */
        private final String outPath, filePath;
        private NotificationReplyActivity activity = NotificationReplyActivity.this;

        CompressVideoTask(String outPath, String filePath) {
            this.outPath = outPath;
            this.filePath = filePath;
            Log.i("*****outPath***", outPath);
            Log.i("*****filePath***", filePath);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog cannot be cancelled, so the user waits until onPostExecute
            // dismisses it.
            progressDialog = ProgressDialog.show(activity, getResources().getString(R.string.dial_compressing_Files),
                    getResources().getString(R.string.dial_compressing_wait), false, false);
        }

        protected Boolean doInBackground(final String... paths) {
            // paths must hold the source first and the destination second, matching the arrays
            // built in onActivityResult and handleSelectedMedia.
            return VideoCompressor.getInstance().compress(paths[0], paths[1]);
        }

        @Override
        protected void onPostExecute(Boolean compressed) {
            // A failed compression or a missing output is not attached. Otherwise acceptance
            // depends on the size of outPath against the same 5000 KB cap.
            super.onPostExecute(compressed);
            progressDialog.dismiss();

            File compressedFile = new File(outPath);
            // For example, a 6,000,000-byte output is 5859 KB, which exceeds the cap, so the size
            // alert is shown instead of attaching it.
            long fileSize = compressedFile.length() / 1024;//Size in kb
            long sizeMb = fileSize / 1024;
            Log.i("@@@Sizeee in Mb", String.valueOf(sizeMb));
            Log.i("@@@Sizeee in KB", String.valueOf(fileSize));

            if (!Boolean.TRUE.equals(compressed) || !compressedFile.exists()) {
                if (addAttachmentButton != null) {
                    addAttachmentButton.setVisibility(View.VISIBLE);
                }
            } else if (fileSize > 5000) {
                showFileSizeError();
                if (addAttachmentButton != null) {
                    addAttachmentButton.setVisibility(View.VISIBLE);
                }
            } else {
                // An accepted video is added and the list rebuilt. hasVideoAttachment then drops
                // the video option from later menus.
                NameValuePair videoAttachment = new NameValuePair(outPath, filePath, "VIDEO");
                attachments.add(videoAttachment);

                AttachmentAdapter adapter = new AttachmentAdapter(attachments, NotificationReplyActivity.this);
                imagesRecycler.setAdapter(adapter);
            }
        }
    }

    /**
     * Picks a timestamped .jpg name and records pictureFilePath in the public Pictures directory.
     * It points the camera at a FileProvider URI built from the app's files directory and the same
     * name. onActivityResult later copies from that URI to pictureFilePath.
     */
    static void openCameraInline(NotificationReplyActivity activity) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = timeStamp + ".jpg";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // If the Pictures directory is missing, a Pictures folder is created under the external
        // storage root.
        if (!storageDir.exists()) {
            new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures").mkdir();
        }
        activity.pictureFilePath = storageDir.getAbsolutePath() + "/" + imageFileName;
        activity.cameraUri = FileProvider.getUriForFile(activity, "ixvavik.adpmb.com.weareallpolice.fileProvider",
                new File(activity.getFilesDir().toString() + imageFileName));
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraUri);
        // Grants the capture app read access to the URI.
        pictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(pictureIntent, REQUEST_LAUNCH_CAMERA);
    }

    /**
     * Opens a content chooser whose result returns as REQUEST_LAUNCH_GALLERY to onActivityResult.
     */
    static void openGalleryInline(NotificationReplyActivity activity) {
        Intent intent = new Intent();
        // images only once a video is attached
        if (activity.hasVideoAttachment()) {
            intent.setType("image/*");
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        intent.setAction(Intent.ACTION_GET_CONTENT);
        activity.startActivityForResult(Intent.createChooser(intent, "Select File"), REQUEST_LAUNCH_GALLERY);
    }

    /**
     * Sets up the same kind of paths as openCameraInline, in the public Movies directory, with a
     * .mp4 name.
     */
    static void recordVideoInline(NotificationReplyActivity activity) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String videoFileName = timeStamp + ".mp4";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        activity.pictureFilePath = storageDir.getAbsolutePath() + "/" + videoFileName;
        activity.cameraUri = FileProvider.getUriForFile(activity, "ixvavik.adpmb.com.weareallpolice.fileProvider",
                new File(activity.getFilesDir().toString() + videoFileName));
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Capture is limited to 60 seconds, and a quality of 1 asks for the high-quality setting.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_LAUNCH_VIDEO);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only request code 1 is handled. When the first result is granted the menu opens. An
        // empty result, as on cancellation, does nothing. The other results of the same request
        // are not examined.
        switch (requestCode) {
            case REQUEST_LAUNCH_GALLERY: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showAttachmentDialog();
                }
                return;
            }
        }
    }

    /**
     * Shows a non-cancelable connection alert in English, or in the alternative text for any other
     * language setting. Its button only closes it.
     */
    public final void showConnectionError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_Error);

        /* language */
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String language = prefs.getString("language", "en");
        int compare = language.compareToIgnoreCase("en");
        String Message = (compare == 0) ? "Connection problem, Please try later!" : "\u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u064a\u0631\u062c\u0649\u060c \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u064d\u0627\u064b";
        builder.setMessage(Message).setCancelable(false).setPositiveButton((compare == 0) ? "OK" : "\u0645\u0648\u0627\u0641\u0642", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Sends the stored refresh and auth tokens to the refresh endpoint. On success it saves the
     * new pair and resends the request named by operation. notificatioUpdate rebuilds the reply
     * body with replyText. uploadMediaPaths rebuilds the media body from uploadFiles. Any other
     * name only saves the tokens.
     */
    public final void refreshTokenAndRetry(final String operation, final String replyText) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Tokens missing from preferences are read as null and handed to the request's headers as
        // they are.
        final String authToken = prefs.getString("ATOKEN", null);
        final String refreshToken = prefs.getString("refreshToken", null);


        ReplyRefreshTokenRequest requestS = new ReplyRefreshTokenRequest(this, "https://api.example/v1/registerservice/refresh",
            new ApiCallbacks.ResponseListener() {
                @Override
                public void onResponse(Object response) {
                    JSONObject jObject = null;
                    // The response arrives as a String and is parsed here. Unparsable JSON or a
                    // missing field shows the connection alert.
                    String dataResponse = (String) response;

                    try {
                        jObject = new JSONObject(dataResponse);
                        if (jObject.has("success") && jObject.getBoolean("success")) {
                            JSONObject jData = jObject.getJSONObject("data");

                            SessionUtils.put("ATOKEN", jData.getString("authToken"), getApplicationContext());
                            SessionUtils.put("refreshToken", jData.getString("refreshToken"), getApplicationContext());

                            // These names must match the literals passed by ReplyErrorListener and
                            // MediaUploadErrorListener. Case is ignored.
                            if (operation.equalsIgnoreCase("notificatioUpdate")) {
                                conversationUrl = "https://api.example/v1/registerservice/conversation/user";

                                JSONObject Body = new JSONObject();
                                try {
                                    Body.put("submitInfoId", submitInfoId);
                                    Body.put("description", replyText);
                                    Body.put("conversationId", conversationId);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // The resent reply keeps a ReplyErrorListener with the same text,
                                // so another 401 starts another refresh.
                                ConversationReplyRequest jsObjRequest = new ConversationReplyRequest(NotificationReplyActivity.this, conversationUrl, Body, new SubmitReplyCallback(NotificationReplyActivity.this), new ReplyErrorListener(NotificationReplyActivity.this, replyText));

                                VolleySingleton.getInstance(NotificationReplyActivity.this).add(jsObjRequest);
                            } else if (operation.equalsIgnoreCase("uploadMediaPaths")) {
                                JSONObject Body = new JSONObject();
                                try {
                                    Body.put("submitInfoId", submitInfoId);
                                    Body.put("conversationId", conversationId);
                                    Body.put("files", uploadFiles);
                                    Log.i("BEFORE........", Body.toString());
                                } catch (JSONException e) {
                                }

                                Log.i("AFTER........", "TEST");
                                // The resent media post uses the same listeners as
                                // UploadMediaTask, so success still clears attachments and leaves
                                // the screen.
                                ReplyMediaUploadRequest jsObjRequest = new ReplyMediaUploadRequest(NotificationReplyActivity.this,
                                    "https://api.example/v1/registerservice/user/media", Body, new ReplyMediaUploadResponseListener(NotificationReplyActivity.this), new MediaUploadErrorListener(NotificationReplyActivity.this));
                                VolleySingleton.getInstance(NotificationReplyActivity.this).add(jsObjRequest);
                            }

                        } else {
                            // A response without success and with errorCode 402 logs the user out.
                            // Other codes are ignored, and a missing errorCode throws into the
                            // catch below.
                            if (jObject.getString("errorCode").equals("402")) {
                                /************* Clear User Details from app preferences ***********/
                                SessionUtils.put("RID", null, getApplicationContext());
                                SessionUtils.put("RNAME", null, getApplicationContext());
                                SessionUtils.put("ATOKEN", null, getApplicationContext());
                                Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                                startActivity(i);
                            }
                        }
                    } catch (JSONException e) {
                        showConnectionError();
                    }
                }
            },
            new ApiCallbacks.ErrorListener() {
                @Override
                public void onError(RequestError error) {
                    if (error.networkResponse != null) {
                        int ecode = error.networkResponse.statusCode;
                        Log.i("ERROR code ", String.valueOf(ecode));
                        switch (ecode) {
                            // 402, 500 and a missing response each clear the user id, name and
                            // token and open LoginActivity. Other statuses do nothing.
                            case 402:
                            /************* Clear User Details from app preferences ***********/
                                SessionUtils.put("RID", null, getApplicationContext());
                                SessionUtils.put("RNAME", null, getApplicationContext());
                                SessionUtils.put("ATOKEN", null, getApplicationContext());
                                Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                                startActivity(i);

                                break;
                            case 500:
                                /************* Clear User Details from app preferences ***********/
                                SessionUtils.put("RID", null, getApplicationContext());
                                SessionUtils.put("RNAME", null, getApplicationContext());
                                SessionUtils.put("ATOKEN", null, getApplicationContext());
                                Intent in = new Intent(getApplicationContext(), LoginActivity.class);
                                startActivity(in);
                                break;
                        }
                    } else {
                        /************* Clear User Details from app preferences ***********/
                        SessionUtils.put("RID", null, getApplicationContext());
                        SessionUtils.put("RNAME", null, getApplicationContext());
                        SessionUtils.put("ATOKEN", null, getApplicationContext());
                        Intent in = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(in);
                    }
                }
            }, refreshToken, authToken);

        VolleySingleton.getInstance(getApplicationContext()).add(requestS);
    }

    /**
     * Uploads each attachment file in the background behind a progress dialog. Then, on the main
     * thread, it posts the collected server paths with the submit-info and conversation ids.
     */
    final class UploadMediaTask extends AsyncTask<Void, String, String> {
        private ProgressDialog progressDialog;
        private NotificationReplyActivity activity = NotificationReplyActivity.this;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(activity, getResources().getString(R.string.dial_uploading_Files),
                getResources().getString(R.string.dial_compressing_wait), false, false);
        }

        protected String doInBackground(Void... params) {
            return uploadAll();
        }

        @Override
        protected void onPostExecute(String uploadResponse) {
            super.onPostExecute(uploadResponse);
            // The dialog is dismissed before the media post, so the user sees no progress while
            // that request runs.
            progressDialog.dismiss();

            Log.i("IMAGES ARRAY.......", uploadFiles.toString());
            JSONObject Body = new JSONObject();
            try {
                Body.put("conversationId", conversationId);
                Body.put("files", uploadFiles);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // The media body carries submitInfoId, conversationId and files. Uploads that failed
            // are simply absent from files.
            JSONObject Body1 = new JSONObject();
            try {
                Body1.put("submitInfoId", submitInfoId);
                Body1.put("conversationId", conversationId);
                Body1.put("files", uploadFiles);
                Log.i("BEFORE........", Body1.toString());
            } catch (JSONException e) {
            }

            Log.i("AFTER........", "TEST");
            // Success is handled by ReplyMediaUploadResponseListener. Errors go to
            // MediaUploadErrorListener, whose 401 retry resends this same body built from
            // uploadFiles.
            ReplyMediaUploadRequest jsObjRequest = new ReplyMediaUploadRequest(NotificationReplyActivity.this,
                "https://api.example/v1/registerservice/user/media", Body1, new ReplyMediaUploadResponseListener(NotificationReplyActivity.this), new MediaUploadErrorListener(NotificationReplyActivity.this));


            VolleySingleton.getInstance(NotificationReplyActivity.this).add(jsObjRequest);
        }

        /**
         * Starts a new uploadFiles array and uploads each attachment's label file on this
         * background thread with the stored token, user id and app code. It keeps the first entry
         * of data from each successful response. The returned string is always empty.
         */
        private String uploadAll() {
            uploadFiles = new JSONArray();
            for (int i = 0; i < attachments.size(); i++) {
                FileUploader fUploader = new FileUploader();

                // Preferences are reread for every file, so a token saved while the loop runs is
                // used for the files after it.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                final String authToken = prefs.getString("ATOKEN", "");
                final String userId = prefs.getString("RID", "");
                final String appCode = prefs.getString("APP_CODE", "");

                String uploadResponse = fUploader.upload(attachments.get(i).label, authToken, userId, appCode, activity);
                Log.i("Response Uplaod: ", uploadResponse);
                try {
                    // Responses that fail to parse or lack a true success are skipped silently, so
                    // uploadFiles can hold fewer paths than there are attachments. For example,
                    // three files with one failure give two paths.
                    JSONObject jObject = new JSONObject(uploadResponse);
                    Log.i("IMAGES PATHS........", jObject.toString());
                    if (jObject.has("success") && jObject.getBoolean("success")) {
                        JSONArray jrArray = jObject.getJSONArray("data");
                        uploadFiles.put(jrArray.getString(0));
                    }
                } catch (JSONException e) {

                }
            }
            return "";
        }
    }

}
