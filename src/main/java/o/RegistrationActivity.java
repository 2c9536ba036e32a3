/*
 * Runs the registration screen. onCreate applies the saved language, loads the images and wires a
 * training-code dialog, and registerBtnClicked opens a full-screen dialog that walks through the
 * ID-based sign-up steps. Each step checks its inputs, shows the shared loadingDialog and posts a
 * JSON body through the request queue to a registration endpoint, handing the reply to a listener
 * object that receives this activity. The steps share state held in fields: captchaToken is passed
 * with the ID lookup and every OTP request, nationalNumber and selectedIndex go into the OTP
 * bodies, and mobileSelected must be true before an OTP can go to a listed mobile. A captcha is
 * requested as the dialog opens, ahead of the ID submit that sends the typed captcha; an OTP is
 * sent before it is verified, either to a listed mobile or to a guardian's number. Text watchers
 * and key listeners move focus across the four ID fields as each fills or empties.
 */
package o;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.iid.FirebaseInstanceId;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import core.RequestError;
import core.VolleySingleton;
import ixvavik.adpmb.com.weareallpolice.R;
import lib.TimeoutRetryPolicy;

/**
 * Extends BaseLanguageActivity, which provides getLocaleHelper and declares the
 * showConnectionError this class overrides. The public methods that take a single View have the
 * signature a layout onClick handler needs.
 */
public class RegistrationActivity extends BaseLanguageActivity {
    public static Boolean loginClicked = true;
    EditText eidPart1, eidPart2, eidPart3, eidPart4, parentNameEdit, parentMobileEdit, parentMobileOtpEdit, otpEdit;
    LinearLayout eidNextLayout, submitOtpNextLayout, mobileSelectContainer;
    Button eidSubmitButton, submitOtpButton, parentOtpButton, submitParentOtpButton, otpSubmitButton, validateTrainingButton;
    private Button trainingCodeButton;
    RadioGroup radioContainer;
    RadioButton radioButton;
    /**
     * Shared between the steps: captchaToken is handed to the ID lookup and to every OTP request.
     * The OTP requests send nationalNumber, not the number typed into the four ID fields.
     */
    String captchaToken, selectedMobileNo, nameEn, nameAr, birthDate, nationalNumber;
    ArrayList<String> items, tokens;
    TextView below18Text, below18PhoneText;
    Context context, dialogContext;
    /**
     * Both names refer to the one ProgressDialog made in onCreate, so showing or dismissing either
     * one affects the same dialog.
     */
    ProgressDialog loadingDialog, progressDialog;
    //Captcha
    private ProfileImageView profileImage;
    EditText captchaDataValue;
    private EditText captchaValueEdit;
    CountDownTimer countdownTimer;
    /**
     * Sent as the "index" value when an OTP goes to a listed mobile.
     */
    int selectedIndex;
    /**
     * The OTP button for a listed mobile refuses to send until this is true.
     */
    boolean mobileSelected = false;
    boolean isUnder18;
    boolean loaded = false;
    private Drawable backgroundDrawable;
    private String captchaUrl, mobileOtpUrl, eidOtpUrl, verifyOtpUrl, verify18OtpUrl;
    String verifyAttendanceUrl;
    private Bitmap backgroundBitmap;
    private int overlayMode = 0;
    private ArrayList<Bitmap> bitmapList = new ArrayList<>();

    //training code
    EditText  trainingCode1, trainingCode2, trainingCode3, trainingCode4,trainingCodeField;


    private ImageView headerLogoImage,mainImage,wePoliceImage,adpLogoImage,aboutUsImage,journeyImage,
            contactUsImage,languageImage,programImage;


    /**
     * Applies the saved language first, then builds the screen: one shared loading dialog, the
     * image views filled through Glide, and the training-code button that opens its own dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The locale is applied before setContentView so the inflated layout resolves its strings
        // in the saved language; "en" is the default when nothing is stored.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String languagePref = prefs.getString("language", "en");
        MainApplication.setAppLocale(this,languagePref);


        setContentView(R.layout.activity_main);
        context = dialogContext = this;

        progressDialog = loadingDialog = new ProgressDialog(this);
        // Any stored language other than "en" (case ignored) gets the second literal. The same
        // test picks texts and the lang field throughout the file.
        loadingDialog.setTitle(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0
                ? "Please Wait.." : "\u0643\u0644\u0646\u0640\u0640\u0627 \u0634\u0631\u0637\u0640\u0629");
        loadingDialog.setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0
                ? "Loading..." : "\u062c\u0627\u0631\u064a \u0627\u0644\u062a\u062d\u0645\u064a\u0644");
        // Not cancelable, so back cannot close it; it stays up until code dismisses it, as the
        // captcha error handler does.
        loadingDialog.setCancelable(false);

        mainImage = (ImageView)findViewById(R.id.imageView);
        headerLogoImage = (ImageView)findViewById(R.id.textView1);
        wePoliceImage = (ImageView)findViewById(R.id.textView2);
        adpLogoImage = (ImageView)findViewById(R.id.textView3);
        profileImage = (ProfileImageView)findViewById(R.id.captureFront);
        profileImage.setBorderColor(getResources().getColor(R.color.image_round));
        aboutUsImage = (ImageView)findViewById(R.id.abtus);
        journeyImage = (ImageView)findViewById(R.id.the_journey);
        programImage = (ImageView)findViewById(R.id.the_program);
        contactUsImage = (ImageView)findViewById(R.id.contact_us);
        languageImage = (ImageView)findViewById(R.id.language_icon);

        trainingCodeButton=(Button)findViewById(R.id.trainingCode);
        // A new dialog is built on every click, and the trainingCode fields are rebound to its
        // views. The watchers and getTrainingEid therefore read whichever training dialog was
        // opened last.
        trainingCodeButton.setOnClickListener(new TrainingCodeOwnerListener(this) {
            @Override
            public void onClick(View view) {
                final TrainingCodeDialog dialog = new TrainingCodeDialog(RegistrationActivity.this);
                View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.verify_training_attandance, null);

                //=== Eid Number Four parts
                trainingCode1 = (EditText) dialogView.findViewById(R.id.eEmirateTr1);
                trainingCode2 = (EditText) dialogView.findViewById(R.id.eEmirateTr2);
                trainingCode3 = (EditText) dialogView.findViewById(R.id.eEmirateTr3);
                trainingCode4 = (EditText) dialogView.findViewById(R.id.eEmirateTr4);

                trainingCodeField = (EditText) dialogView.findViewById(R.id.editTrOtp);

                trainingCode1.requestFocus();
                // Only parts 1 to 3 get the watcher, since part 4 has no next field to move to.
                // All four get the key listener so that delete can step back.
                trainingCode1.addTextChangedListener(trainingTextWatcher);
                trainingCode2.addTextChangedListener(trainingTextWatcher);
                trainingCode3.addTextChangedListener(trainingTextWatcher);
                //shift backwards
                trainingCode1.setOnKeyListener(trainingKeyListener);
                trainingCode2.setOnKeyListener(trainingKeyListener);
                trainingCode3.setOnKeyListener(trainingKeyListener);
                trainingCode4.setOnKeyListener(trainingKeyListener);

                //== End Eid Number four parts
                validateTrainingButton = (Button) dialogView.findViewById(R.id.btnValidateTrainingcode);
                // The submit listener receives this dialog; verifyTrainingAttendance passes such a
                // dialog on to AttendanceSuccessListener.
                validateTrainingButton.setOnClickListener(new TrainingCodeSubmitListener(this, dialog));
                dialog.setContentView(dialogView);
                dialog.show();



            }
        });


        // DiskCacheStrategy.ALL keeps both the source and the transformed image in Glide's disk
        // cache, so later loads of these drawables can skip decoding.
        Glide.with(context).load(R.drawable.main).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mainImage);

        Glide.with(context).load(R.drawable.headerlogo).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(headerLogoImage);

        Glide.with(context).load(R.drawable.wepolice).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(wePoliceImage);

        Glide.with(context).load(R.drawable.adplogo).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(adpLogoImage);

        Glide.with(context).load(R.drawable.profilepersonicon).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(profileImage);

        Glide.with(context).load(R.drawable.aboutus).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(aboutUsImage);

        Glide.with(context).load(R.drawable.journey).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(journeyImage);

        Glide.with(context).load(R.drawable.program).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(programImage);


        Glide.with(context).load(R.drawable.contactus).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(contactUsImage);

        // Only whether a token exists is logged, never its value.
        String token = FirebaseInstanceId.getInstance().getToken();
        Log.d("App", "Token [" + (token != null ? "received" : "none") + "]");

        if (PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0) {
            Glide.with(context).load(R.drawable.arabicicon).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(languageImage);
        }else {
            Glide.with(context).load(R.drawable.engicon).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(languageImage);
        }

        getLocaleHelper().loadLanguage();

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change restarts the screen as a fresh instance with an empty intent.
        // Open dialogs and typed values of the old instance are lost, because nothing is saved
        // before finish().
        Intent intent = new Intent(this,
                RegistrationActivity.class);
        finish();
        startActivity(intent);
    }

    /**
     * Opens the registration dialog and wires every step in it. Each call inflates a new view
     * tree, so after each call the fields point at that dialog's views.
     */
    public void registerBtnClicked(View view) {
        // Theme_Black_NoTitleBar_Fullscreen makes the dialog cover the whole screen without a
        // title bar.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final RelativeLayout dialogView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.emiratesid_verification, null);
        final RegistrationActivity activity = this;
        // A click whose view has the mainContainer id hides the keyboard and closes the dialog;
        // any other click on the root only shows the dialog again.
        dialogView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (v.getId() == R.id.mainContainer) {
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(eidSubmitButton.getWindowToken(), 0);
                    dialog.dismiss();
                } else {
                    dialog.show();
                }
            }
        });
        dialog.setContentView(dialogView);
        dialog.show();

        // The captcha is fetched only when a network is up. Otherwise isNetworkAvailable may show
        // a toast, and the dialog opens without a fresh captcha request.
        if (isNetworkAvailable()) {
            requestCaptcha();
        }

        RelativeLayout dialogBackground = (RelativeLayout) dialogView.findViewById(R.id.mainContainer);
        /*---setting up background image---*/
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;

        // Downsample the background image
        BitmapFactory.Options options = new BitmapFactory.Options();
        // An inSampleSize of 8 decodes the background at one eighth of its width and height, one
        // sixty-fourth of the pixels. For example, a 1600 by 2400 image becomes 200 by 300, which
        // is kept in backgroundBitmap.
        options.inSampleSize = 8;
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.registerbg, options);
        backgroundDrawable = new BitmapDrawable(getResources(), backgroundBitmap);
        dialogBackground.setBackground(backgroundDrawable);

        // The close icon hides the keyboard through eidSubmitButton's window token before it
        // dismisses the dialog.
        ImageView popClose = (ImageView) dialogView.findViewById(R.id.popclose);
        popClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(eidSubmitButton.getWindowToken(), 0);
                dialog.dismiss();
            }
        });

        // captchaValueEdit is the field read on submit; its typed text goes to the request
        // together with captchaToken.
        captchaDataValue = (EditText) dialogView.findViewById(R.id.capchadataValue);
        captchaValueEdit = (EditText) dialogView.findViewById(R.id.capchaValue);
        //=== Eid Number Four parts
        eidPart1 = (EditText) dialogView.findViewById(R.id.editEmirate1);
        eidPart2 = (EditText) dialogView.findViewById(R.id.editEmirate2);
        eidPart3 = (EditText) dialogView.findViewById(R.id.editEmirate3);
        eidPart4 = (EditText) dialogView.findViewById(R.id.editEmirate4);

        below18Text = (TextView) dialogView.findViewById(R.id.txtbelow18);
        below18PhoneText = (TextView) dialogView.findViewById(R.id.txtbelow18phone);

        parentNameEdit = (EditText) dialogView.findViewById(R.id.editParentName);

        parentMobileEdit = (EditText) dialogView.findViewById(R.id.editParentMobile);

        parentMobileOtpEdit = (EditText) dialogView.findViewById(R.id.editParentMobileOtp);
        eidNextLayout = (LinearLayout) dialogView.findViewById(R.id.eidnext);
        mobileSelectContainer = (LinearLayout) dialogView.findViewById(R.id.mobileselectcontainer);

        eidPart1.addTextChangedListener(eidTextWatcher);
        eidPart2.addTextChangedListener(eidTextWatcher);
        eidPart3.addTextChangedListener(eidTextWatcher);
        //shift backwards
        eidPart1.setOnKeyListener(eidKeyListener);
        eidPart2.setOnKeyListener(eidKeyListener);
        eidPart3.setOnKeyListener(eidKeyListener);
        eidPart4.setOnKeyListener(eidKeyListener);
        //== End Eid Number four parts


        eidPart1.requestFocus();
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the soft keyboard on part 1 as the dialog appears. The close icon, a
        // tap on mainContainer and a valid submit each hide it again.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        eidSubmitButton = (Button) dialogView.findViewById(R.id.btneidsubmit);
        eidSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String eidNumber, eidPartOne, eidPartTwo, eidPartThree, eidPartFour;

                eidPartOne = eidPart1.getText().toString().trim();
                eidPartTwo = eidPart2.getText().toString().trim();
                eidPartThree = eidPart3.getText().toString().trim();
                eidPartFour = eidPart4.getText().toString().trim();

                // The focus shifting fills parts of 3, 4 and 7 characters, which leaves 1 for part
                // 4 to reach 15. For example, "123" + "4567" + "8901234" + "5" passes the length
                // check below.
                eidNumber = eidPartOne + eidPartTwo + eidPartThree + eidPartFour;
                Log.i("@@@EidText@@@@", eidNumber);

                // The checks run in order: an empty ID, then a length other than 15, then an empty
                // captcha. Only when all of them pass is the loading dialog shown and the request
                // sent.
                if (eidNumber == null || eidNumber.trim().length() == 0) {
                    showEmirateRequiredDialog();
                } else if (eidNumber.length() != 15) {
                    showInvalidEmirateDialog();
                } else if(captchaValueEdit.getText().toString().trim().isEmpty()){
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.message);
                    builder.setMessage(R.string.txt_verfication_Code).setCancelable(false).setPositiveButton(R.string.yes, new VerificationCodeOkListener(activity));
                    AlertDialog alert = builder.create();
                    alert.show();
                    alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_alert));

                } else {

                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(eidSubmitButton.getWindowToken(), 0);

                    String captchaData = captchaValueEdit.getText().toString().trim();
                    String captcha = captchaToken;
                    loadingDialog.show();
                    JSONObject postData = new JSONObject();
                    try {
                        postData.put("nationalNo", eidNumber);
                    } catch (JSONException e) {

                    }

                    String url = "https://api.registration.example/v1/registerservice/eid/mobiles";
                    // The typed captcha and the stored captchaToken both travel with this request.
                    // EidMobilesSuccessListener handles the reply and ResultErrorListener handles
                    // a failure; each holds this activity.
                    JsonBodyRequest jsObjRequest = new EidMobilesPostRequest(RegistrationActivity.this, url, postData, new EidMobilesSuccessListener(RegistrationActivity.this), new ResultErrorListener(RegistrationActivity.this), captchaData, captcha);
                    // 60 * 60 * 1000 is 3,600,000 ms, one hour, given to TimeoutRetryPolicy
                    // together with 0. Every request in this file that attaches a
                    // TimeoutRetryPolicy uses the same pair.
                    int DEFAULT_TIMEOUT = 60 * 60 * 1000;
                    jsObjRequest.setRetryPolicy(new TimeoutRetryPolicy(DEFAULT_TIMEOUT, 0));
                    VolleySingleton.getInstance(activity).addToRequestQueue(jsObjRequest);
                }
            }
        });

        otpSubmitButton = (Button) dialogView.findViewById(R.id.btnotpsubmit);
        parentOtpButton = (Button) dialogView.findViewById(R.id.btnParentOtp);
        submitParentOtpButton = (Button) dialogView.findViewById(R.id.btnsubmitParentOtp);
        submitOtpNextLayout = (LinearLayout) dialogView.findViewById(R.id.submitotpnext);

        parentMobileEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Removes a leading zero and shows a warning. Deleting inside afterTextChanged
                // fires the watcher again, so "00501" becomes "0501" and then "501", with a toast
                // for each zero removed.
                if (s.length() > 0 && s.charAt(0) == '0') {
                    s.delete(0, 1);
                    Toast.makeText(activity, "Please enter number without '0' at the beginning", Toast.LENGTH_SHORT).show();
                }
            }
        });

        radioContainer = (RadioGroup) dialogView.findViewById(R.id.radiocontaner);

        parentOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("@@PARENTMb", String.valueOf(parentMobileEdit.getText().toString().length()));
                // The branches run in order. A missing guardian name shows an alert. An empty
                // mobile moves on to the consent screen without an OTP. Fewer than 9 characters
                // shows an alert, and 9 or 10 characters sends the OTP. Longer input matches no
                // branch, so nothing happens.
                if (parentNameEdit.getText().toString().trim().isEmpty()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.message);
                    builder.setMessage(R.string.edit_parentguridna_Name).setCancelable(false).setPositiveButton(R.string.yes, new ParentNameOkListener(activity));
                    AlertDialog alert = builder.create();
                    alert.show();
                    alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_alert));
                } else if (parentMobileEdit.getText().toString().isEmpty()) {
                    // Stores this step's values under the session keys exactly as written before
                    // starting GuardianConsentActivity. The birth date goes under "parsed", and
                    // isBelow18 is stored as the string "true".
                    Intent g = new Intent(getApplicationContext(), GuardianConsentActivity.class);
                    SessionUtils.put("nameEidEn", nameEn, getApplicationContext());
                    SessionUtils.put("nameEidaAr", nameAr, getApplicationContext());
                    SessionUtils.put("nationalNumber", nationalNumber, getApplicationContext());
                    SessionUtils.put("eidSelectdMb", selectedMobileNo, getApplicationContext());
                    SessionUtils.put("parsed", birthDate, getApplicationContext());
                    SessionUtils.put("captchaToken", captchaToken, getApplicationContext());

                    SessionUtils.put("parentName", parentNameEdit.getText().toString().trim(), getApplicationContext());
                    SessionUtils.put("isBelow18", "true", getApplicationContext());

                    startActivity(g);
                } else if (!parentMobileEdit.getText().toString().isEmpty() && parentMobileEdit.getText().toString().trim().length() < 9) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.message);
                    builder.setMessage(R.string.txt_enter_valid_mobile).setCancelable(false).setPositiveButton(R.string.yes, new MobileLengthOkListener(activity));
                    AlertDialog alert = builder.create();
                    alert.show();
                    alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_alert));

                } else if (parentMobileEdit.getText().toString().length() == 10 || parentMobileEdit.getText().toString().length() == 9) {
                    // The guardian's number itself goes in the body, whereas the listed-mobile
                    // path sends an index. Both post to the same sendotp endpoint with
                    // captchaToken.
                    String captcha = captchaToken;
                    String nationalNo = nationalNumber;

                    loadingDialog.show();
                    JSONObject postData = new JSONObject();
                    try {
                        postData.put("nationalNo", nationalNo);
                        postData.put("mobile", parentMobileEdit.getText().toString().trim());
                        // lang is "EN" for an English setting and "AR" for any other stored
                        // language.
                        postData.put("lang", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0
                                ? "EN" : "AR");
                    } catch (JSONException e) {

                    }
                    mobileOtpUrl = "https://api.registration.example/v1/registerservice/eid/sendotp";
                    JsonBodyRequest jsObjRequest = new ValidatePostRequest(RegistrationActivity.this, mobileOtpUrl, postData, new EidInfoSuccessListener(RegistrationActivity.this), new ValidateErrorListener(RegistrationActivity.this), captcha);
                    int DEFAULT_TIMEOUT = 60 * 60 * 1000;
                    jsObjRequest.setRetryPolicy(new TimeoutRetryPolicy(DEFAULT_TIMEOUT, 0));
                    VolleySingleton.getInstance(activity).addToRequestQueue(jsObjRequest);
                }
            }
        });


        otpSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without a chosen mobile, an error alert is shown and no request goes out.
                if (!mobileSelected) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.dialog_Error);
                    builder.setMessage(R.string.msgselectMb).setCancelable(false).setPositiveButton(R.string.dialog_Ok, new MobileRequiredOkListener(activity));
                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    String nationalNo = nationalNumber;

                    loadingDialog.show();

                    eidOtpUrl = "https://api.registration.example/v1/registerservice/eid/sendotp";
                    JSONObject postData = new JSONObject();
                    try {
                        postData.put("nationalNo", nationalNo);
                        // The mobile is identified by its position, selectedIndex, rather than by
                        // the number. EidDataSuccessListener gets the reply and
                        // VerifyErrorListener gets a failure.
                        postData.put("index", selectedIndex);
                        postData.put("lang", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0
                                ? "EN" : "AR");
                    } catch (JSONException e) {

                    }

                    JsonBodyRequest jsObjRequest = new ValidatePostRequest(RegistrationActivity.this, eidOtpUrl, postData, new EidDataSuccessListener(RegistrationActivity.this), new VerifyErrorListener(RegistrationActivity.this), captchaToken);
                    int DEFAULT_TIMEOUT = 60 * 60 * 1000;
                    jsObjRequest.setRetryPolicy(new TimeoutRetryPolicy(DEFAULT_TIMEOUT, 0));
                    VolleySingleton.getInstance(activity).addToRequestQueue(jsObjRequest);
                }
            }
        });

        submitOtpButton = (Button) dialogView.findViewById(R.id.btnsubmitotp);
        otpEdit = (EditText) dialogView.findViewById(R.id.editOtp);

        // Returning false leaves the touch unconsumed, so the click listener below still runs. The
        // keyboard is hidden on every touch event, press and release alike.
        submitOtpButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(submitOtpButton.getWindowToken(), 0);
                return false;
            }
        });
        submitOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String otp = otpEdit.getText().toString().trim();


                // A blank OTP stops here. Past this point, with no network, isNetworkAvailable may
                // show a toast and nothing is sent.
                if (isBlank(otp)) {
                    showInvalidOtpDialog();
                    return;
                }


                if (isNetworkAvailable()) {

                    loadingDialog.show();

                    JSONObject postData = new JSONObject();
                    try {
                        postData.put("nationalNo", nationalNumber);
                        postData.put("otp", otp);
                    } catch (JSONException e) {

                    }

                    verifyOtpUrl = "https://api.registration.example/v1/registerservice/eid/verifyotp";
                    Log.i("VERIFYEIDOTP_URL ", verifyOtpUrl);

                    // The guardian path below uses the same verifyotp endpoint. This path uses
                    // EidPostRequest with EidSuccessListener and LoginErrorListener.
                    JsonBodyRequest jsObjRequest = new EidPostRequest(RegistrationActivity.this, verifyOtpUrl, postData, new EidSuccessListener(RegistrationActivity.this), new LoginErrorListener(RegistrationActivity.this), captchaToken);
                    int DEFAULT_TIMEOUT = 60 * 60 * 1000;
                    jsObjRequest.setRetryPolicy(new TimeoutRetryPolicy(DEFAULT_TIMEOUT, 0));
                    VolleySingleton.getInstance(activity).addToRequestQueue(jsObjRequest);
                }
            }
        });


        submitParentOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the OTP submit above but reads the guardian OTP field. It still sends
                // nationalNumber alongside that OTP.
                String otp = parentMobileOtpEdit.getText().toString().trim();


                if (isBlank(otp)) {
                    showInvalidOtpDialog();
                    return;
                }


                if (isNetworkAvailable()) {

                    loadingDialog.show();

                    JSONObject postData = new JSONObject();
                    try {
                        postData.put("nationalNo", nationalNumber);
                        postData.put("otp", otp);
                    } catch (JSONException e) {

                    }

                    verify18OtpUrl = "https://api.registration.example/v1/registerservice/eid/verifyotp";
                    Log.i("VERIFY18YEARSOTP_URL ", verify18OtpUrl);

                    // This path's reply is handled by TokenPostRequest with
                    // Verify18SuccessListener and ResendErrorListener, unlike the plain OTP
                    // verification.
                    JsonBodyRequest jsObjRequest = new TokenPostRequest(RegistrationActivity.this, verify18OtpUrl, postData, new Verify18SuccessListener(RegistrationActivity.this), new ResendErrorListener(RegistrationActivity.this), captchaToken);
                    int DEFAULT_TIMEOUT = 60 * 60 * 1000;
                    jsObjRequest.setRetryPolicy(new TimeoutRetryPolicy(DEFAULT_TIMEOUT, 0));
                    VolleySingleton.getInstance(activity).addToRequestQueue(jsObjRequest);
                }
            }
        });
    }

    private final String placeholder = "";
    //== EditText Netx Focus shifting
    private final TextWatcher eidTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Each change in parts 1 to 3 rechecks all three of them. Focus moves on when the focused
        // part reaches its length of 3, 4 or 7; for example, typing the third character in part 1
        // jumps to part 2. isFocused limits the jump to the part being typed in.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int len = eidPart1.getText().toString().trim().length();
            if (eidPart1.isFocused() && len == 3) {
                eidPart2.requestFocus();
            }
            len = eidPart2.getText().toString().trim().length();
            if (eidPart2.isFocused() && len == 4) {
                eidPart3.requestFocus();
            }
            len = eidPart3.getText().toString().trim().length();
            if (eidPart3.isFocused() && len == 7) {
                eidPart4.requestFocus();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private final View.OnKeyListener eidKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            // Only delete matters here. The event is not consumed (false), so the field still
            // processes it. The key action is not checked, so both the press and the release reach
            // this code.
            if (keyCode != KeyEvent.KEYCODE_DEL) {
                return false;
            }
            // Delete in an empty part moves focus to the part before it; part 1 has no part before
            // it, so it is not handled.
            if ((view == eidPart2) && eidPart2.getText().length() == 0) {
                eidPart1.requestFocus();
            }
            if ((view == eidPart3) && eidPart3.getText().length() == 0) {
                eidPart2.requestFocus();
            }
            if ((view == eidPart4) && eidPart4.getText().length() == 0) {
                eidPart3.requestFocus();
            }
            return false;
        }
    };

    /**
     * Applies the same focus rule as eidTextWatcher, with lengths 3, 4 and 7, to the training
     * dialog's parts.
     */
    private final TextWatcher trainingTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int len = trainingCode1.getText().toString().trim().length();
            if (trainingCode1.isFocused() && len ==3)
            {
                trainingCode2.requestFocus();
            }

            len = trainingCode2.getText().toString().trim().length();
            if (trainingCode2.isFocused()&& len==4)
            {
                trainingCode3.requestFocus();
            }

            len = trainingCode3.getText().toString().trim().length();
            if (trainingCode3.isFocused()&& len==7)
            {
                trainingCode4.requestFocus();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Applies the same backward step as eidKeyListener to the training parts.
     */
    private final View.OnKeyListener trainingKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event)
        {
            if(keyCode != KeyEvent.KEYCODE_DEL) return false;
            if((view == trainingCode2) && trainingCode2.getText().length() == 0)
                trainingCode1.requestFocus();
            if((view == trainingCode3) && trainingCode3.getText().length() == 0)
                trainingCode2.requestFocus();
            if((view == trainingCode4) && trainingCode4.getText().length() == 0)
                trainingCode3.requestFocus();
            return false;
        }
    };

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity, so back leaves that stack instead of returning to an earlier screen.
        finishAffinity();
    }

    /**
     * Shows the loading dialog and posts deviceType ANDROID, and CaptchaSuccessListener handles a
     * reply. Unlike the other requests, no TimeoutRetryPolicy is attached here.
     */
    final void requestCaptcha() {
        loadingDialog.show();

        captchaUrl = "https://api.registration.example/v1/registerservice/captcha";
        Log.i("CAPTCHA_URL........", captchaUrl);
        JSONObject postData = new JSONObject();
        try {
            postData.put("deviceType", "ANDROID");

        } catch (JSONException e) {

        }
        final RegistrationActivity activity = this;
        JsonBodyRequest jsObjRequest = new CaptchaPostRequest(RegistrationActivity.this, captchaUrl, postData, new CaptchaSuccessListener(RegistrationActivity.this), new RequestCallbacks.ErrorListener() {


            public void onErrorResponse(RequestError error) {
                // The loading dialog is dismissed first, so a failed captcha request does not
                // leave the screen blocked.
                loadingDialog.dismiss();

                if (error.networkResponse != null) {
                    int errorCode = error.networkResponse.statusCode;

                    Log.i("ERROR code ", String.valueOf(errorCode));

                    // Only 401 and 500 show the connection alert; other status codes just close
                    // the loading dialog. A failure with no networkResponse at all also shows the
                    // alert.
                    switch (errorCode) {
                        case 401:
                        case 500:
                            showConnectionError();
                            break;
                        default:
                            break;
                    }
                } else {
                    showConnectionError();
                }
            }
        });

        VolleySingleton.getInstance(activity).addToRequestQueue(jsObjRequest);
    }

    /**
     * Treats the device as online when type 0 (ConnectivityManager.TYPE_MOBILE) or type 1
     * (TYPE_WIFI) is connected or connecting.
     */
    public final boolean isNetworkAvailable() {

        ConnectivityManager conMgr1 = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // Each networkState call asks the ConnectivityManager again, so the four checks can see
        // changing states.
        if (networkState(conMgr1, 0) == NetworkInfo.State.CONNECTED ||
                networkState(conMgr1, 0) == NetworkInfo.State.CONNECTING ||
                networkState(conMgr1, 1) == NetworkInfo.State.CONNECTING ||
                networkState(conMgr1, 1) == NetworkInfo.State.CONNECTED) {
            return true;
        } else if (networkState(conMgr1, 0) == NetworkInfo.State.DISCONNECTED ||
                networkState(conMgr1, 1) == NetworkInfo.State.DISCONNECTED) {
            // The toast appears only when a network reports DISCONNECTED. If both types are absent
            // (null), false is returned without any message.
            Toast.makeText(this, getResources().getString(R.string.alert_network), Toast.LENGTH_LONG).show();
        }
        return false;
    }

    // State of the given network type, or null when the device has no such network
    private static NetworkInfo.State networkState(ConnectivityManager conMgr, int type) {
        NetworkInfo info = conMgr.getNetworkInfo(type);
        return info != null ? info.getState() : null;
    }

    public final void showInvalidEmirateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.dialog_Error);
        // The OK handler is empty because an AlertDialog button closes the dialog by itself.
        // setCancelable(false) means back does not close it; the same holds for the OTP and
        // required-ID alerts below.
        builder.setMessage(R.string.entervalidemirate).setCancelable(false).setPositiveButton(R.string.dialog_Ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Trims first, so a string of only spaces counts as blank, as null does.
     */
    public static boolean isBlank(java.lang.String str) {
        return str == null || str.trim().length() == 0;
    }

    // True when the date of birth (d-MMM-yy) is less than 18 years ago; false if it cannot be parsed
    static boolean isBelow18(String dateOfBirth) {
        int age;
        try {
            // Expects a day, an English short month name and a two-digit year. Locale.ENGLISH
            // keeps the month names parseable whatever the device language is. SimpleDateFormat
            // places a two-digit year within 80 years before and 20 after the moment the format is
            // created.
            Date birthDate = new SimpleDateFormat("d-MMM-yy", Locale.ENGLISH).parse(dateOfBirth);
            Calendar birth = Calendar.getInstance();
            birth.setTime(birthDate);
            Calendar today = Calendar.getInstance();
            // Age starts as the year difference and drops by one when this year's birthday is
            // still ahead. For example, a difference of 18 with a birth month later than today's
            // month gives 17, so the method returns true.
            age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH)) {
                age--;
            } else if (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                    && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
                age--;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable date returns false, so it is treated as 18 or older.
            return false;
        }
        return age < 18;
    }

    public final void showInvalidOtpDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.dialog_Error);
        builder.setMessage(R.string.entervalidOTP).setCancelable(false).setPositiveButton(R.string.dialog_Ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }


    public final void showEmirateRequiredDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.dialog_Error);
        builder.setMessage(R.string.enteremirate).setCancelable(false).setPositiveButton(R.string.dialog_Ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * finish() removes this screen, so back from login does not return here.
     */
    public void loginBtnClicked(View view) {
        Intent g = new Intent(getApplicationContext(), LoginActivity.class);
        startActivity(g);
        finish();
    }

    /**
     * Each web page button sends a different screenName extra to WebViewActivity: about_us here,
     * and the_journey and the_program below.
     */
    public void aboutusBtnClicked(View view) {
        Intent intent = new Intent(getApplication(), WebViewActivity.class);
        intent.putExtra("screenName", "about_us");
        startActivity(intent);
    }


    public void contactusBtnClicked(View view) {
        Intent intent = new Intent(getApplication(), ContactActivity.class);
        startActivity(intent);
    }

    public void theJourneyBtnClicked(View view) {
        Intent intent = new Intent(getApplication(), WebViewActivity.class);
        intent.putExtra("screenName", "the_journey");
        startActivity(intent);
    }

    public void theProgramBtnClicked(View view) {
        Intent intent = new Intent(getApplication(), WebViewActivity.class);
        intent.putExtra("screenName", "the_program");
        startActivity(intent);
    }

    @Override
    public final void showConnectionError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(RegistrationActivity.this);
        builder.setTitle(R.string.dialog_Error);
        // The text and the button label follow the stored language: the English literals for "en"
        // and the other literals for any other value. The OK handler is empty, so a press only
        // closes the alert.
        builder.setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0
                ? "Connection problem, Please try later!" : "خطأ في الاتصال يرجى، المحاولة لاحقٍاً").setCancelable(false).setPositiveButton(
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0
                        ? "OK" : "موافق", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    // The steps' error listeners report a failed request (401, 500 or no answer) this way
    final void resetSession() {
        showConnectionError();
    }

    // Sends the Emirates ID and training code to verify attendance
    static void verifyTrainingAttendance(RegistrationActivity activity, String emiratesId, String code, TrainingCodeDialog dialog) {
        // Needs loadingDialog from onCreate. The URL is kept in the activity's verifyAttendanceUrl
        // field.
        activity.loadingDialog.show();
        activity.verifyAttendanceUrl = "https://api.registration.example/v1/registerservice/register/verifyattendance";
        JSONObject postData = new JSONObject();
        try {
            // Unlike the registration steps, no captcha value or token is passed; like the captcha
            // request, the body carries deviceType.
            postData.put("emiratesId", emiratesId);
            postData.put("code", code);
            postData.put("deviceType", "ANDROID");
        } catch (JSONException e) {

        }
        // AttendanceSuccessListener receives the dialog as well as the activity, and failures
        // share ResultErrorListener with the ID lookup.
        JsonBodyRequest jsObjRequest = new AttendancePostRequest(activity, activity.verifyAttendanceUrl, postData, new AttendanceSuccessListener(activity, dialog), new ResultErrorListener(activity));
        int DEFAULT_TIMEOUT = 60 * 60 * 1000;
        jsObjRequest.setRetryPolicy(new TimeoutRetryPolicy(DEFAULT_TIMEOUT, 0));
        VolleySingleton.getInstance(activity).addToRequestQueue(jsObjRequest);
    }

    // Joins the four Emirates ID parts of the training dialog
    static String getTrainingEid(RegistrationActivity activity) {
        // Reads the parts of the most recently opened training dialog, trimmed. No length check is
        // made, so the result can be shorter than the 15 characters the registration submit
        // requires.
        String partOne = activity.trainingCode1.getText().toString().trim();
        String partTwo = activity.trainingCode2.getText().toString().trim();
        String partThree = activity.trainingCode3.getText().toString().trim();
        String partFour = activity.trainingCode4.getText().toString().trim();
        return partOne + partTwo + partThree + partFour;
    }
}
