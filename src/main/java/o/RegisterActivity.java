/*
 * Runs a registration screen: onCreate reads identity values saved earlier in default
 * SharedPreferences, fires one Volley request per lookup list, and wires the terms checkboxes,
 * section tabs and final submit button. Several lookup requests share the RegisterActivity$27
 * listener, which is handed the name and id lists kept in this activity's fields, and those lists
 * later back the pickers. showDisabilityPopup builds the basic-info dialog from the stored values
 * and lets the user adjust nationality, school, grade, gender, prefix and disability, and onResume
 * opens it whenever any of the fieldValid flags A to D still equals "false". The submit handler
 * checks flags A to F in order and only then builds one JSON body from the shared fields and
 * queues the register request. The eight static helpers at the end return the position of a value
 * in a spinner.
 */
package o;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Pattern;

import com.android.volley.RequestQueue;
import com.google.gson.GsonBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;

public class RegisterActivity extends BaseActivity {


    /**
     * The activity itself, used as the Context for dialogs built inside anonymous listeners where
     * this would not refer to the activity.
     */
    final Context activityContext = this;
    private RadioGroup disableRadioGroup;
    private Button submitButton;
    private EditText fullNameField;
    private EditText arabicNameField;
    EditText confirmEmailField;
    EditText eidField;
    EditText mobileField;
    private PopupWindow changeSortPopUp;
    /**
     * Handed to the DatePickerDialog built in onCreateDialog. What it does with the chosen date is
     * defined in RegisterActivity$15.
     */
    private final DatePickerDialog.OnDateSetListener dateListener = new RegisterActivity$15(this);
    private LinearLayout lin;
    private String registerUrl;
    /**
     * Ids of the preferred activities. At submit each entry is passed to Integer.parseInt and
     * added to prefActivities, so every entry must be a numeric string.
     */
    ArrayList<String> checkedValues = new ArrayList<>();
    private Button basicSubmitButton;
    private boolean chkVoch = true;
    //Nationality
    ArrayList<String> nationalityIds;
    /**
     * Backs the nationality picker when the stored language is "en". nationalityNamesAr is used
     * for any other language.
     */
    ArrayList<String> nationalityNames = new ArrayList<>();
    ArrayList<String> nationalityNamesAr = new ArrayList<>();
    SearchablePicker nationalityPicker;
    private String countriesUrl;
    /**
     * Sent as countryId. When it is non-null, showDisabilityPopup preselects the adapter item at
     * countryId − 1, so ids are assumed to count from 1 in list order.
     */
    String countryId;
    /**
     * Reassigned three times in showDisabilityPopup (nationality, school, grade). After that
     * method returns it holds the grade adapter.
     */
    ArrayAdapter<String> adapter;

    //School
    private String schoolUrl;
    ArrayList<String> schoolNames = new ArrayList<>();
    SearchablePicker schoolPicker;
    /**
     * Sent as schoolId only for under-18 users, and used like countryId to preselect the school
     * picker at index schoolId − 1.
     */
    String schoolId;

    //  Grade
    private String gradesUrl;
    ArrayList<String> gradeNames = new ArrayList<>();
    SearchablePicker gradePicker;
    /**
     * Sent as grade only for under-18 users, and used to preselect the grade picker at index
     * gradeId − 1.
     */
    String gradeId;

    //locations
    private String locationsUrl;
    ArrayList<String> workLocationsIds = new ArrayList<>();
    ArrayList<String> workLocNames = new ArrayList<>();
    ArrayList<String> residLocNames = new ArrayList<>();
    /**
     * Shown by access$100 only when the selected lookup entry has child items, and hidden
     * otherwise.
     */
    SearchablePicker areaSpinner;
    SearchablePicker residLocationPicker;

    //Languages
    private String languagesUrl;
    /**
     * Created in onCreate. access$100 fills it with the Arabic names (nameAr) of the selected
     * entry's children.
     */
    ArrayList<String> lookupNames;
    ArrayList<String> preferredLangIds = new ArrayList<>();
    ArrayList<String> knownLangIds = new ArrayList<>();
    ArrayList<String> langIds = new ArrayList<>();

    //Activities
    private String activitiesUrl;
    ArrayList<String> activitiesIds = new ArrayList<>();
    ArrayList<String> prefActIds = new ArrayList<>();
    /**
     * Filled by the activities lookup listener together with prefActIds, since both lists are
     * handed to RegisterActivity$27 in onCreate.
     */
    ArrayList<String> prefActNames = new ArrayList<>();

    //job title
    private String jobTitlesUrl;
    ArrayList<String> actNames= new ArrayList<>();

    //Qualifications
    private String qualificationsUrl;
    /**
     * Qualification ids that pair with qualificationsNames. The qualifications listener also gets
     * an English and an Arabic label.
     */
    ArrayList<String> cerIds = new ArrayList<>();
    ArrayList<String> qualificationsName = new ArrayList<>();
    ArrayList<String> qualificationsNames = new ArrayList<>();
    /**
     * Parsed with Integer.parseInt at submit and sent as the only element of the qualifications
     * array, so it must hold a numeric string by then.
     */
    String qualificationId;

    //Training Time

    private String trainingTimesUrl;
    ArrayList<String> timingIds = new ArrayList<>();
    ArrayList<String> trainingTimesNames = new ArrayList<>();
    //Training Location

    private String trainingLocationsUrl;
    ArrayList<String> trainingLocationIds = new ArrayList<>();
    ArrayList<String> trainingLocationsNames = new ArrayList<>();

    //Training Language
    private String trainingLanguagesUrl;
    ArrayList<String> trainingLanguageIds = new ArrayList<>();
    ArrayList<String> trainingLanguagesNames = new ArrayList<>();

    ArrayList<String> jobTitleIds = new ArrayList<>();
    ArrayList<String> jobTitleNames = new ArrayList<>();
    ArrayList<String> schoolIds = new ArrayList<>();
    ArrayList<String> gradeIds = new ArrayList<>();
    ArrayList<String> languageNames = new ArrayList<>();
    ArrayList<String> activityNames = new ArrayList<>();
    ArrayList<String> locationIds = new ArrayList<>();
    ArrayList<String> residenceIds = new ArrayList<>();
    ArrayList<String> motherTongueNames = new ArrayList<>();
    ArrayList<String> selectedActivityNames = new ArrayList<>();
    ArrayList<String> lookupIds = new ArrayList<>();
    /**
     * JSON array that access$100 indexes by picker position. It must be set, and hold that index,
     * before access$100 runs.
     */
    JSONArray lookupArray;

    /* Name/MB/Email/DOB/Gender/Mobile Prefix */

    private String nameEidAr;
    /**
     * Mobile number read from the key "eidSelectdMb". onCreate takes its first two characters and
     * its last seven, so the stored value must be at least seven characters long.
     */
    private String eidMobile;
    String last7Eid;
    /**
     * Read from the key "nationalNumber", shown in eidField and sent as nationalNo.
     */
    String nationalNo;
    private Date maxBirthDate;
    EditText emailField;
    EditText arabicNameFieldHidden;
    EditText emergencyNameField;
    EditText emergencyMobileField;
    EditText neighbourField;
    EditText hobbiesField;
    /**
     * The four step flags are held as strings and set to "false" in onCreate.
     */
    private String firstStepFlag;
    private String secondStepFlag;
    private String thirdStepFlag;
    private String fourthStepFlag;
    private LinearLayout lin2;
   /**
    * Replaced with a new ProgressDialog on each submit pass that gets past validation.
    */
   ProgressDialog progressDialog;
    /**
     * Latest dialog created by showDisabilityPopup. onResume checks it so a second basic-info
     * dialog is not opened over one that is still showing.
     */
    private Dialog basicInfoDialog;
    Drawable backgroundDrawable;

    /*  @@@ VALIDATION BASIC  @@@ */
    String fieldValidA= "false";
    String fieldValidB= "false";
    String fieldValidC= "false";
    String fieldValidD= "false";
     String fieldValidE= "false";
     String fieldValidF= "false";

    /**
     * Set from disabilityType when the basic dialog opens. When true, submit adds differentlyAbled
     * and the trimmed disableField text to the request.
     */
    boolean differentlyAbled = false;
    /**
     * A null or empty value means the dialog opens with "No" checked and the description field
     * hidden. Any other text checks "Yes" and fills the field.
     */
    String disabilityType;

    CheckBox termsCheckBox;
    CheckBox pledgeCheckBox;
    CheckBox consentCheckBox;
    CheckBox disabilityCheckBox;
    EditText disableField;

    Button workLocSubmitButton;
    Button emergencySubmitButton;
    Button preferenceSubmitButton;

    Spinner genderSpinner,titlePicker;
    Spinner workLocationSpinner;
    Spinner residenceSpinner;
    Spinner motherTongueSpinner;
    Spinner knownLangSpinner;
    Spinner jobLocSpinner;
    Spinner cerSpinner;
    Spinner timingSpinner;
    Spinner trainingLocationSpinner;
    Spinner trainingLanguageSpinner;
    public static boolean isValidEmail(String target) {
        final Pattern EMAIL_ADDRESS_PATTERN = Pattern
                .compile("^[\\w\\.]+@([\\w]+\\.)+[A-Z]{2,7}$",
                        Pattern.CASE_INSENSITIVE);
        return EMAIL_ADDRESS_PATTERN.matcher(target).matches();
    }

    private final DatePickerDialog.OnDateSetListener arabicDateDialogListener = new RegisterActivity$15(this);
  EditText dobField;
    String fullName;String title;

    /**
     * Read from the key "parsed" as dd-MMM-yy and rewritten by onCreate as yyyy-MM-dd, for example
     * "05-Mar-99" becomes "1999-03-05". If parsing fails, the stored string is kept unchanged. The
     * value is shown in dobField and sent as birthDate.
     */
    String birthDate;
    /**
     * Sent as gender. showDisabilityPopup turns "M" or "F" into a localised genderLabel, and
     * replaces null with a localised placeholder word.
     */
    String gender;
    /**
     * Sent as mobileNo. For under-18 users it is also sent as parentMobileNo, and mobileNo is
     * replaced by the stored under-18 mobile when that value is non-empty.
     */
    String mobileNumber;
    String email;
    String confirmEmailText;
    String residenceText;
    String workLocationText;
    ImageView workLocIcon,basicInfoIcon,emergencyIcon,prefIcon;
    RelativeLayout preferenceTab, emergencyTab,workLocTab,basicTab;
    /**
     * birthYear, birthMonth and birthDay hold today's date moved 18 years back. They are set in
     * showDisabilityPopup and used as the date the picker opens on.
     */
    int birthYear;
    int birthMonth;
    int birthDay;
    /**
     * Compared with the gender spinner items to choose the starting selection. If it is null or
     * matches nothing, the first item is selected.
     */
    String genderLabel;
     String knownLanguages;
     String motherTongue;
     String emergencyName;
     String emergencyMobile;
     String neighbour;
     String hobbies;
     /**
      * First two characters of eidMobile, matched against the title spinner items to choose its
      * starting selection.
      */
     String mobilePrefix;
    /**
     * Converted to int and sent only when non-null, so it must be numeric once it is set.
     */
    String jobTitleId;
     String trainingLocation;
     String trainingTiming;
     String trainingLanguage;
    /**
     * Parsed from a stored string. Boolean.parseBoolean is true only for "true" in any case, so a
     * missing key ("") counts as false. When true, the school and grade pickers are shown and the
     * parent fields are sent.
     */
    boolean isBelow18;

    String nationalityText;
    String schoolName;
    String gradeName;
    String workLocationName;
    String residenceLocationName;
    String jobLocText;
    String cerName;
    String motherTongueName;
    String knownLanguageNames;
    String trainingLocationName;
    String trainingLanguageName;
    String trainingTimingName;
    String activityNamesText;
    String parentName;
    String parentMobile;
    String below18Mobile;
    String mobileSuffix;
    String idNumber;
    String nameEn;
    String selectedLanguage;
    String selectedCountry;
    String selectedSchool;
    String selectedGrade;
    String telephoneNo;
    String hobbiesText;
    String areaText;
    String emergencyRelation;
    String addressText;
    String residencePlace;
    String prefActivityText;
    String responseMessage;
    String requestTag;

    /**
     * Decoded again, downsampled, each time the basic-info dialog is built.
     */
    Bitmap backgroundBitmap;
    EditText addressInput;
    ArrayList<String> countryIds = new ArrayList<>();
    ArrayList<String> trainingLanguageNamesEn = new ArrayList<>(), trainingLanguageNamesAr = new ArrayList<>();
    String workLocationId, residenceId, timingId, trainingLocationId, trainingLanguageId, doneFlag, dataFillFlag;
    String savedResidence, savedWorkLocation, savedArea, savedJobLocation;

    // Fills the name and id lists from the child items of the selected lookup entry
    static void access$100(RegisterActivity activity, Integer position) {
        // All three lists are cleared first, so every call replaces the previous children instead
        // of adding to them. If the entry cannot be read, the lists stay empty.
        activity.nationalityIds.clear();
        activity.lookupIds.clear();
        activity.lookupNames.clear();
        try {
            // If position is outside lookupArray, getJSONObject throws a JSONException. That is
            // caught below after the lists have already been cleared.
            JSONObject jsonObject = activity.lookupArray.getJSONObject(position.intValue());
            GsonBuilder builder = new GsonBuilder();
            // Lenient parsing lets Gson accept slightly malformed JSON when mapping the entry to
            // DataItem.
            builder.setLenient();
            DataItem lookupItem = builder.create().fromJson(jsonObject.toString(), DataItem.class);
            // subLookup must be non-null here. The area picker is only shown when there is at
            // least one child to choose.
            if (!lookupItem.subLookup.isEmpty()) {
                activity.areaSpinner.setVisibility(View.VISIBLE);
            } else {
                activity.areaSpinner.setVisibility(View.GONE);
            }
            // Any stored language other than "en" (case ignored) sorts the children with
            // RegisterActivity$32, and English sorts with RegisterActivity$33. The order itself is
            // defined by those comparators.
            if (PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("language", "en")
                    .compareToIgnoreCase("en") != 0) {
                Collections.sort(lookupItem.subLookup, new RegisterActivity$32(activity));
            } else {
                Collections.sort(lookupItem.subLookup, new RegisterActivity$33(activity));
            }
            // The three lists grow together, so index i in lookupNames, nationalityIds and
            // lookupIds always refers to the same child. A picker position can therefore be used
            // to look up its id.
            for (int i = 0; i < lookupItem.subLookup.size(); i++) {
                DataItem child = lookupItem.subLookup.get(i);
                String name = child.nameEn;
                int id = child.id;
                String label = child.nameAr;
                activity.lookupNames.add(label);
                activity.nationalityIds.add(name);
                activity.lookupIds.add(String.valueOf(id));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // call the super class onCreate to complete the creation of activity
        // like
        // the view hierarchy
        super.onCreate(savedInstanceState);
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        //VALUES SETTING
        String getLanguage = preferences.getString("language", "en");
        // Called before setContentView, so the layout is inflated after the stored language has
        // been applied to this activity.
        MainApplication.setLocale(RegisterActivity.this, getLanguage);

        setContentView(R.layout.activity_register);

        String displayName = getResources().getConfiguration().locale.getDisplayLanguage();
        Log.i("ARABIC VALUE", displayName);


        getCompatActionBar().hide();

        // Each lookup is a RegisterActivity$26 request for one URL with its own response and error
        // listener. Volley delivers the responses later on the main thread, so the lists are not
        // yet filled while onCreate runs.
        countriesUrl = "https://msapi.portal.example/v1/registerservice/lookup/countries";
        RequestQueue countriesQueue = RequestQueueProvider.getRequestQueue(this);
        new HashMap<>();
        countriesQueue.add(new RegisterActivity$26(this, countriesUrl, new RegisterActivity$24(this), new ErrorListener(this)));
        schoolUrl = "https://msapi.portal.example/v1/registerservice/lookup/school";
        RequestQueue schoolQueue = RequestQueueProvider.getRequestQueue(this);
        new HashMap<>();
        // RegisterActivity$27 is given the name list and id list to use. The last two arguments
        // are an English and an Arabic label, and they are null for lists that have none, as here.
        schoolQueue.add(new RegisterActivity$26(this, schoolUrl, new RegisterActivity$27(this, schoolNames, schoolIds, null, null), new ErrorListener(this)));
        gradesUrl = "https://msapi.portal.example/v1/registerservice/lookup/grades";
        RequestQueue gradesQueue = RequestQueueProvider.getRequestQueue(this);
        new HashMap<>();
        // Grades use their own response and error listener classes instead of the shared ones.
        gradesQueue.add(new RegisterActivity$26(this, gradesUrl, new RegisterActivity$30(this), new RegisterActivity$31(this)));
        locationsUrl = "https://msapi.portal.example/v1/registerservice/lookup/locations";
        RequestQueue locationsQueue = RequestQueueProvider.getRequestQueue(this);
        new HashMap<>();
        locationsQueue.add(new RegisterActivity$26(this, locationsUrl, new RegisterActivity$39(this), new ErrorListener(this)));
        languagesUrl = "https://msapi.portal.example/v1/registerservice/lookup/languages";
        RequestQueue languagesQueue = RequestQueueProvider.getRequestQueue(this);
        new HashMap<>();
        languagesQueue.add(new RegisterActivity$26(this, languagesUrl, new RegisterActivity$27(this, languageNames, langIds, null, null), new ErrorListener(this)));
        // Job titles come from the generic lookup endpoint, selected by the type query parameter.
        jobTitlesUrl = "https://msapi.portal.example/v1/registerservice/lookup?type=JOBS_TITLE";
        RequestQueue jobTitlesQueue = RequestQueueProvider.getRequestQueue(this);
        new HashMap<>();
        jobTitlesQueue.add(new RegisterActivity$26(this, jobTitlesUrl, new RegisterActivity$27(this, jobTitleNames, jobTitleIds, null, null), new ErrorListener(this)));
        qualificationsUrl = "https://msapi.portal.example/v1/registerservice/lookup/qualifications";
        RequestQueue qualificationsQueue = RequestQueueProvider.getRequestQueue(this);
        new HashMap<>();
        qualificationsQueue.add(new RegisterActivity$26(this, qualificationsUrl, new RegisterActivity$27(this, qualificationsNames, cerIds, "Educational Qualification", "المؤهل العلمي"), new ErrorListener(this)));
        activitiesUrl = "https://msapi.portal.example/v1/registerservice/lookup/activities";
        Log.i("Preferrence", "https://msapi.portal.example/v1/registerservice/lookup/activities");
        RequestQueue activitiesQueue = RequestQueueProvider.getRequestQueue(this);
        new HashMap<>();
        activitiesQueue.add(new RegisterActivity$26(this, activitiesUrl, new RegisterActivity$27(this, prefActNames, prefActIds, null, null), new ErrorListener(this)));
        trainingTimesUrl = "https://msapi.portal.example/v1/registerservice/lookup/trainingtimes";
        RequestQueue trainingTimesQueue = RequestQueueProvider.getRequestQueue(this);
        new HashMap<>();
        trainingTimesQueue.add(new RegisterActivity$26(this, trainingTimesUrl, new RegisterActivity$27(this, trainingTimesNames, timingIds, "Preferred Training Time", "وقت التدريب المفضل"), new ErrorListener(this)));
        trainingLocationsUrl = "https://msapi.portal.example/v1/registerservice/lookup/traininglocations";
        RequestQueue trainingLocationsQueue = RequestQueueProvider.getRequestQueue(this);
        new HashMap<>();
        trainingLocationsQueue.add(new RegisterActivity$26(this, trainingLocationsUrl, new RegisterActivity$27(this, trainingLocationsNames, trainingLocationIds, "Preferred Training Location", "مكان التدريب المفضل"), new ErrorListener(this)));
        trainingLanguagesUrl = "https://msapi.portal.example/v1/registerservice/lookup/traininglanguages";
        RequestQueue trainingLanguagesQueue = RequestQueueProvider.getRequestQueue(this);
        new HashMap<>();
        // Training languages use LanguageListener, which can fill the separate English and Arabic
        // name lists.
        trainingLanguagesQueue.add(new RegisterActivity$26(this, trainingLanguagesUrl, new LanguageListener(this), new ErrorListener(this)));

        // The display name follows the stored language: the English name for "en" and the Arabic
        // name otherwise. Missing keys give "".
        if (preferences.getString("language", "en").compareToIgnoreCase("en") == 0) {
            this.fullName = preferences.getString("nameEidEn", "");
        } else {
            this.fullName = preferences.getString("nameEidaAr", "");
        }

          this.nameEidAr= preferences.getString("nameEidaAr","");
         this.nationalNo = preferences.getString("nationalNumber","");
       this.eidMobile = preferences.getString("eidSelectdMb","");
         this.birthDate = preferences.getString("parsed","");
        // Stored as a string, so it is parsed here and not read with getBoolean.
        this.isBelow18 = Boolean.parseBoolean(preferences.getString("isBelow18",""));

        Log.i("eidSelectdMb",""+eidMobile);

        // Assumes the stored mobile begins with a two-character prefix. For example "0501234567"
        // gives prefix "05" and last seven digits "1234567".
        this.mobilePrefix =eidMobile.substring(0,2);
        Log.i("222mbprefix",""+mobilePrefix);
         this.last7Eid = eidMobile.substring(eidMobile.length()-7);
        Log.i("11111mbfinal",""+last7Eid);

        Log.i("dob_value",""+birthDate);

        try {
            // Converts the stored birth date into the yyyy-MM-dd form sent to the server.
            // SimpleDateFormat places a two-digit year within 80 years before and 20 years after
            // the present.
            Date date = new SimpleDateFormat("dd-MMM-yy",Locale.ENGLISH).parse(birthDate);
            birthDate = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH).format(date);
            Log.i("result",""+birthDate);
        } catch (Exception ex){
            ex.printStackTrace();
        }

        // These two lists are created here and not at declaration, which is why access$100 depends
        // on onCreate having run.
        this.nationalityIds = new ArrayList<>();
        this.lookupNames = new ArrayList<>();
        this.firstStepFlag           = "false";
        this.secondStepFlag          = "false";
        this.thirdStepFlag           = "false";
        this.fourthStepFlag          = "false";
        this.lin               = new LinearLayout(RegisterActivity.this);
        this.lin2              = new LinearLayout(RegisterActivity.this);
        this.changeSortPopUp   = new PopupWindow(RegisterActivity.this);
        //FIELDS INITIALISATION
        basicInfoIcon=findViewById(R.id.imgbasicinfo);
        workLocIcon=findViewById(R.id.worandloc);
        prefIcon=findViewById(R.id.prefernce);
        emergencyIcon=findViewById(R.id.emergency);
        basicTab=(RelativeLayout) findViewById(R.id.basictab);
        submitButton =(Button) findViewById(R.id.registersubmit);
        final CheckBox checkBoxTerms = (CheckBox)findViewById(R.id.checkBoxCopyRight);
        final CheckBox checkBoxTermsPledge = (CheckBox)findViewById(R.id.checkBoxplegdeLaws);


        final TextView txtterms=(TextView)findViewById(R.id.txt_terms_conditions);
        // Tapping the terms text opens CharterActivity. onResume will not stack a second
        // basic-info dialog on return while one is showing.
        txtterms.setOnClickListener(view -> {
            Intent intent = new Intent(getApplication(), CharterActivity.class);
            startActivity(intent);
        });
        // REGISTER TAB VALIDATION I
        checkBoxTermsPledge.setOnCheckedChangeListener(new CheckedFlagListener(this));
        //TERMS COPYRIGHT
        checkBoxTerms.setOnCheckedChangeListener(new SettingsToggleListener(this));
        // Runs the final registration. Nothing is sent until every validation flag has passed.
        submitButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                // Checks run in a fixed order: the basic flags A to
                                                // D first with a general alert, then E and then F
                                                // with the terms alert. Only when all pass does the
                                                // request branch run.
                                                if (fieldValidA.equals("false")
                        || fieldValidB.equals("false")
                        || fieldValidC.equals("false")
                        || fieldValidD.equals("false")) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
                    builder.setTitle(R.string.dialog_Error);
                    builder.setMessage(R.string.alert_message)
                            .setCancelable(false)
                            .setPositiveButton(R.string.dialog_Ok, new RegisterActivity$17(RegisterActivity.this));
                    final AlertDialog alert = builder.create();
                    alert.show();
                }else if (fieldValidE.equals("false")) {
                    showTermsError();
                }else if (fieldValidF.equals("false")) {
                    showTermsError();

                }else if (!(progressDialog = new ProgressDialog(RegisterActivity.this)).isShowing()) {

                    String getLanguage = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en");
                    if (getLanguage.compareToIgnoreCase("en") == 0) {
                        progressDialog.setMessage("please wait..");
                    } else {
                        progressDialog.setMessage("أرجو الإنتظار..");
                    }
                    // Not cancelable, so the wait message cannot be dismissed by the user while
                    // the request is pending.
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    //REGISTRATION

                    registerUrl = "https://msapi.portal.example/v1/registerservice/register";
                    JSONObject obj = new JSONObject();

                    try {

                        // title and telephoneNo are always sent as empty strings.
                        obj.put("title", "");
                        obj.put("name", fullName);
                        obj.put("mobileNo", mobileNumber);
                        obj.put("hobbies", hobbies);
                        obj.put("nationalNo", nationalNo);
                        obj.put("gender", gender);
                        obj.put("email", email);
                        obj.put("birthDate", birthDate);
                        obj.put("residenceLocation", residenceText);
                        obj.put("workLocation", workLocationText);
                        obj.put("countryId", countryId);
                        if (jobTitleId!= null) {
                            obj.put("jobTitleId", Integer.parseInt(jobTitleId));
                        }
                        // With org.json, putting a null value removes the key, so any field that
                        // was never set is left out of the body instead of being sent as null.
                        obj.put("knownLangs", knownLanguages);

                        obj.put("telephoneNo", "");
                        obj.put("trainingLocation", trainingLocation);
                        obj.put("trainingLanguage", trainingLanguage);

                        obj.put("trainingTiming", trainingTiming);
                        obj.put("motherTongue", motherTongue);
                        obj.put("emergencyPersonName", emergencyName);
                        obj.put("emergencyPersonMobile", emergencyMobile);
                        obj.put("deviceType", "ANDROID");
                        // tcAccepted is always true because this branch is only reached after the
                        // terms flags have passed.
                        obj.put("tcAccepted", Boolean.valueOf(true));
                        obj.put("neighbour", neighbour);

                        // For under-18 users the stored below-18 mobile, when non-empty, replaces
                        // mobileNo. The number typed in the form becomes the parent's mobile, and
                        // parent consent is always true.
                        if(isBelow18){
                            if (!PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("below18YearsMobile","").isEmpty()) {
                                obj.put("mobileNo", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("below18YearsMobile", ""));
                            }
                            obj.put("parentMobileNo", mobileNumber);
                            obj.put("parentName", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("parentName",""));
                            obj.put("parentConsent", Boolean.valueOf(true));
                            obj.put("schoolId", schoolId);
                            obj.put("grade", gradeId);
                        }
                        // Disability fields are only added when the user chose "Yes". Otherwise
                        // the keys are absent.
                        if(differentlyAbled){
                            obj.put("differentlyAbled", differentlyAbled);
                            obj.put("differentlyAbledType", disableField.getText().toString().trim());

                        }

                        //QUALIFICATIONS
                        JSONArray qualificationsArray = new JSONArray();
                        // Qualifications are sent as a one-element array of ints built from
                        // qualificationId.
                        qualificationsArray.put(Integer.parseInt(qualificationId));
                        obj.put("qualifications", qualificationsArray);
                        //PREFERRED ACTIVITIES
                        JSONArray prefActivitiesArray = new JSONArray();
                        // Each checked activity id becomes an int in prefActivities, in the order
                        // it was added to checkedValues.
                        Iterator activityIterator = checkedValues.iterator();
                        while(activityIterator.hasNext()){
                            String activityId = (String)activityIterator.next();
                            prefActivitiesArray.put(Integer.parseInt(activityId));
                        }
                        obj.put("prefActivities", prefActivitiesArray);
                        Log.i("@@@  REGISTER INPUT@@@@", obj.toString());
                    }catch (JSONException e) {

                    }

                    Log.i("AFTER........", "TEST");
                    Log.i("REG DATA", obj.toString());

                    // RegisterActivity$64 sends obj to the register URL. RegisterActivity$63
                    // receives the response and RegisterActivity$65 receives errors.
                    RegisterActivity$64 jsObjRequest = new RegisterActivity$64(RegisterActivity.this, registerUrl, obj, new RegisterActivity$63(RegisterActivity.this), new RegisterActivity$65(RegisterActivity.this));
                    RequestQueueProvider.getRequestQueue(RegisterActivity.this).add(jsObjRequest);

                }
            }});


        // Each of the four section tabs has its own click handler class. The preference tab uses
        // RegisterDialog.
        basicTab.setOnClickListener(new RegisterActivity$25(this));
        workLocTab = (RelativeLayout) findViewById(R.id.workandloctab);
        workLocTab.setOnClickListener(new RegisterActivity$34(this));
        emergencyTab = (RelativeLayout) findViewById(R.id.EmergencyTab);
        emergencyTab.setOnClickListener(new RegisterActivity$45(this));
        preferenceTab=(RelativeLayout) findViewById(R.id.prefernceTab);
        preferenceTab.setOnClickListener(new RegisterDialog(this));

    }


 /**
  * Builds the full-screen basic-info dialog, which covers nationality, school, grade, gender,
  * prefix, names, ID, mobile, emails, birth date and disability. Each call inflates a fresh layout
  * and rebinds the EditText and picker fields to its views, so those fields always point at the
  * latest dialog. Every view is prefilled from values already held in the activity.
  */
 public final void showDisabilityPopup(){

     final Dialog dialog = new Dialog(activityContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
     // Kept so onResume can tell whether this dialog is still on screen.
     basicInfoDialog = dialog;
     LayoutInflater layoutInflater = LayoutInflater.from(activityContext);
     final RelativeLayout popupView = (RelativeLayout) layoutInflater.inflate(R.layout.activity_basic_info , null);
     // Clicks on the dialog's root view go to RegisterActivity$67, which is given the dialog.
     popupView.setOnClickListener(new RegisterActivity$67(this, dialog));
     dialog.setContentView(popupView);
     dialog.show();
     // mainContainer is looked up after setContentView and show(), which is when the inflated
     // views belong to the dialog.
     RelativeLayout mainView = popupView.findViewById(R.id.mainContainer);
     //getting screen width and height for background
     DisplayMetrics metrics = new DisplayMetrics();
     getWindowManager().getDefaultDisplay().getMetrics(metrics);
     int height = metrics.heightPixels;
     int width = metrics.widthPixels;
     // bitmap factory
     BitmapFactory.Options options = new BitmapFactory.Options();
     // downsample the background image
     options.inSampleSize = 8;
     backgroundBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.registerbg,options);

     backgroundDrawable = new BitmapDrawable(getResources(), backgroundBitmap);
     mainView.setBackground(backgroundDrawable);
     ImageView popClose = (ImageView) popupView.findViewById(R.id.popclose);
     popClose.setOnClickListener(new RegisterActivity$70(this, dialog));
     disableField = (EditText)popupView.findViewById(R.id.editdissable);
     RadioButton dissableYes=popupView.findViewById(R.id.dissableYES);
     RadioButton dissableNo=popupView.findViewById(R.id.dissableNo);
     // The radio group listener reacts to later Yes/No changes. The block below only sets the
     // starting state.
     this.disableRadioGroup =(RadioGroup)popupView.findViewById(R.id.dissableRadioGroup);this.disableRadioGroup.setOnCheckedChangeListener(new DisableOptionRadioListener(this));
     // The starting state comes from disabilityType, and differentlyAbled is kept in step with the
     // radio button that gets checked.
     if(disabilityType==null||disabilityType.isEmpty()) {
         disableField.setVisibility(View.GONE);
         disableField.setText("");
         dissableNo.setChecked(true);
         differentlyAbled = false;
     }else {
         disableField.setVisibility(View.VISIBLE);
         disableField.setText(disabilityType);
         dissableYes.setChecked(true);
         differentlyAbled = true;
     }
  //nationality Picker
    this.nationalityPicker = (SearchablePicker)popupView.findViewById(R.id.editnationality);
     schoolPicker = (SearchablePicker)popupView.findViewById(R.id.editSchool);
     gradePicker = (SearchablePicker)popupView.findViewById(R.id.editClass);

     // School and grade are only asked of under-18 users. Adult users never see these pickers.
     if(isBelow18){
         schoolPicker.setVisibility(View.VISIBLE);
         gradePicker.setVisibility(View.VISIBLE);

     }else {
         schoolPicker.setVisibility(View.GONE);
         gradePicker.setVisibility(View.GONE);
     }


      this.nationalityPicker.setTitle(activityContext.getResources().getString(R.string.txt_select_nationality_title));
      this.nationalityPicker.setPositiveButton(activityContext.getResources().getString(R.string.btn_txt_Close));
     String getLanguage = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en");
     // English uses nationalityNames and every other language uses nationalityNamesAr, so both
     // lists must have the same order for position-based lookups to agree.
     if (getLanguage.equalsIgnoreCase("en")) {
         this.adapter = new RegisterActivity$66(this, RegisterActivity.this, this.nationalityNames);
     } else {
         this.adapter = new RegisterActivity$66(this, RegisterActivity.this, this.nationalityNamesAr);
     }
     this.adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
     this.nationalityPicker.setAdapter(adapter);
     this.nationalityPicker.setOnItemSelectedListener(new RegisterActivity$3(this));
     // Preselects using countryId − 1 as the index. getPosition then returns the first equal
     // string, so a duplicate name maps to its earlier index. For example, countryId "3" selects
     // index 2 if that name does not also appear earlier. countryId − 1 must lie inside the
     // adapter's list.
     if (countryId != null) {

        try {
            int i=Integer.parseInt(countryId)-1;
            String itemForPosition= adapter.getItem(i);
            int position = adapter.getPosition(itemForPosition);
            if(position != -1) {
                this.nationalityPicker.setSelectionMade(position);
            }else {
                Log.e("Nationality spinner", "Item not found for position: " + i);
            }
        }catch (NumberFormatException e){
            Log.e("nidValue", "Invalid number format: " + countryId,e);
        }


    }

//SCHOOL PICKER

     this.schoolPicker.setTitle(activityContext.getResources()
             .getString(R.string.txt_select_school_title));
     this.schoolPicker.setPositiveButton(activityContext.getResources()
             .getString(R.string.btn_txt_Close));
     String language = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en");
     // The school list has one language, so schoolNames is used whatever the stored language is.
     this.adapter = new RegisterActivity$66(this, RegisterActivity.this, this.schoolNames);
     this.adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
     this.schoolPicker.setAdapter(adapter);
     this.schoolPicker.setOnItemSelectedListener(new RegisterActivity$5(this));
     if (schoolId != null) {

        try {
            // Same preselection as nationality: schoolId "4" selects index 3, provided the list
            // holds at least four items.
            int i=Integer.parseInt(schoolId)-1;
            String itemForPosition= adapter.getItem(i);
            int position = adapter.getPosition(itemForPosition);
            if(position != -1) {
                this.schoolPicker.setSelectionMade(position);
            }else {
                Log.e("editSchool spinner", "Item not found for position: " + i);
            }
        }catch (NumberFormatException e){
            Log.e("SidValue", "Invalid number format: " + schoolId,e);
        }

    }

    //Grades

     this.gradePicker.setTitle(activityContext.getResources()
             .getString(R.string.txt_select_grade_title));
     this.gradePicker.setPositiveButton(activityContext.getResources()
             .getString(R.string.btn_txt_Close));

     // The grade picker follows the same adapter and preselection pattern, keyed by gradeId.
     this.adapter = new RegisterActivity$66(this, RegisterActivity.this, this.gradeNames);
     this.adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
     this.gradePicker.setAdapter(adapter);
     this.gradePicker.setOnItemSelectedListener(new RegisterActivity$7(this));
     if (gradeId != null) {
        try {
            int i=Integer.parseInt(gradeId)-1;
            String itemForPosition= adapter.getItem(i);
            int position = adapter.getPosition(itemForPosition);
            if(position != -1) {
                this.gradePicker.setSelectionMade(position);
            }else {
                Log.e("editSchool spinner", "Item not found for position: " + i);
            }
        }catch (NumberFormatException e){
            Log.e("CidValue", "Invalid number format: " + gradeId,e);
        }
    }


    this.genderSpinner = (Spinner)popupView.findViewById(R.id.editgender);
    // Gender and prefix spinners share one touch listener class, RegisterActivity$8.
    genderSpinner.setOnTouchListener(new RegisterActivity$8(this));
    this.genderSpinner.setAdapter(new RegisterActivity$66(this, RegisterActivity.this, getResources().getStringArray(R.array.gender_arrays)));
    genderSpinner.setOnItemSelectedListener(new GenderSelectListener(this));
    // gender value set

    if (gender == null) {
        String language2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en");
        if (language2.compareToIgnoreCase("en") == 0) {
            this.gender = "Gender";
        } else {
            this.gender = "جنس";
        }
    } else if (gender.equals("M")) {
        String language2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en");
        if (language2.compareToIgnoreCase("en") == 0) {
            this.genderLabel = "Male";
        } else {
            this.genderLabel = "ذكر";
        }


    } else if (gender.equals("F")) {
        String language2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en");
        if (language2.compareToIgnoreCase("en") == 0) {
            this.genderLabel = "Female";
        } else {
            this.genderLabel = "أنثى";
        }
    }
    int index = 0;
    for (int i = 0; i < genderSpinner.getCount(); i++) {
        if (genderSpinner.getItemAtPosition(i).equals(genderLabel)) {
            index = i;
            break;
        }
    }
    // Passing false sets the starting item without the selection animation.
    this.genderSpinner.setSelection(index, false);


    this.titlePicker = (Spinner)popupView.findViewById(R.id.spinmbprefix);
    titlePicker.setOnTouchListener(new RegisterActivity$8(this));
    this.titlePicker.setAdapter(new RegisterActivity$66(this, RegisterActivity.this, getResources().getStringArray(R.array.title)));
    titlePicker.setOnItemSelectedListener(new RegisterActivity$14(this));
    // Selects the prefix that matches the first two digits of the stored mobile, falling back to
    // the first item. For example "05" is selected when the title array contains "05".
    int indexTitle = 0;
    for (int i = 0; i < titlePicker.getCount(); i++) {
        if (titlePicker.getItemAtPosition(i).equals(mobilePrefix)) {
            indexTitle = i;
            break;
        }
    }
    this.titlePicker.setSelection(indexTitle);

     basicSubmitButton =(Button) popupView.findViewById(R.id.btnbasicsubmit);
    fullNameField = (EditText)popupView.findViewById(R.id.fullname);
    arabicNameField = (EditText)popupView.findViewById(R.id.arabicName);

    // Each field is prefilled only when a value is held, so reopening the dialog shows what was
    // entered or loaded before.
    if (this.fullName != null) {
        fullNameField.setText(this.fullName);
    }
    if (this.nameEidAr != null) {
        arabicNameField.setText(this.nameEidAr);
    }
    this.eidField = (EditText)popupView.findViewById(R.id.eid);
    // The watcher is added before setText below, so prefilling nationalNo also triggers it.
    this.eidField.addTextChangedListener(new RegisterActivity$12(this));

    if (this.nationalNo != null) {
        this.eidField.setText(this.nationalNo);

    }
    this.mobileField = (EditText)popupView.findViewById(R.id.editmob);

    if (this.eidMobile != null) {

        this.mobileField.setText(this.eidMobile);
    }
    this.emailField = (EditText)popupView.findViewById(R.id.editemail);
    disableField = (EditText)popupView.findViewById(R.id.editdissable);


    if (this.email != null) {
        this.emailField.setText(this.email);

    }
    this.confirmEmailField = (EditText)popupView.findViewById(R.id.editcnfemail);
    // The confirmation field is made non-selectable and gets its own action-mode and long-click
    // handlers. Its input type asks the keyboard for an email layout without suggestions.
    this.confirmEmailField.setCustomSelectionActionModeCallback(new RegisterActivity$11(this));
    this.confirmEmailField.setOnLongClickListener(new RegisterActivity$20(this));
    this.confirmEmailField.setTextIsSelectable(false);
    this.confirmEmailField.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

    if (this.confirmEmailText != null) {
        this.confirmEmailField.setText(this.confirmEmailText);
    }
    this.dobField = (EditText)popupView.findViewById(R.id.editdob);

    // Touching the birth date field goes to RegisterActivity$19, which is where the date picker is
    // reached.
    dobField.setOnTouchListener(new RegisterActivity$19(this));


    if (this.birthDate != null) {
        this.dobField.setText(this.birthDate);

    }


    // Get current date by calender
    final Calendar c = Calendar.getInstance();
    // Opens the date picker 18 years before today. For example, if today is 10 June of year Y, the
    // starting date is 10 June of year Y − 18.
    this.birthYear = c.get(Calendar.YEAR)-18;
    this.birthMonth = c.get(Calendar.MONTH);
    this.birthDay = c.get(Calendar.DAY_OF_MONTH);


    maxBirthDate = new Date(birthYear,birthMonth,birthDay);

    basicSubmitButton= (Button) popupView.findViewById(R.id.btnbasicsubmit);
    // RegisterActivity$16 receives the "Yes" radio button and the dialog, so it can read the
    // disability choice and close the dialog.
    basicSubmitButton.setOnClickListener(new RegisterActivity$16(this,dissableYes,dialog));

    }
    /**
     * Runs right after onCreate, so the basic-info dialog opens on first launch. It reopens on
     * every resume until flags A to D have all passed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (basicInfoDialog != null && basicInfoDialog.isShowing()) {
            return;
        }
        if(fieldValidA.equals("false")
                || fieldValidB.equals("false")
                || fieldValidC.equals("false")
                || fieldValidD.equals("false")) {

            showDisabilityPopup();
        }
    }

    /**
     * Shown when either terms flag is still "false". The OK button uses the shared
     * RegisterActivity$17 listener.
     */
    private void showTermsError(){

        final AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        builder.setTitle(R.string.dialog_Error);
        builder.setMessage(R.string.alert_messageterms)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_Ok, new RegisterActivity$17(this));
        final AlertDialog alert = builder.create();
        alert.show();

    }
    /**
     * Same alert pattern with the fill-in-all-fields message.
     */
    public final void showValidationError(){

        final AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        builder.setTitle(R.string.dialog_Error);
        builder.setMessage(R.string.alert_messageFill)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_Ok, new RegisterActivity$17(this));
        final AlertDialog alert = builder.create();
        alert.show();

    }
    // create a Dialog component
    @Override
    protected Dialog onCreateDialog(int id) {
        final Date d = new Date();
        final int year =  d.getYear();
        final int month =  d.getMonth();
        final int day =  d.getDate();
        final int fYear = d.getMonth();
        final int fMonth = d.getDate();

        // create a new DatePickerDialog with values you want to show
        final DatePickerDialog dialog = new DatePickerDialog(activityContext, this.dateListener,birthYear,
                birthMonth,birthDay);
        final Date maxDate = new Date(year-18,month,day);
        dialog.getDatePicker().setMaxDate(maxDate.getTime());
        switch (id) {
            case 0:
                // return the DatePickerDialog
                return dialog;
            default:
        }
        return null;
    }

    /**
     * Title, message and button text follow the stored language: English for "en" and the Arabic
     * strings otherwise. The button uses the shared RegisterActivity$17 listener.
     */
    public final void showConnectionError() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_Error);
        String getLang1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en");
        String str = getLang1.compareToIgnoreCase("en") == 0 ? "Connection problem, Please try later!" : "\u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u064a\u0631\u062c\u0649\u060c \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u064d\u0627\u064b";
        builder.setMessage(str)
                .setCancelable(false)
                .setPositiveButton(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "OK" : "موافق", new RegisterActivity$17(this));
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Returns the first position whose item equals value. A null value or no match gives 0, so
     * "not found" looks the same as a match on the first item. For example, items [A, B, C] with
     * "C" give 2 and "D" gives 0.
     */
    static int access$700(Spinner spinner, String value) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(value)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Same linear search as access$700: first equal item's position, or 0 when nothing matches.
     */
    static int access$800(Spinner spinner, String value) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(value)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Same linear search: first equal item's position, or 0 when nothing matches or value is null.
     */
    static int access$900(Spinner spinner, String value) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(value)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Same linear search, returning 0 as the fallback when no item equals value.
     */
    static int access$1000(Spinner spinner, String value) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(value)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Same linear search. An empty spinner also returns 0 because the loop never runs.
     */
    static int access$1100(Spinner spinner, String value) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(value)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Same linear search: first equal item's position, or 0 when nothing matches.
     */
    static int access$1200(Spinner spinner, String value) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(value)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Same linear search, comparing each item with equals, with 0 as the fallback.
     */
    static int access$1300(Spinner spinner, String value) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(value)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Same linear search: first equal item's position, or 0 when nothing matches or value is null.
     */
    static int access$1400(Spinner spinner, String value) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(value)) {
                return i;
            }
        }
        return 0;
    }


}
