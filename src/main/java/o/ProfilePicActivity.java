/*
 * Lets the user view and replace their profile picture. On creation it asks the server for the
 * current picture's file name with an authenticated GET, builds a download address from the stored
 * "RID" and that name, and loads the image into profileImage with Glide. The edit button checks
 * permissions and opens a chooser. A camera or gallery result is resolved to a file, compressed
 * off the main thread, rejected above a size limit, and otherwise shown and handed to UploadTask.
 * UploadTask uploads imageFile, appends the returned server path to uploadedFiles and POSTs that
 * list. The steps share state through fields: picturePath and photoUri are set by the chooser
 * before the camera result arrives, imageFile is set by the compressor before the upload reads it,
 * and bitmap is replaced during the capture path before it is shown.
 */
package o;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import core.RequestError;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;
import com.android.volley.Request;

public class ProfilePicActivity extends BaseActivity {

    /**
     * Capture path only: first decoded from photoUri, then replaced by the bitmap Glide delivers,
     * and the compression callback shows whatever this field holds at that moment.
     */
    Bitmap bitmap;
    private Button editPicButton;
    private Button btnBack;
    /**
     * Alias for the activity used inside anonymous listeners, where `this` would refer to the
     * listener instead.
     */
    final Context context = this;

    /**
     * Created in UploadTask.onPreExecute and dismissed in onPostExecute, so only the most recently
     * started upload's dialog is referenced here.
     */
    ProgressDialog progressDialog;

    /**
     * One entry is added per accepted image, and the list is emptied in onPostExecute right after
     * the POST is queued.
     */
    ArrayList<NameValuePair> attachments = new ArrayList<>();
    /**
     * Server paths returned by successful uploads pile up here for the life of the activity;
     * nothing removes entries, so each POST lists every path uploaded since the screen was
     * created.
     */
    JSONArray uploadedFiles = new JSONArray();

    /**
     * The source file handed to the compressor: the resolved gallery path or the file at
     * picturePath for a capture.
     */
    File pictureFile;
    /**
     * Compressed output written by the compressor; it is the file that is size-checked, shown and
     * read by uploadImage.
     */
    File imageFile;
    /**
     * Capture path only: a file Uri pointing at imageFile, used as the second value of the
     * attachment entry.
     */
    Uri imageUri;

    /**
     * Request codes that let onActivityResult tell camera results from picker results; the
     * permission request in onCreate uses a separate literal 1.
     */
    private final int captureRequestCode = 0;
    private final int pickRequestCode = 1;
    /**
     * FileProvider content Uri given to the camera as EXTRA_OUTPUT; the capture branch reads the
     * photo back from it, so it must be set before that result arrives.
     */
    private Uri photoUri;
    /**
     * Records which menu option was tapped; it is set even when no intent was launched.
     */
    private String selectedOption;
    private String profilePicNameUrl;
    ProfileImageView profileImage;

    /**
     * Absolute path under the public Pictures directory, set when "Take Photo" is chosen; it stays
     * empty until then, and the capture branch writes the re-encoded JPEG there.
     */
    String picturePath = "";
    /**
     * Starts the fetch of the current picture, then wires the back and edit buttons.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit_screen);

        // A builder with nothing enabled, so this installs a VM policy that detects nothing and
        // replaces any earlier policy.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        getAppBar().hide();

        /*
         ** Get the profile picture name
         */
        profilePicNameUrl = "https://api.service.example/v1/registerservice/profile/profilepic";
        Log.i("GETPROFILE_PICNAME_URL", "https://api.service.example/v1/registerservice/profile/profilepic");
        // method 0 is GET
        StringRequest stringRequest = new StringRequest(Request.Method.GET, profilePicNameUrl,
                new ResponseCallback.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The response must be a JSON object whose "data" array holds the file
                        // name first; on a JSONException nothing is loaded and the view keeps its
                        // layout state.
                        try {
                            JSONObject object = new JSONObject(response);
                            Log.i("PROFILEPIC NAME res", object.toString());

                            JSONArray jsonArray = object.getJSONArray("data");

                            imageName = (String) jsonArray.get(0);

                            Log.i("imgName", imageName);

                            // Positional arguments fill the query: a stored RID of 42 and a name
                            // of a.jpg give userId=42&filename=a.jpg, with both values inserted
                            // unencoded; a missing RID gives an empty userId.
                            downloadUrl = String.format("https://api.service.example/v1/fileservice/ftp/download/attachment?userId=%1$s&filename=%2$s", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("RID", ""), imageName);
                            Log.i("DOWNLOAD URL", downloadUrl);

                            String savePath = downloadUrl;
                            String fileName = imageName;

                            /*
                             ** Download and show 'image' using Glide
                             */

                            RequestManager requestManager = com.bumptech.glide.Glide.with((Context) context);
                            // Builds a GlideUrl for downloadUrl through
                            // AuthenticatedRequestFactory; the same person icon shows while
                            // loading and stays if the load fails.
                            GlideUrl imageUrl = AuthenticatedRequestFactory.create(downloadUrl, context);
                            requestManager.load(imageUrl)
                                            .placeholder(R.drawable.profilepersonicon)
                                            .error(R.drawable.profilepersonicon)
                                            .into(profileImage);

                        } catch (JSONException ignored) {
                        }

                    }
                },
                new ResponseCallback.ErrorListener() {
                    @Override
                    public void onErrorResponse(RequestError error) {
                        // A 401 clears the stored session keys and opens LoginActivity without
                        // finishing this screen. Other status codes except 500 return silently: a
                        // 404 shows nothing, while a 500 shows the dialog. An error with no
                        // network response, such as a timeout, also shows the connection dialog.
                        if (error.networkResponse != null) {
                            int errorCode = error.networkResponse.statusCode;
                            Log.i("ERROR code ", String.valueOf(errorCode));
                            if (errorCode == 401) {
                                // Stores null under each session key through PreferenceUtils
                                // before leaving for the login screen.
                                PreferenceUtils.savePreference("RID", null, getApplicationContext());
                                PreferenceUtils.savePreference("RNAME", null, getApplicationContext());
                                PreferenceUtils.savePreference("ATOKEN", null, getApplicationContext());

                                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                startActivity(intent);
                                return;
                            }
                            if (errorCode != 500) {
                                return;
                            }
                        }
                        showConnectionError();
                    }
                }
        ) {
            @Override
            public final Map<String, String> getHeaders() {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=utf-8");
                params.put("X-AUTH-TOKEN", sharedPreferences.getString("ATOKEN", ""));
                params.put("APP_CODE", sharedPreferences.getString("APP_CODE", ""));
                params.put("deviceType", "ANDROID");
                return params;
            }

            @Override
            public final Map<String, String> getParams() {
                return new HashMap<>();
            }
        };
        // Volley delivers responses on the main thread, so onResponse cannot run before onCreate
        // returns, and profileImage below is assigned before the Glide load uses it.
        RequestQueueHelper.getInstance(ProfilePicActivity.this).addToRequestQueue(stringRequest);



     profileImage = findViewById(R.id.updatedPic);

    btnBack = findViewById(R.id.btnBack);
    btnBack.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closes this screen and returns to the previous one.
            finish();
        }
    });

    editPicButton = findViewById(R.id.editpic);
    editPicButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Both CAMERA and READ_EXTERNAL_STORAGE must already be granted to open the chooser
            // directly. Otherwise three permissions are requested with code 1, and
            // onRequestPermissionsResult decides whether the chooser opens.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ProfilePicActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

            } else {
                showPhotoChooser();
            }
        }

    });
}

    /**
     * Shows a three-item dialog built from string resources. The click handler compares the tapped
     * text with fixed English and Arabic literals, so a resource string must equal one of those
     * literals for its option to do anything. Take Photo prepares picturePath and photoUri and
     * starts the camera; Choose from Gallery starts a content chooser.
     */
    public final void showPhotoChooser(){
        final List<CharSequence> options = new ArrayList<>();
        options.add(getResources().getString(R.string.dial_take_pic));
        options.add(getResources().getString(R.string.dial_choose_gal));
        options.add(getResources().getString(R.string.dial_cancel));

        final CharSequence[] items = options
                .toArray(new CharSequence[options.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The language defaults to "en". Only "en", compared ignoring case, gives the English
        // title; any other stored value gives the Arabic one.
        String language = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en");
        if (language.compareToIgnoreCase("en") == 0) {
            builder.setTitle("Add Photo");
        } else {
            builder.setTitle("ارفق صورة");
        }
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Computed for every tap but consulted only below API 23 (M); from M on, each
                // intent launches whatever StoragePermissionHelper returned.
                boolean result = StoragePermissionHelper.checkStoragePermission(ProfilePicActivity.this);
                int currentapiVersion = Build.VERSION.SDK_INT;
                if (items[item].equals("Take Photo") || items[item].equals("أخذ صورة")) {
                    if (currentapiVersion >= Build.VERSION_CODES.M){
                        // The name follows yyyyMMdd_HHmmss in the default locale: eight date
                        // digits, an underscore, six time digits and ".jpg", nineteen characters
                        // in all.
                        Date date = new Date();
                        String tempdate = new SimpleDateFormat("yyyyMMdd_HHmmss").format(date);

                        String imgName = tempdate + ".jpg";

                        // If the public Pictures directory is missing, a single-level "Pictures"
                        // folder is created under the external storage root; the result of mkdir
                        // is not checked.
                        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        if (!storageDir.exists()) {
                            new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures").mkdir();
                        }
                        picturePath = storageDir.getAbsolutePath() + "/" + imgName;

                        // The camera writes to a file built by appending imgName to the app's
                        // files-directory path, not to picturePath. The capture branch later reads
                        // the photo from this Uri and writes a re-encoded copy to picturePath.
                        photoUri = FileProvider.getUriForFile(ProfilePicActivity.this, "ixvavik.adpmb.com.weareallpolice.fileProvider",
                                new File(getFilesDir().toString() + imgName));

                        Intent cameraintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        cameraintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        // The result comes back to onActivityResult with captureRequestCode 0.
                        startActivityForResult(cameraintent, captureRequestCode);
                    } else {
                        // Below API 23 the same steps run only when the storage check passed;
                        // otherwise no camera starts, but selectedOption is still set below.
                        if (result){
                            Date date = new Date();
                            String tempdate = new SimpleDateFormat("yyyyMMdd_HHmmss").format(date);

                            String imgName = tempdate + ".jpg";

                            File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                            if (!storageDir.exists()) {
                                new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures").mkdir();
                            }
                            picturePath = storageDir.getAbsolutePath() + "/" + imgName;

                            photoUri = FileProvider.getUriForFile(ProfilePicActivity.this, "ixvavik.adpmb.com.weareallpolice.fileProvider",
                                    new File(getFilesDir().toString() + imgName));

                            Intent cameraintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                            cameraintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                            startActivityForResult(cameraintent, captureRequestCode);
                        }
                    }
                    selectedOption = "Take Photo";
                }else if (items[item].equals("Choose from Gallery") || items[item].equals("اختيار صورة")) {
                    // setAction below replaces ACTION_PICK with ACTION_GET_CONTENT while keeping
                    // the images content Uri as data, the openable category and the crop extras
                    // for a 256 by 256, 1:1 crop. The chooser titled "Select File" wraps this
                    // intent.
                    if (currentapiVersion >= Build.VERSION_CODES.M){
                            File photoDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                            File mediaFile = new File(photoDirectory, "");

                            Intent intent = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.putExtra("crop", "true");
                            intent.putExtra("scale", true);
                            intent.putExtra("outputX", 256);
                            intent.putExtra("outputY", 256);
                            intent.putExtra("aspectX", 1);
                            intent.putExtra("aspectY", 1);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.putExtra("return-data", true);
                            intent.setAction(Intent.ACTION_GET_CONTENT);

                        // If no app can handle the chooser intent, the exception is swallowed and
                        // the tap has no visible effect.
                        try {
                            intent.putExtra("return-data", true);
                            startActivityForResult(Intent.createChooser(intent, "Select File"), pickRequestCode);
                        } catch (ActivityNotFoundException e) {
                            // no app can handle the picker
                        }
                    } else {
                        // Below API 23 the gallery intent starts only when the storage check
                        // passed.
                        if (result){
                            File photoDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                            File mediaFile = new File(photoDirectory, "");

                            Intent intent = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.putExtra("crop", "true");
                            intent.putExtra("scale", true);
                            intent.putExtra("outputX", 256);
                            intent.putExtra("outputY", 256);
                            intent.putExtra("aspectX", 1);
                            intent.putExtra("aspectY", 1);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.putExtra("return-data", true);
                            intent.setAction(Intent.ACTION_GET_CONTENT);

                            try {
                                intent.putExtra("return-data", true);
                                startActivityForResult(Intent.createChooser(intent, "Select File"), pickRequestCode);
                            } catch (ActivityNotFoundException e) {
                                // no app can handle the picker
                            }
                        }
                    }
                    selectedOption = "Choose from Gallery";
                } else if (items[item].equals("Cancel") || items[item].equals("إلغاء")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Only RESULT_OK is handled, so a cancelled camera or picker leaves everything unchanged.
     * Gallery results are resolved to a file path and compressed. Camera results are re-encoded to
     * picturePath, reloaded through Glide and then compressed. Both paths end in the size check
     * and UploadTask.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == pickRequestCode) {
                    try {
                        Uri uri = data.getData();
                        Uri path = data.getData();
                            // The DATA column name is used for the video lookup below.
                            String filePathColumn[] = {MediaStore.Video.Media.DATA};

                            if (data != null) {
                                String selectedPath = path.getPath();
                                String videoStr = "";
                                // Reads the first column of the first row for the picked Uri and
                                // keeps the text after the last colon as an id. For example,
                                // "image:1234" gives "1234", and a value without a colon is kept
                                // whole, because lastIndexOf returns -1 and the substring starts
                                // at 0.
                                Cursor c = getContentResolver().query(path, null, null, null, null);
                                if (c != null) {
                                    c.moveToFirst();
                                    videoStr = c.getString(0);
                                    if (videoStr != null) {
                                        // keep only the id after the last ':'
                                        videoStr =  videoStr.substring(videoStr.lastIndexOf(":") + 1);
                                    }
                                    c.close();

                                    String id2 = videoStr;
                                    // If the Uri path mentions "/video" or "/Movies", the id is
                                    // looked up in the video table; otherwise it is looked up in
                                    // the images table. In the images case selectedPath is
                                    // overwritten only when a row matches, so with no match it
                                    // stays the Uri's raw path.
                                    if (selectedPath.contains("/video") || selectedPath.contains("/Movies")) {
                                        c = context.getContentResolver().query(
                                                android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                                                android.provider.MediaStore.Video.Media._ID + " = ? ",
                                                new String[]{id2}, null);

                                        c.moveToFirst();
                                        selectedPath = c.getString(c.getColumnIndex(filePathColumn[0]));
                                    } else {
                                        if (id2 != null) {
                                            c = getContentResolver()
                                                    .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                                                            MediaStore.Images.Media._ID + " = ? ",
                                                            new String[]{id2}, null);
                                            c.moveToFirst();

                                            if (c.getCount() > 0) {
                                                selectedPath = c
                                                        .getString(c.getColumnIndex(MediaStore.Images.Media.DATA));
                                            }

                                        }
                                    }
                                    c.close();
                                }
                                // The file to compress comes from the looked-up DATA path, or from
                                // the raw Uri path when the lookup did not replace it.
                                pictureFile = new File(selectedPath);

                                // compress the picked file in the background and handle the result on the main thread
                                ImageCompressor compressor = ImageCompressor.getInstance(this);
                                File file = pictureFile;
                                CompressFileCallable callable = new CompressFileCallable(compressor, file);
                                DeferredSource source = new DeferredSource<>(callable);
                                TaskScheduler scheduler = BackgroundSchedulers.background();
                                // Throws a NullPointerException with this message if
                                // BackgroundSchedulers returned no scheduler, before any
                                // subscription is made.
                                Objects.requireNonNull(scheduler, "scheduler is null");
                                new SubscribeOnSource<>(source, scheduler)
                                        .observeOn(MainThreadSchedulers.mainThread())
                                        .subscribe(new ValueConsumer<File>() {
                                            @Override
                                            public void accept(File compressedFile) {
                                                imageFile = compressedFile;
                                                // The accept callback runs on the main thread
                                                // because of observeOn, which is why it may update
                                                // profileImage directly; failures go to the
                                                // Throwable consumer, which shows the message as a
                                                // toast.
                                                Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());

                                                long fileSizeInBytes = imageFile.length();
                                                // Integer division gives whole KB, and the limit is
                                                // 5000 KB. For example, 5,200,000 bytes is 5078 KB
                                                // and is rejected, while 5,000,000 bytes is 4882 KB
                                                // and passes; the log line then prints 4882/1024 =
                                                // 4.
                                                long fileSizeInKB = fileSizeInBytes / 1024;
                                                Log.i("@@@Sizeee in Mb", String.valueOf(fileSizeInKB/1024));

                                                // files above about 5 MB are rejected
                                                if (fileSizeInKB > (5 * 1000)) {
                                                    showFileSizeError();
                                                    return;
                                                }


                                                profileImage.setImageBitmap(bitmap);
                                                Log.i("Compressed",String.valueOf( imageFile.length()));
                                                // The entry pairs the compressed file's path with
                                                // the original picked Uri text and the type "IMAGE".
                                                NameValuePair nvp = new NameValuePair(imageFile.getAbsolutePath(), uri.toString(), "IMAGE");
                                                attachments.add(nvp);

                                                // A new task is needed for each upload, because an
                                                // AsyncTask instance can be executed only once.
                                                new UploadTask().execute();

                                            }
                                        }, new ValueConsumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable e) {
                                                Toast.makeText(ProfilePicActivity.this, e.getMessage(),Toast.LENGTH_SHORT).show();
                                            }
                                        });
                            }

                    // Runs right after the compression is started. inJustDecodeBounds makes the
                    // decode fill only the size fields of bounds without allocating pixels. An
                    // unreadable Uri throws FileNotFoundException, which is caught and printed
                    // below.
                    InputStream stream = getContentResolver().openInputStream(uri);
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(stream, null, bounds);
                    if (stream != null) {
                        stream.close();
                    }

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            } else if (requestCode == captureRequestCode) {

            // Makes sure the target file exists before writing; a failure is shown to the user, and
            // the write below is still tried.
            pictureFile = new File(picturePath);

            // createNewFile returns false without throwing when the file already exists, so a
            // repeat capture name still proceeds.
            try {
                pictureFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(ProfilePicActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }


            try {
                // Loads the full-size photo the camera wrote to photoUri; if the camera wrote
                // nothing, the FileNotFoundException is caught at the end of this branch.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), photoUri);

                OutputStream os = null;
                os = new FileOutputStream(pictureFile);

            // Re-encodes the photo as JPEG at quality 50 into the file at picturePath.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os);
            os.flush();
            os.close();

                if (pictureFile.exists()) {

                    // Glide uses the application context, so this load is not tied to the
                    // activity's lifecycle. The photo is reloaded from photoUri and handed to the
                    // CustomTarget below.
                    com.bumptech.glide.Glide.with((Context) getApplicationContext())
                            .asBitmap()
                            .load(photoUri)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onLoadCleared(Drawable placeholder) {
                                }

                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // Glide's bitmap replaces the field, and it is the image shown
                                    // after compression succeeds.
                                    bitmap = resource;


                                    try {
                                            // pictureFile is overwritten again from Glide's bitmap
                                            // at quality 50 before it is compressed, so the
                                            // compressor reads this version.
                                            OutputStream fOut = new FileOutputStream(pictureFile);
                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fOut);
                                            fOut.flush();
                                            fOut.close();

                                            if (pictureFile.exists()) {

                                                // compress the photo in the background and handle the result on the main thread
                                                ImageCompressor compressor = ImageCompressor.getInstance(context);
                                                // The same background-compress, main-thread-callback
                                                // chain as the gallery path, this time fed the
                                                // re-encoded capture file.
                                                File file = pictureFile;
                                                CompressFileCallable callable = new CompressFileCallable(compressor, file);
                                                DeferredSource source = new DeferredSource<>(callable);
                                                TaskScheduler scheduler = BackgroundSchedulers.background();
                                                Objects.requireNonNull(scheduler, "scheduler is null");
                                                new SubscribeOnSource<>(source, scheduler)
                                                        .observeOn(MainThreadSchedulers.mainThread())
                                                        .subscribe(new ValueConsumer<File>() {
                                                                @Override
                                                                public void accept(File compressedFile) {
                                                                    imageFile = compressedFile;
                                                                    Log.i("Compressed",String.valueOf( imageFile.length()));
                                                                    // The same 5000 KB limit as the gallery path: sizes
                                                                    // above it show the size dialog and skip the display
                                                                    // and the upload.
                                                                    long fileSizeInBytes = imageFile.length();
                                                                    long fileSizeInKB = fileSizeInBytes / 1024;
                                                                    Log.i("@@@Sizeee in Mb", String.valueOf(fileSizeInKB/1024));

                                                                    // files above about 5 MB are rejected
                                                                    if (fileSizeInKB > (5 * 1000)) {
                                                                        showFileSizeError();
                                                                        return;
                                                                    }


                                                                    profileImage.setImageBitmap(bitmap);
                                                                    // Unlike the gallery path, the attachment's second
                                                                    // value here is a file Uri for the compressed
                                                                    // output, not the source Uri.
                                                                    imageUri = Uri.fromFile(imageFile);
                                                                    NameValuePair nvp = new NameValuePair(imageFile.getAbsolutePath(), imageUri.toString(), "IMAGE");
                                                                    attachments.add(nvp);
                                                                    Log.i("ABPATH", imageFile.getAbsolutePath());
                                                                    Log.i("pictureImagePath", picturePath);
                                                                    Log.i("path.toString()", imageUri.toString());

                                                                    new UploadTask().execute();
                                                                }
                                                            }, new ValueConsumer<Throwable>() {
                                                                @Override
                                                                public void accept(Throwable e) {
                                                                    Toast.makeText(ProfilePicActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                                                }
                                                            });
                                                }
                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            } catch (IOException e) {
                                                        e.printStackTrace();
                                                    }

                                        }
                                    });
                        }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }


            }
        }
    }

    /**
     * Only the first result, CAMERA, is checked. If the camera is granted but storage is denied,
     * the chooser still opens; if the camera is denied, nothing happens.
     */
    @Override
    public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showPhotoChooser();

            }
        }
    }

    /**
     * Shows a non-cancellable error dialog whose message and button follow the same "en" test as
     * the chooser title. The positive button has no action of its own and simply closes the
     * dialog.
     */
    public final void showConnectionError() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.dialog_Error);

        String language = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en");
        String errorMsg;
        if (language.compareToIgnoreCase("en") == 0) {
            errorMsg = "Connection problem, Please try later!";
        } else {
            errorMsg = "\u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u064a\u0631\u062c\u0649\u060c \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u064d\u0627\u064b";
        }
        // set dialog message
        alertDialogBuilder
                .setMessage(errorMsg)
                .setCancelable(false)
                .setPositiveButton(language.compareToIgnoreCase("en") == 0 ? "OK" : "موافق", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // if this button is clicked, just close
                        // the dialog box and do nothing
                    }
                });
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Same layout as showConnectionError but with the R.string.message title and a size-limit
     * message; it is shown when a compressed file exceeds 5000 KB.
     */
    public final void showFileSizeError() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.message);

        String language = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en");
        String errorMsg;
        if (language.compareToIgnoreCase("en") == 0) {
            errorMsg = "Exceeded file size limit please choose another";
        } else {
            errorMsg = "\u062a\u0645 \u062a\u062c\u0627\u0648\u0632 \u062d\u062f \u062d\u062c\u0645 \u0627\u0644\u0645\u0644\u0641 \u060c \u064a\u0631\u062c\u0649 \u0627\u062e\u062a\u064a\u0627\u0631 \u0622\u062e\u0631\u064b";
        }
        // set dialog message
        alertDialogBuilder
                .setMessage(errorMsg)
                .setCancelable(false)
                .setPositiveButton(language.compareToIgnoreCase("en") == 0 ? "OK" : "موافق", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // if this button is clicked, just close
                        // the dialog box and do nothing
                    }
                });
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Both fields are set by the profile-picture GET response in onCreate; until that response
     * arrives they are null.
     */
    String downloadUrl, imageName;


    /**
     * Uploads imageFile off the main thread, then on the main thread turns the result into a POST
     * of every path in uploadedFiles. imageFile is read only when doInBackground runs, so a newer
     * compressed file assigned before then is the one uploaded.
     */
    final class UploadTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            // Runs on a background thread; AsyncTask passes its return value to onPostExecute on
            // the main thread.
            return uploadImage();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog cannot be cancelled by the user and is stored in the shared field so
            // onPostExecute can dismiss it; both strings follow the "en" language test.
            progressDialog = ProgressDialog.show(ProfilePicActivity.this,
                            PreferenceManager.getDefaultSharedPreferences(ProfilePicActivity.this.getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Updating pic" : "تحديث الصورة" ,
                            PreferenceManager.getDefaultSharedPreferences(ProfilePicActivity.this.getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "please wait.." : "أرجو الإنتظار..",false,
                            false);

        }

        /**
         * The argument is what uploadImage returns, null when the upload added no path.
         */
        @Override
        protected void onPostExecute(String file_upload_url) {
            super.onPostExecute(file_upload_url);
            // Dismissed before any branching, so the dialog closes on both success and failure.
            progressDialog.dismiss();

            // A null result covers every failed upload case, and it shows the connection dialog
            // without sending the POST.
            if (file_upload_url == null) {
                showConnectionError();
                return;
            }

            Log.i("IMAGES ARRAY.......", uploadedFiles.toString());

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", "profilepic");
                jsonObject.put("files", uploadedFiles);



            } catch (JSONException e) {
                e.printStackTrace();
            }


            JSONObject object = new JSONObject();

            try {

                // The POST body has the form {"type":"profilepic","files":[...]} and carries the
                // whole accumulated uploadedFiles array.
                object.put("type", "profilepic");


                object.put("files", uploadedFiles);

                Log.i("BEFORE........", object.toString());


            } catch (JSONException e) {
            }

            // The POST is sent only if this upload added a path; files may also hold earlier
            // paths.
            Log.i("AFTER........", "TEST");


            // method 1 is POST
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(1,
                    "https://api.service.example/v1/registerservice/user/media", object,
                    new ResponseCallback.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            // A successful response changes nothing on screen; it is only logged.
                            // A missing "errorMsgEn" throws an exception that is ignored, and
                            // "success" is read without being acted on.
                            Log.i("*****MEDIA RESPONSE***", response.toString());

                            try {
                                String errorMsg = response.getString("errorMsgEn");
                                Log.i("*****ERROR MSG***", errorMsg);
                            } catch (Exception e) {
                            }


                            try {
                                if (response.has("success")) {
                                    response.getBoolean("success");
                                }
                            } catch (JSONException ignored) {
                            }

                        }
                    },
                    new ResponseCallback.ErrorListener() {
                        @Override
                        public void onErrorResponse(RequestError error) {
                            // Same status handling as the GET in onCreate: a 401 clears the
                            // session and opens login, other codes except 500 return silently, and
                            // a 500 or an error with no network response shows the connection
                            // dialog.
                            if (error.networkResponse != null) {
                                int errorCode = error.networkResponse.statusCode;
                                Log.i("ERROR code ", String.valueOf(errorCode));
                                if (errorCode == 401) {
                                    PreferenceUtils.savePreference("RID", null, getApplicationContext());
                                    PreferenceUtils.savePreference("RNAME", null, getApplicationContext());
                                    PreferenceUtils.savePreference("ATOKEN", null, getApplicationContext());

                                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);

                                    startActivity(intent);
                                    return;
                                }
                                if (errorCode != 500) {
                                    return;
                                }
                            }
                            showConnectionError();
                        }
                    }) {
                @Override
                public final Map<String, String> getHeaders() {
                    // Carries the same four headers as the GET, read from preferences when Volley
                    // sends the request.
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("APP_CODE", sharedPreferences.getString("APP_CODE", ""));
                    headers.put("X-AUTH-TOKEN", sharedPreferences.getString("ATOKEN", ""));
                    headers.put("deviceType", "ANDROID");
                    return headers;
                }
            };
            RequestQueueHelper.getInstance(ProfilePicActivity.this).addToRequestQueue(jsonObjectRequest);


            // The list is cleared as soon as the POST is queued, without waiting for the response,
            // so the next accepted image starts a fresh list.
            attachments.clear();


        }

        /**
         * Runs on the background thread. It sends imageFile's path with the stored token, RID and
         * app code through FileUploader, then parses the reply. Only a JSON object with "success"
         * true and a non-empty "data" array yields a path: that path is appended to uploadedFiles
         * and returned. A false or missing "success", non-JSON text or an empty "data" array
         * (where getString(0) throws) all return null.
         */
        private String uploadImage() {

            FileUploader uploader = new FileUploader();


            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());


            String path = imageFile.getAbsolutePath();

            String res = uploader.upload(path, sharedPreferences.getString("ATOKEN", ""), sharedPreferences.getString("RID", ""), sharedPreferences.getString("APP_CODE", ""), ProfilePicActivity.this);

            Log.i("Response Uplaod: ", res);

            try {
                JSONObject jsonObject = new JSONObject(res);
                Log.i("IMAGES PATHS........", jsonObject.toString());

                if (jsonObject.has("success")) {
                    boolean success = jsonObject.getBoolean("success");

                    if (success) {
                        JSONArray jsonArrayData = jsonObject.getJSONArray("data");
                        String filesPath = jsonArrayData.getString(0);

                        // The append happens on the background thread; AsyncTask makes this write
                        // visible to onPostExecute, which reads the array on the main thread.
                        uploadedFiles.put(filesPath);
                        return filesPath;
                    }
                }
            } catch (JSONException ignored) {
            }

            return null;
        }
    }
}
