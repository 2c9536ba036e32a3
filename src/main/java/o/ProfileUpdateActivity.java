/*
 * Loads a user's profile and the service's lookup lists into an editable form, then posts the
 * edited profile back. onCreate queues the lookup requests, whose callbacks fill parallel English,
 * Arabic and id lists and build most spinners, then binds views and wires the pickers and the
 * update button. onResume, when mobile or wifi is up, fetches countries and, 500 ms later, the
 * stored profile, which is pushed into inputs and spinners by matching displayed text. Selection
 * listeners write the chosen text or ids into shared String fields that the update button reads to
 * build its JSON body.
 */
package o;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;

import core.ApiRequest;
import core.VolleySingleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;

/**
 * Most fields are written by asynchronous response callbacks or by selection listeners and read
 * later by the update button. What any field holds at a given moment therefore depends on which
 * responses have arrived and which selections have fired. The "language" preference, defaulting to
 * "en" and compared ignoring case, chooses English or Arabic names and messages throughout; any
 * other value selects Arabic.
 */
public class ProfileUpdateActivity extends BaseLanguageActivity {
    /**
     * Check if a date of birth (in milliseconds since epoch) corresponds to someone under 18.
     *
     * @param dateOfBirthMillis The date of birth in milliseconds
     * @return true if the person is under 18, false otherwise
     */

    public static boolean isUnder18(long dateOfBirthMillis) {
        // Convert milliseconds to a Date object
        Date dateOfBirth = new Date(dateOfBirthMillis);

        // Use Calendar for reliable date manipulation
        Calendar dob = Calendar.getInstance();
        // Both calendars use the device's default time zone, so the birth day compared below is
        // the local calendar day of the given instant, not the UTC day.
        dob.setTime(dateOfBirth);

        // Get the current date
        Calendar now = Calendar.getInstance();

        // Calculate age
        int age = now.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        // Age starts as the plain year difference and drops by one when this year's birthday has
        // not yet come. Example: a year gap of 18, birth month 6 day 15, current month 6 day 14:
        // months are equal and 14 < 15, so age becomes 17 and the method returns true. On day 15
        // age stays 18 and it returns false.
        if (now.get(Calendar.MONTH) < dob.get(Calendar.MONTH) ||
                (now.get(Calendar.MONTH) == dob.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }

        // Return true if under 18
        return age < 18;
    }

    /**
     * Searchable job-title picker; its selection listener fills jobTitleText and jobTitleId, and
     * the update button sends jobTitleId as an integer only when it is not null.
     */
    SearchablePicker jobTitleSpinner;
    String jobTitleText;
    String jobTitleId;
    private ArrayAdapter<String> jobTitleAdapter;
    /**
     * Parallel to jobTitleNamesEn and jobTitleNamesAr: index i in all three lists comes from the
     * same lookup entry, which is what lets the picker position be used directly as an index into
     * the ids.
     */
    ArrayList<Integer> jobTitleIds = new ArrayList<>();
    ArrayList<String> jobTitleNamesEn = new ArrayList<String>();
    ArrayList<String> jobTitleNamesAr = new ArrayList<String>();
    private String jobTitlesUrl;
    /**
     * Shared by the update submission and the profile load. Each creates a new dialog and
     * overwrites this field, and the response callbacks dismiss whichever dialog is stored at the
     * moment they run.
     */
    ProgressDialog progressDialog;
    EditText fullNameInput, eidInput, emailInput, mobileInput, disabilityInput, dobInput, genderInput,hobbiesInput,languagesInput,emergencyNameInput,emergencyMobileInput,fullNameArInput;
    SearchablePicker nationalitySpinner,schoolSpinner,areaSpinner;
    Spinner classSpinner,residenceSpinner,workLocationSpinner,trainingLocationSpinner,trainingLanguageSpinner,trainingTimeSpinner, motherTongueSpinner , certificateSpinner, emergencyPrefixSpinner;
    private Spinner mobilePrefixSpinner;
    CheckBox checkBox1, checkBox2, checkBox3, checkBox4;
    private Button updateButton;
    /**
     * Filled in onResume from the countries lookup, in step with nationalityNamesEn and
     * nationalityNamesAr, so a nationality picker position indexes straight into this list.
     */
    ArrayList<Integer> nationalityIds = new ArrayList<>();
    ArrayList<String> nationalityNamesEn = new ArrayList<String>();
    /**
     * These initial lists are replaced with new ones in onCreate before any lookup callback writes
     * to them.
     */
    ArrayList<Integer> schoolIds = new ArrayList<Integer>();
    ArrayList<String> schoolNames = new ArrayList<String>();
    /**
     * Filled from the grades lookup as [id, name] pairs. The class spinner's selection listener
     * reads classIds at position minus one.
     */
    ArrayList<String> classNames = new ArrayList<String>();
    ArrayList<String> classIds= new ArrayList<String>();
    ArrayList<String> nationalityNamesAr = new ArrayList<String>();
    ArrayList<String> residenceIds = new ArrayList<String>();
    ArrayList<String> residenceNamesEn = new ArrayList<String>();
    ArrayList<String> residenceNamesAr = new ArrayList<String>();
    /**
     * The residence and work lists receive the same names in the same order from the locations
     * lookup. Position i in either spinner therefore equals index i in lookupArray.
     */
    ArrayList<String> workLocationNamesEn = new ArrayList<String>();
    ArrayList<String> workLocationNamesAr = new ArrayList<String>();
    ArrayList<String> certificateNamesEn = new ArrayList<String>();
    ArrayList<String> certificateNamesAr = new ArrayList<String>();
    ArrayList<String> motherTongueNamesEn = new ArrayList<String>();
    ArrayList<String> motherTongueNamesAr = new ArrayList<String>();
    ArrayList<String> trainingTimeNamesEn = new ArrayList<String>();
    ArrayList<String> trainingTimeNamesAr = new ArrayList<String>();
    ArrayList<String> trainingLocationNamesEn = new ArrayList<String>();
    ArrayList<String> trainingLocationNamesAr = new ArrayList<String>();
    ArrayList<String> trainingLanguageNamesEn = new ArrayList<String>();
    ArrayList<String> trainingLanguageNamesAr = new ArrayList<String>();
    /**
     * Created in onCreate, then cleared and refilled by loadAreas each time a residence is chosen.
     * The area adapter is built over whichever of these lists the language selects.
     */
    ArrayList<String> areaNamesEn;
    ArrayList<String> areaNamesAr;
    /**
     * Holds ids in the same order as the area name lists; loadAreas appends to all three in one
     * loop, so an area picker position maps to its id.
     */
    ArrayList<Integer> areaIds = new ArrayList<>();
    /**
     * The raw locations lookup. loadAreas indexes it by the residence spinner position, so it must
     * be set before that spinner exists; the locations callback assigns it and only then builds
     * the residence spinner.
     */
    JSONArray lookupArray;
    /**
     * Neighbourhood array of the location most recently passed to loadAreas; it is only used to
     * log its length.
     */
    JSONArray subLookup;
    private String gradesUrl;
    private String schoolsUrl;
    private String locationsUrl;
    private String countriesUrl;
    private String trainingLanguagesUrl;
    private String trainingTimesUrl;
    private String languagesUrl;
    private String qualificationsUrl;
    private String trainingLocationsUrl;
    private String profileByFieldUrl;
    /**
     * Current selection state. Location, training and mother-tongue fields hold the displayed
     * text; the id fields hold ids as strings. The update button sends them as they stand, so a
     * field no listener has set is still null.
     */
    String neighbourId,residenceLocation,workLocation,motherTongue,trainingLocation,trainingLanguage,trainingTiming,emergencyMobilePrefix,provider,nationalityId,qualificationId,schoolId,nationalityText,schoolText,classId,selectedClassText;
    String contentScrollValue,presenter,backgroundDrawable,dismissValue,defaultActionDescription,nationalityDrawable,dropDownHorizontalOffset,showingForActionMode,dropDownBackground,customView,initialActivityCount,customSelectionCallback,pendingItemReceiver,resultReceiverWrapper,pendingMediaItem,workLocationMode,backgroundTintList,backgroundTintMode;
    String pendingText ="";
    TextView parentNameView, parentMobileView;

    private ArrayList<String> extraNames1 = new ArrayList<String>();
    ArrayList<String> extraNames2 = new ArrayList<String>();
    ArrayList<String> extraNames3 = new ArrayList<String>();
    ArrayList<String> extraNames4 = new ArrayList<String>();
    ArrayList<String> extraNames5 = new ArrayList<String>();
    ArrayList<String> extraNames6 = new ArrayList<String>();
    ArrayList<String> extraNames7 = new ArrayList<String>();
    ArrayList<String> extraNames8 = new ArrayList<String>();

    /**
     * When true, the update button requires disabilityInput to be non-blank and sends the
     * differentlyAbled fields. The profile load sets it to true when the server reports the flag.
     */
    boolean differentlyAbled = false;
    RadioGroup disableRadioGroup;
    /**
     * Reassigned in onCreate: it first holds the nationality adapter, then the school adapter.
     * After onCreate returns, only the school adapter is reachable through this field.
     */
    private ArrayAdapter<String> spinnerAdapter;
    /**
     * Rebuilt on every setupAreaSpinner call, so it always wraps the area list of the current
     * residence.
     */
    ArrayAdapter<String> areaAdapter;
    /**
     * gender is copied from the loaded profile and sent back unchanged; this screen offers no
     * control that edits it.
     */
    private String profileUrl,gender;
    /**
     * Digits-only form of the profile's dateOfBirth, read as epoch milliseconds by isUnder18 and
     * by convertTimeStampToDate. Only the profile load assigns it.
     */
    String dateOfBirth;

    /**
     * Preferred-activity ids as strings. The profile load appends the ids it receives, and the
     * update button sends them as an integer array named prefActivities.
     */
    ArrayList<String> selectedCheckIds= new ArrayList<String>();

    /**
     * Queues every lookup request first, then binds the views and configures the pickers and the
     * update button. The lookup callbacks touch views such as residenceSpinner, so they depend on
     * being delivered after this method has bound them. Volley's default delivery posts responses
     * to the main thread, which stays busy until onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accountinfoupdate);
        getLanguageSettings().read();

        // Fresh lists for the area and school data; the school request further down appends to
        // these objects.
        areaNamesEn = new ArrayList<>();
        areaNamesAr = new ArrayList<>();
        schoolNames = new ArrayList<String>();
        schoolIds = new ArrayList<>();

        // Each job-title entry is a JSON array of [id, English name, Arabic name], appended in
        // order so that index i lines up across the three lists. The adapter built later in
        // onCreate wraps these same list objects, so titles that arrive afterwards are already in
        // its backing list.
        jobTitlesUrl = "https://api.registry.example/v1/registerservice/lookup?type=JOBS_TITLE";
        Log.i("@@@@LOOKUPJOBTITLES_URL", "https://api.registry.example/v1/registerservice/lookup?type=JOBS_TITLE");
        VolleySingleton rq8 = VolleySingleton.getInstance(this);
        Map<String, String> params8 = new HashMap<String, String>();
        rq8.read(new ApiRequest(jobTitlesUrl, new Response.Listener() {
            public void onResponse(Object response) {
                JSONObject jsonResponse = (JSONObject) response;
                Log.i("@@@@LOOKUPJOBTITLES Response", response.toString());
                try {

                    JSONArray lookups = jsonResponse.getJSONArray("lookups");
                    for (int i=0;i<lookups.length();i++)
                    {
                        JSONArray entry = (JSONArray) lookups.get(i);

                        // entry.get(0) must be a JSON integer for this cast to succeed; the names
                        // at indexes 1 and 2 must be strings for theirs.
                        jobTitleIds.add((Integer) ((int) entry.get(0)));
                        jobTitleNamesEn.add((String) entry.get(1));
                        jobTitleNamesAr.add((String) entry.get(2));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                getResources();
            }
        }));

        // Locations (residence and work)
        locationsUrl = "https://api.registry.example/v1/registerservice/lookup/locations";
        // Location entries are JSON objects with nameEn, nameAr and a nested subLookup of
        // neighbourhoods, unlike the array-shaped entries of the other lookups.
        VolleySingleton rq3 = VolleySingleton.getInstance(this);
        Map<String, String> params3 = new HashMap<String, String>();
        rq3.read(new ApiRequest(locationsUrl, new Response.Listener() {
            public void onResponse(Object response) {
                JSONObject jsonResponse = (JSONObject) response;
                try {

                    // Kept in a field because loadAreas later reads each location's subLookup from
                    // it by index.
                    lookupArray = jsonResponse.getJSONArray("lookups");
                    for (int i=0;i<lookupArray.length();i++)
                    {
                        JSONObject location = lookupArray.getJSONObject(i);

                        // The same name goes into the residence lists and the work lists, so both
                        // spinners show identical items in identical order.
                        residenceNamesEn.add(location.getString("nameEn"));
                        residenceNamesAr.add(location.getString("nameAr"));
                        workLocationNamesEn.add(location.getString("nameEn"));
                        workLocationNamesAr.add(location.getString("nameAr"));

                    }
                    // Built only after the lists are full and lookupArray is set, so the residence
                    // listener's call to loadAreas can index lookupArray from its first selection.
                    setupResidenceSpinner();
                    setupWorkLocationSpinner();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                getResources();
            }
        }));

        // Training Languages
        trainingLanguagesUrl = "https://api.registry.example/v1/registerservice/lookup/traininglanguages";
        // Training-language entries are [id, English name, Arabic name]. Only the names are kept,
        // because the selection listener sends the displayed text rather than an id.
        VolleySingleton rq4 = VolleySingleton.getInstance(this);
        Map<String, String> params4 = new HashMap<String, String>();
        rq4.read(new ApiRequest(trainingLanguagesUrl, new Response.Listener() {
            public void onResponse(Object response) {
                JSONObject jsonResponse = (JSONObject) response;
                try {

                    JSONArray lookups = jsonResponse.getJSONArray("lookups");
                    for (int i=0;i<lookups.length();i++)
                    {
                        JSONArray entry = (JSONArray) lookups.get(i);

                        trainingLanguageNamesEn.add((String) entry.get(1));

                            trainingLanguageNamesAr.add((String) entry.get(2));

                    }
                    setupTrainingLanguageSpinner();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                getResources();
            }
        }));

        //Training Times
        trainingTimesUrl = "https://api.registry.example/v1/registerservice/lookup/trainingtimes";
        // Same entry shape as training languages. Only names are stored, and the spinner is built
        // once they are all added.
        VolleySingleton rq5 = VolleySingleton.getInstance(this);
        Map<String, String> params5 = new HashMap<String, String>();
        rq5.read(new ApiRequest(trainingTimesUrl, new Response.Listener() {
            public void onResponse(Object response) {
                JSONObject jsonResponse = (JSONObject) response;
                try {

                    JSONArray lookups = jsonResponse.getJSONArray("lookups");
                    for (int i=0;i<lookups.length();i++)
                    {
                        JSONArray entry = (JSONArray) lookups.get(i);

                        trainingTimeNamesEn.add((String) entry.get(1));

                            trainingTimeNamesAr.add((String) entry.get(2));

                    }
                    setupTrainingTimeSpinner();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                getResources();
            }
        }));

        // Mother Tongue
        languagesUrl = "https://api.registry.example/v1/registerservice/lookup/languages";
        // Mother-tongue entries are [id, English name, Arabic name]. The spinner sends the
        // displayed name, and the profile load selects an item by matching text against it.
        VolleySingleton rq6 = VolleySingleton.getInstance(this);
        Map<String, String> params6 = new HashMap<String, String>();
        rq6.read(new ApiRequest(languagesUrl, new Response.Listener() {
            public void onResponse(Object response) {
                JSONObject jsonResponse = (JSONObject) response;
                try {

                    JSONArray lookups = jsonResponse.getJSONArray("lookups");
                    for (int i=0;i<lookups.length();i++)
                    {
                        JSONArray entry = (JSONArray) lookups.get(i);

                        motherTongueNamesEn.add((String) entry.get(1));
                        motherTongueNamesAr.add((String) entry.get(2));

                    }
                    setupMotherTongueSpinner();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                getResources();
            }
        }));

        // Educational Certificate
        qualificationsUrl = "https://api.registry.example/v1/registerservice/lookup/qualifications";
        // Only qualification names are kept. The certificate listener later derives
        // qualificationId as position plus one, so it relies on the lookup returning
        // qualifications in id order starting at 1.
        VolleySingleton rq7 = VolleySingleton.getInstance(this);
        Map<String, String> params7 = new HashMap<String, String>();
        rq7.read(new ApiRequest(qualificationsUrl, new Response.Listener() {
            public void onResponse(Object response) {
                JSONObject jsonResponse = (JSONObject) response;
                try {

                    JSONArray lookups = jsonResponse.getJSONArray("lookups");
                    for (int i=0;i<lookups.length();i++)
                    {
                        JSONArray entry = (JSONArray) lookups.get(i);

                        certificateNamesEn.add((String) entry.get(1));
                        certificateNamesAr.add((String) entry.get(2));

                    }
                    setupCertificateSpinner();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                getResources();
            }
        }));


        // Training Location
        trainingLocationsUrl = "https://api.registry.example/v1/registerservice/lookup/traininglocations";

        // Training-location entries are [id, English name, Arabic name]; as with the other
        // training lookups, only the names are stored.
        VolleySingleton rq2 = VolleySingleton.getInstance(this);
        Map<String, String> params2 = new HashMap<String, String>();
        rq2.read(new ApiRequest(trainingLocationsUrl, new Response.Listener() {
            public void onResponse(Object response) {
                JSONObject jsonResponse = (JSONObject) response;
                try {

                    JSONArray lookups = jsonResponse.getJSONArray("lookups");
                    for (int i=0;i<lookups.length();i++)
                    {
                        JSONArray entry = (JSONArray) lookups.get(i);

                        trainingLocationNamesEn.add((String) entry.get(1));

                            trainingLocationNamesAr.add((String) entry.get(2));

                    }
                    setupTrainingLocationSpinner();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                getResources();
            }
        }));


        // School Names
        schoolsUrl = "https://api.registry.example/v1/registerservice/lookup/school";

        // Schools keep the id at index 0 and the name at index 2 only. schoolNames is filled from
        // index 2 whatever the language preference, and the school adapter already wraps this
        // list.
        VolleySingleton rq10 = VolleySingleton.getInstance(this);
        Map<String, String> params10 = new HashMap<String, String>();
        rq10.read(new ApiRequest(schoolsUrl, new Response.Listener() {
            public void onResponse(Object response) {
                JSONObject jsonResponse = (JSONObject) response;
                try {

                    JSONArray lookups = jsonResponse.getJSONArray("lookups");
                    for (int i=0;i<lookups.length();i++)
                    {
                        JSONArray entry = (JSONArray) lookups.get(i);

                        schoolIds.add((Integer) ((int) entry.get(0)));

                            schoolNames.add((String) entry.get(2));

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                getResources();
            }
        }));

        // Grades  Names
        gradesUrl = "https://api.registry.example/v1/registerservice/lookup/grades";

        // Grade entries are read as [id, name] with getString, so a numeric id is stored as its
        // text form. classIds then holds strings ready to send as the grade.
        VolleySingleton rq9 = VolleySingleton.getInstance(this);
        Map<String, String> params9 = new HashMap<String, String>();
        rq9.read(new ApiRequest(gradesUrl, new Response.Listener() {
            public void onResponse(Object response) {
                JSONObject jsonResponse = (JSONObject) response;
                try {

                    JSONArray lookups = jsonResponse.getJSONArray("lookups");
                    for (int i=0;i<lookups.length();i++)
                    {
                        JSONArray entry = (JSONArray) lookups.get(i);

                        classIds.add(entry.getString(0));
                        classNames.add(entry.getString(1));

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                getResources();
            }
        }));

        // Binds every form view. The fields below are used by the lookup callbacks, by the
        // selection listeners and by the update button.
        fullNameInput= (EditText)findViewById(R.id.fullname);
        eidInput= (EditText)findViewById(R.id.eid);
        genderInput= (EditText)findViewById(R.id.editgender);
        dobInput= (EditText)findViewById(R.id.editdob);
        mobileInput= (EditText)findViewById(R.id.editmob);
        emailInput= (EditText)findViewById(R.id.editemail);
        nationalitySpinner = (SearchablePicker) findViewById(R.id.editnationality);
        schoolSpinner =(SearchablePicker) findViewById(R.id.editSchool);
        classSpinner=(Spinner) findViewById(R.id.editClass);

        residenceSpinner = (Spinner) findViewById(R.id.spinlocres);
        areaSpinner = (SearchablePicker) findViewById(R.id.spinlocAreaName);
        workLocationSpinner = (Spinner) findViewById(R.id.spinworkloc);
        trainingLocationSpinner = (Spinner) findViewById(R.id.editpreferdtrainglocation);

        trainingLanguageSpinner = (Spinner) findViewById(R.id.editpreferdtrainglanguage);
        trainingTimeSpinner = (Spinner) findViewById(R.id.editpreferdtraingtime);

        motherTongueSpinner = (Spinner) findViewById(R.id.editmothertongue);
        certificateSpinner = (Spinner) findViewById(R.id.editeducationalcert);
        hobbiesInput=(EditText)findViewById(R.id.editHobbies);
        languagesInput=(EditText)findViewById(R.id.editLangs);

        checkBox1 = findViewById(R.id.checkBox1);
        checkBox2 = findViewById(R.id.checkBox2);
        checkBox3 = findViewById(R.id.checkBox3);
        checkBox4 = findViewById(R.id.checkBox4);

        emergencyNameInput=(EditText)findViewById(R.id.editemername);
        emergencyPrefixSpinner=(Spinner)findViewById(R.id.spinmemergencymbprefix);
        emergencyMobileInput=(EditText)findViewById(R.id.editemgwork);

        mobilePrefixSpinner=(Spinner)findViewById(R.id.spinmbprefix);

        updateButton=(Button) findViewById(R.id.btnUpdate);
        disabilityInput= (EditText)findViewById(R.id.editdissable);
        disableRadioGroup=(RadioGroup)findViewById(R.id.dissableRadioGroup);
        fullNameArInput=(EditText)findViewById(R.id.fullnameAr);

        parentNameView = (TextView) findViewById(R.id.parentName);
        parentMobileView = (TextView) findViewById(R.id.parentMobile);

        jobTitleSpinner = (SearchablePicker) findViewById(R.id.jobTitlespinner);

        disableRadioGroup.setOnCheckedChangeListener(new FormRadioListener(this));


        // Validation comes first. Hobbies, known languages, emergency name and emergency mobile
        // must all be non-blank after trimming. When differentlyAbled is true, the disability type
        // must be non-blank too. A failed check shows the generic error dialog and nothing is
        // sent.
        updateButton.setOnClickListener(view -> {

            if (hobbiesInput.getText().toString().trim().isEmpty() || languagesInput.getText().toString().trim().isEmpty() || emergencyNameInput.getText().toString().trim().isEmpty() || emergencyMobileInput.getText().toString().trim().isEmpty()) {


                showErrorDialog();

            }
            else if (differentlyAbled && disabilityInput.getText().toString().trim().isEmpty())

            {
                showErrorDialog();
            }
            else {

                // The language preference chooses between the English and the Arabic waiting text.
                // The dialog cannot be cancelled, so it stays on screen until a response callback
                // dismisses it.
                SharedPreferences prefs7 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                progressDialog = new ProgressDialog(this);
                String languageToLoad = prefs7.getString("language", "en");
                String message_text_en = "please wait..";
                String message_text_ar = "\u0623\u0631\u062c\u0648 \u0627\u0644\u0625\u0646\u062a\u0638\u0627\u0631..";

                progressDialog.setMessage(languageToLoad.compareToIgnoreCase("en") == 0 ? message_text_en : message_text_ar);
                progressDialog.setCancelable(false);
                progressDialog.show();

                profileUrl = "https://api.registry.example/v1/registerservice/profile";

                JSONObject params = new JSONObject();

                // org.json drops a key when put is given a null value. Any selection field still
                // null is therefore left out of the body instead of being sent as null.
                try {
                    params.put("title","" );
                    params.put("hobbies", hobbiesInput.getText().toString().trim());
                    // schoolId and grade are sent only when the loaded birth date shows the user
                    // is under 18, or when no birth date is stored at all. A non-empty value equal
                    // to "null" sends neither. Example: a timestamp twenty years in the past makes
                    // isUnder18 false, so both keys are skipped.
                    if (!dateOfBirth.isEmpty()){
                        if (!dateOfBirth.equals("null")) {
                            if (isUnder18(Long.parseLong(dateOfBirth))) {
                                params.put("schoolId", schoolId);
                                params.put("grade", classId);

                            }
                        }
                    }
                    else {
                        // An empty dateOfBirth means the age is unknown, and school and grade are
                        // sent regardless.
                        params.put("schoolId", schoolId);
                        params.put("grade", classId);

                    }

                    // Location, training and mother-tongue values are the displayed names from
                    // their spinners, so in Arabic mode the Arabic text is sent.
                    params.put("gender", gender);
                    params.put("residenceLocation",residenceLocation );
                    params.put("workLocation",workLocation );
                    params.put("countryId", nationalityId);
                    // jobTitleId is sent as a number. It must hold decimal digits, which it does
                    // when it comes from jobTitleIds.
                    if (jobTitleId!=null) {
                        params.put("jobTitleId", Integer.parseInt(jobTitleId));
                    }

                    params.put("knownLangs", languagesInput.getText().toString());


                    params.put("telephoneNo", "" );
                    params.put("trainingLocation", trainingLocation );
                    params.put("trainingLanguage",trainingLanguage );
                    params.put("trainingTiming",trainingTiming );
                    params.put("motherTongue", motherTongue );

                    params.put("emergencyPersonName", emergencyNameInput.getText().toString());
                    // Prefix and number are joined into one string. The profile load reads the
                    // number back as characters 5 to 10 of the stored value.
                    params.put("emergencyPersonMobile",emergencyMobilePrefix+emergencyMobileInput.getText().toString());


                    params.put("deviceType", "ANDROID");
                    params.put("neighbour", neighbourId);

                    // The flag is only ever sent as true; when the user is not differently abled,
                    // both keys are left out.
                    if (differentlyAbled) {
                        params.put("differentlyAbled", differentlyAbled);
                        params.put("differentlyAbledType", disabilityInput.getText().toString().trim());
                    }
                    // A single qualification is wrapped in a one-element array, and the key is
                    // omitted when no certificate has been selected.
                    JSONArray qualificationArray = new JSONArray();
                    if (qualificationId!=null) {
                        qualificationArray.put(Integer.parseInt(qualificationId));
                        params.put("qualifications", qualificationArray);
                    }
                    // prefActivities is always sent, as an empty array when no ids are collected.
                    // Each id must parse as an int.
                    JSONArray prefActivities = new JSONArray();
                    for(String s : selectedCheckIds){
                        prefActivities.put(Integer.parseInt(s));

                    }

                    params.put("prefActivities", prefActivities);

                    Log.i("@@@  REGISTER INPUT@@@@",params.toString());


                } catch (JSONException e) {
                }

                Log.i("AFTER........","TEST" );

                Log.i("REG DATA",params.toString());

                // The request carries params as its JSON body, which is the difference from the
                // body-less profile read in onResume.
                ApiRequest rq = new ApiRequest(profileUrl, params, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // The Handler is bound to the thread this callback runs on. The outcome is
                        // shown 1000 ms later, and the progress dialog stays visible until then.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                progressDialog.dismiss();
                                JSONObject jsonResponse = (JSONObject) response;

                                // Confirm to the user when the server reports success
                                try {
                                    // A confirmation appears only when status is true. A false
                                    // status, or a missing key caught below, dismisses the
                                    // progress dialog and shows nothing further.
                                    if (jsonResponse.getBoolean("status")) {

                                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ProfileUpdateActivity.this);
                                        dialogBuilder.setTitle(R.string.dialog_Alert);
                                        SharedPreferences prefs7 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

                                        String languageToLoad = prefs7.getString("language", "en");
                                        String message_text_en = "Profile Updated Successfully";
                                        String message_text_ar = "تم حفظ التغييرات بنجاح";


                                        dialogBuilder.setMessage(languageToLoad.compareToIgnoreCase("en")==0 ? message_text_en : message_text_ar).setCancelable(false)
                                                .setPositiveButton(R.string.dialog_Ok, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {


                                                        // The caller receives RESULT_OK only after the user
                                                        // acknowledges the success dialog. The activity then
                                                        // finishes.
                                                        setResult(RESULT_OK, (new Intent()));
                                                        finish();

                                                    }
                                                });
                                        AlertDialog alertDialog = dialogBuilder.create();
                                        alertDialog.show();
                                    }

                                } catch (JSONException e) {
                                    System.out.println("Resp" + e.toString());
                                }

                            }
                        }, 1000);

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // On a transport error the dialog closes and the message only goes to
                        // standard output; the form stays as it is so the user can submit again.
                        progressDialog.dismiss();


                        System.out.println(error.getMessage());
                    }

                });
                rq.retryPolicy = new DefaultPolicy(3600000,0);

                VolleySingleton.getInstance(this).read(rq);

            }
        });



        // Each checkbox has its own listener class, constructed with this activity.
        checkBox1.setOnCheckedChangeListener(new FormCheckListener(this));
        checkBox2.setOnCheckedChangeListener(new FormCheckListener2(this));
        checkBox3.setOnCheckedChangeListener(new FormCheckListener3(this));
        checkBox4.setOnCheckedChangeListener(new FormCheckListener4(this));

        // Maps activity ids "1" to "4" onto checkBox1 to checkBox4. Any other id checks nothing,
        // and a repeated id just checks the same box again.
        if(selectedCheckIds.size() != 0) {
            for (int i = 0; i < selectedCheckIds.size(); i++) {
                System.out.println(selectedCheckIds.get(i));
                String values = selectedCheckIds.get(i).toString();
                if(values.equals("1")){
                    checkBox1.setChecked(true);
                }
                if(values.equals("2")){
                    checkBox2.setChecked(true);
                }
                if(values.equals("3")){
                    checkBox3.setChecked(true);
                }
                if(values.equals("4")){
                    checkBox4.setChecked(true);
                }
                Log.i("CCCC VALUE",values);
            }
        }




        // The nationality picker shows a title and a close button on its search dialog.
        nationalitySpinner.setTitle(this.getResources().getString(R.string.txt_select_nationality_title));
        nationalitySpinner.setPositiveButton(this.getResources().getString(R.string.btn_txt_Close));

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        String languageToLoad = prefs.getString("language", "en");



        // English names when the preference is "en" ignoring case, Arabic otherwise. The lists are
        // filled in onResume, and the adapter wraps the chosen list object itself.
        ArrayList nationalityNames = languageToLoad.equalsIgnoreCase("en") ? nationalityNamesEn : nationalityNamesAr;

        // Initializing an ArrayAdapter
        spinnerAdapter = new ArrayAdapter<String>(
                this,R.layout.spinner_item,nationalityNames) {
            @Override
            public View getDropDownView(
                    int position, View convertView,
                    ViewGroup parent) {
                // Forces black text on each dropdown row, whatever the row layout's default
                // colour.
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.BLACK);
                return view;
            }
        };

        spinnerAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        nationalitySpinner.setAdapter(spinnerAdapter);
        nationalitySpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(
                            AdapterView<?> parent, View view,
                            int position, long id) {
                        nationalityText =nationalitySpinner.getSelectedItem().toString();
                        Log.i("nationality_text",nationalityText);
                        // The position indexes nationalityIds because the countries callback
                        // appends ids and names in step.
                        nationalityId=String.valueOf(nationalityIds.get(position));
                        TextView selectedText = (TextView) nationalitySpinner.getSelectedView();
                        selectedText.setTextColor(Color.BLACK);
                        Log.i("nidValue",nationalityId);
                    }
                    @Override
                    public void onNothingSelected(
                            AdapterView<?> parent) {
                    }
                });

        if (nationalityId != null) {
            try {
                // Treats the id as a 1-based position: id 5 gives position 4. That item's text is
                // then looked up with getPosition, which returns the first index holding equal
                // text, so duplicate names resolve to the earliest one.
                int spinnerNationalityPosition = Integer.parseInt(nationalityId) - 1; // Adjust for 0-based indexing
                String spinnerNationalityItem = spinnerAdapter.getItem(spinnerNationalityPosition);

                int position = spinnerAdapter.getPosition(spinnerNationalityItem);
                if (position != -1) {
                    nationalitySpinner.setSelectionMade(position);
                } else {
                    Log.e("Nationality spinner", "Item not found for position: " + spinnerNationalityPosition);
                }
            } catch (NumberFormatException e) {
                Log.e("nidValue", "Invalid number format: " + nationalityId, e);
            }
        }


        // The same picker setup as nationality, over the schoolNames list that the school lookup
        // fills.
        schoolSpinner.setTitle(this.getResources().getString(R.string.txt_select_school_title));
        schoolSpinner.setPositiveButton(this.getResources().getString(R.string.btn_txt_Close));
        SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        String languageToLoad2 = prefs2.getString("language", "en");

        // Initializing an ArrayAdapter
        spinnerAdapter = new ArrayAdapter<String>(
                this,android.R.layout.simple_spinner_dropdown_item,schoolNames) {

            @Override
            public boolean isEnabled(int position){
                // Returning false for index 0 makes that row unselectable in the dropdown list.
                if(position == 0)
                {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                }
                else
                {
                    return true;
                }
            }
            @Override
            public View getDropDownView(
                    int position, View convertView,
                    ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.BLACK);
                return view;
            }
        };

        spinnerAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        schoolSpinner.setAdapter(spinnerAdapter);
        schoolSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(
                            AdapterView<?> parent, View view,
                            int position, long id) {
                        schoolText =schoolSpinner.getSelectedItem().toString();
                        Log.i("school_text",schoolText);
                        // The position indexes schoolIds directly, since both lists are filled in
                        // one loop in the same order.
                        schoolId=String.valueOf(schoolIds.get(position));

                        TextView selectedText = (TextView) schoolSpinner.getSelectedView();
                        selectedText.setTextColor(Color.BLACK);
                        Log.i("sidValue",schoolId);

                    }

                    @Override
                    public void onNothingSelected(
                            AdapterView<?> parent) {
                    }
                });


        if (schoolId != null) {
            try {
                // Same id-to-position step as nationality: school id 3 becomes position 2, and the
                // text at that position is looked up again to find its index.
                int spinnerSchoolPosition = Integer.parseInt(schoolId) - 1; // Adjust for 0-based indexing
                String spinnerSchoolItem = spinnerAdapter.getItem(spinnerSchoolPosition);
                int position = spinnerAdapter.getPosition(spinnerSchoolItem);
                if (position != -1) {
                    schoolSpinner.setSelectionMade(position);
                } else {
                    Log.e("editSchool spinner", "Item not found for position: " + spinnerSchoolPosition);
                }
            } catch (NumberFormatException e) {
                Log.e("SidValue", "Invalid number format: " + schoolId, e);
            }
        }

        classSpinner.setOnTouchListener(new KeyboardHideTouchListener(this));


        // The adapter is given both this activity and classNames.
        classSpinner.setAdapter(new ClassSpinnerAdapter(this,this,classNames));

        SharedPreferences prefs4 = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        String languageToLoad4 = prefs4.getString("language", "en");
        classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The selected text is kept even for position 0. At position 0 classId is left as
                // it was, which is null if no grade was ever chosen.
                selectedClassText =classSpinner.getSelectedItem().toString();

                // The first entry is a hint, so class ids are offset by one
                if(position!=0)
                {
                    // Example: position 3 reads classIds.get(2).
                    classId=(classIds.get(position-1));


                    TextView selectedText = (TextView) classSpinner.getSelectedView();
                    selectedText.setTextColor(Color.BLACK);
                    Log.i("classidValue",classId);
                }


                Log.i("class_text VALUE", selectedClassText);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Looks up the same view that was already bound above and reassigns the field.
        jobTitleSpinner =(SearchablePicker) findViewById(R.id.jobTitlespinner);
        jobTitleSpinner.setTitle(this.getResources().getString(R.string.txt_select_job_title));
        jobTitleSpinner.setPositiveButton(this.getResources().getString(R.string.btn_txt_Close));
        SharedPreferences prefs9 = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        String languageToLoad9 = prefs9.getString("language", "en");
        // Chosen by language as for nationality. The job-title callback may still be adding to
        // this list when the adapter is built over it.
        ArrayList jobTitles = languageToLoad9.equalsIgnoreCase("en") ? jobTitleNamesEn : jobTitleNamesAr;

        // Initializing an ArrayAdapter

        jobTitleAdapter = new ArrayAdapter<String>(
                this,R.layout.spinner_item,jobTitles) {
            @Override
            public View getDropDownView(
                    int position, View convertView,
                    ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.BLACK);

                return view;
            }
        };

        jobTitleAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        jobTitleSpinner.setAdapter(jobTitleAdapter);

        jobTitleSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(
                            AdapterView<?> parent, View view,
                            int position, long id) {
                        jobTitleText =jobTitleSpinner.getSelectedItem().toString();
                        Log.i("jobLocValue",jobTitleText);
                        // The position maps into jobTitleIds because ids and names were appended
                        // together in one loop.
                        jobTitleId=String.valueOf(jobTitleIds.get(position));
                        TextView selectedText = (TextView) jobTitleSpinner.getSelectedView();
                        selectedText.setTextColor(Color.BLACK);
                        Log.i("I Value",jobTitleId);
                    }

                    @Override
                    public void onNothingSelected(
                            AdapterView<?> parent) {
                    }
                });

        if (jobTitleId != null) {
            try {
                // Job-title id 7 gives position 6; the text at position 6 is then looked up again
                // with getPosition.
                int spinnerJobTitlePosition = Integer.parseInt(jobTitleId) - 1; // Adjust for 0-based indexing
                String spinnerJobTitleItem = jobTitleAdapter.getItem(spinnerJobTitlePosition);
                int position = jobTitleAdapter.getPosition(spinnerJobTitleItem);
                if (position != -1) {
                    jobTitleSpinner.setSelectionMade(position);
                } else {
                    Log.e("JobTitleSpinner", "Item not found for position: " + spinnerJobTitlePosition);
                }
            } catch (NumberFormatException e) {
                Log.e("JobTitleSpinner", "Invalid number format: " + jobTitleId, e);
            }
        }

    }


    /**
     * Runs on every resume, so the countries lookup and the delayed profile load repeat each time
     * the screen returns to the foreground. Without a mobile or wifi connection nothing is loaded.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Uses the per-type network API for mobile and wifi. A null NetworkInfo leaves that state
        // null, and a null state matches none of the comparisons below.
        ConnectivityManager connectionManager = (ConnectivityManager) getBaseContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = connectionManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectionManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : null;
        NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : null;
        // Either network CONNECTED or CONNECTING is enough to load. Example: wifi CONNECTED with
        // mobile DISCONNECTED takes this branch, because it is checked before the disconnected
        // case.
        if (mobileState == NetworkInfo.State.CONNECTED
                || mobileState == NetworkInfo.State.CONNECTING
                || wifiState == NetworkInfo.State.CONNECTING
                || wifiState == NetworkInfo.State.CONNECTED) {


            // Countries arrive as [id, English name, Arabic name] entries and are appended to the
            // nationality lists, which the nationality adapter already wraps.
            countriesUrl = "https://api.registry.example/v1/registerservice/lookup/countries";

            VolleySingleton rq = VolleySingleton.getInstance(this);
            Map<String, String> params = new HashMap<String, String>();
            rq.read(new ApiRequest(countriesUrl, new Response.Listener() {
                public void onResponse(Object response) {
                    JSONObject jsonResponse = (JSONObject) response;
                    try {

                        JSONArray lookups = jsonResponse.getJSONArray("lookups");
                        for (int i=0;i<lookups.length();i++)
                        {
                            JSONArray entry = (JSONArray) lookups.get(i);

                            nationalityIds.add((Integer) ((int) entry.get(0)));
                            nationalityNamesEn.add((String) entry.get(1));
                            nationalityNamesAr.add((String) entry.get(2));


                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                public void onErrorResponse(VolleyError error) {
                    getResources();
                }
            }));



            // Captures the activity for the anonymous Runnable, where this refers to the Runnable.
            ProfileUpdateActivity activity=this;
            // Bound to the main looper, so the profile request starts 500 ms later on the UI
            // thread. Nothing orders it after the countries request or the lookups from onCreate.
            Handler handler1 = new Handler(Looper.getMainLooper());
            handler1.postDelayed(new Runnable() {
                @Override
                public void run() {

                    SharedPreferences prefs5 = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());

                    progressDialog = new ProgressDialog(activity);
                    String languageToLoad5 = prefs5.getString("language", "en");
                    String message_text_en = "please wait..";
                    String message_text_ar = "\u0623\u0631\u062c\u0648 \u0627\u0644\u0625\u0646\u062a\u0638\u0627\u0631..";
                    progressDialog.setMessage(languageToLoad5.compareToIgnoreCase("en")==0 ? message_text_en : message_text_ar);
                    progressDialog.setCancelable(false);
                    progressDialog.show();



                    // This request has no body, unlike the profile update in onCreate.
                    profileByFieldUrl = "https://api.registry.example/v1/registerservice/profile/getbyfield";

                    Log.i("GETPROFIEDATA_URL","https://api.registry.example/v1/registerservice/profile/getbyfield");

                    ApiRequest  rq = new ApiRequest(profileByFieldUrl, new Response.Listener() {
                        public void onResponse(Object response) {

                            JSONObject profileResponse = (JSONObject) response;
                            Log.i("PROFILEData Response", response.toString());
                            try {

                                // Every getX call below throws JSONException when its key is
                                // missing, and one catch covers the whole block. The first missing
                                // key therefore leaves every later field unfilled.
                                JSONObject userData = profileResponse.getJSONObject("resource");
                                // Joins title, first name, father name and surname with single
                                // spaces and leaves a trailing space.
                                fullNameInput.setText(userData.getString("title")+" "+userData.getString("firstName")+" "+userData.getString("fatherName")+" "+userData.getString("surname")+" ");
                                // Cleared first; it keeps this empty text if anything throws
                                // before the digest line sets it.
                                eidInput.setText("");
                                Log.i("geteduqua",userData.getString("qualifications").toString());

                                // Selects the certificate whose displayed text equals the English
                                // qualification name; findSpinnerPosition falls back to position 0
                                // when no item matches. Changing the selection fires the
                                // certificate listener, which sets qualificationId.
                                JSONObject qRObject = userData.getJSONObject("qualification");
                                certificateSpinner.setSelection(findSpinnerPosition(certificateSpinner,qRObject.getString("nameEn")));


                                // Same four-part join as the English name, using the Arabic
                                // fields.
                                fullNameArInput.setText(userData.getString("titleAr")+" "+userData.getString("firstNameAr")+" "+userData.getString("fatherNameAr")+" "+userData.getString("surnameAr")+" ");

                                genderInput.setText(userData.getString("gender"));
                                // Stored for the update body; gender is sent back exactly as
                                // received.
                                gender = userData.getString("gender");



                                JSONObject neighbourObject = userData.getJSONObject("neighbour");

                                JSONArray  areaObject = neighbourObject.getJSONArray("area");


                                // Uses the first area id minus one as the picker position, so area
                                // id 3 selects position 2 of the current area list.
                                areaSpinner.setSelection(areaObject.getInt(0)-1);


                                // The identity number is shown as the hex form of its MD5 digest.
                                // getBytes uses the platform default charset.
                                MessageDigest digest = MessageDigest.getInstance("MD5");
                                byte[] messageDigest = digest.digest(userData.getString("eid").getBytes());
                                // Signum 1 makes the 16 digest bytes a non-negative number.
                                BigInteger number = new BigInteger(1, messageDigest);
                                // toString(16) drops leading zeros, so a digest whose first byte
                                // is 0x0a begins with "a", and the text can be shorter than 32
                                // characters.
                                eidInput.setText(number.toString(16));


                                // replaceAll strips every non-digit, so "x123y" becomes "123" and
                                // a minus sign is removed too. The digits are then formatted as
                                // day/month/year.
                                dobInput.setText(convertTimeStampToDate(userData.getString("dateOfBirth").replaceAll("\\D+","")));
                                dateOfBirth = userData.getString("dateOfBirth").replaceAll("\\D+","");
                                mobileInput.setText(userData.getString("mobileNumber"));
                                emailInput.setText(userData.getString("email"));
                                // Selects position 1 when a nationality id has already been set by
                                // the listener, and position 0 otherwise.
                                nationalitySpinner.setSelectionMade(nationalityId!=null ? 1 : 0);


                                // knownLangs is a string that itself holds a JSON array of
                                // objects, so it is parsed a second time.
                                JSONArray knowLangsArray = new JSONArray(userData.getString("knownLangs"));

                                int i = 0;
                                String langs="";
                                while (i < knowLangsArray.length()) {
                                    JSONObject langObject = knowLangsArray.optJSONObject(i);
                                    // Each name is prefixed with " ,": languages A and B produce "
                                    // ,A ,B".
                                    langs = langs +" ,"+langObject.getString("nameEn");
                                    System.out.println(langs);
                                    i++;
                                }
                                languagesInput.setText(langs);

                                JSONArray prefActivitiesArray = new JSONArray(userData.getString("prefActivities"));
                                int j = 0;
                                while (j < prefActivitiesArray.length()) {
                                    JSONObject paObject = prefActivitiesArray.optJSONObject(j);
                                    // Ids are appended without clearing, so the list grows on
                                    // every load.
                                    selectedCheckIds.add(paObject.getString("id"));
                                    j++;
                                }

                                hobbiesInput.setText(userData.getString("hobbies"));

                                // The grade is selected by matching its text against the class
                                // spinner items.
                                classSpinner.setSelection(findSpinnerPosition(classSpinner,userData.getString("grade")));

                                JSONObject emergencyObject = userData.getJSONObject("emergencyContact");

                                emergencyNameInput.setText(emergencyObject.getString("emergencyPersonName"));
                                // Keeps characters 5 to 10 of the stored emergency mobile, six
                                // characters in all, so the stored value needs at least 11
                                // characters.
                                emergencyMobileInput.setText(emergencyObject.getString("emergencyPersonMobile").substring(5, 11));

                                // Selecting the residence by text fires its listener, which
                                // reloads and rebuilds the area picker for that location.
                                residenceSpinner.setSelection(findSpinnerPosition(residenceSpinner,userData.getString("residenceLocation")));



                                motherTongueSpinner.setSelection(findSpinnerPosition(motherTongueSpinner,userData.getString("motherTongue")));

                                workLocationSpinner.setSelection(findSpinnerPosition(workLocationSpinner,userData.getString("workLocation")));


                                // Only the true case is applied, by checking the radio group's
                                // second child and restoring the disability text. A false value
                                // leaves the radio group and differentlyAbled untouched.
                                if (userData.getBoolean("differentlyAbled"))
                                {

                                    RadioGroup radioGroup = (RadioGroup)findViewById(R.id.dissableRadioGroup);
                                    RadioButton radioButton = (RadioButton) radioGroup.getChildAt(1);
                                    radioButton.setChecked(true );
                                    disabilityInput.setText(userData.getString("differentlyAbledType"));
                                    differentlyAbled = true;
                                }


                                // Training choices are restored by text match, with position 0 as
                                // the fallback when nothing matches.
                                trainingLocationSpinner.setSelection(findSpinnerPosition(trainingLocationSpinner,userData.getString("trainingLocation")));
                                trainingLanguageSpinner.setSelection( findSpinnerPosition(trainingLanguageSpinner,userData.getString("trainingLanguage")));

                                trainingTimeSpinner.setSelection(findSpinnerPosition(trainingTimeSpinner,userData.getString("trainingTiming")));

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (NoSuchAlgorithmException e) {
                                e.printStackTrace();
                            }

                            // Reached after success or after a caught exception, so the dialog
                            // closes either way.
                            progressDialog.dismiss();
                        }
                    }, new Response.ErrorListener() {
                        public void onErrorResponse(VolleyError error) {
                        }
                    });

                    rq.retryPolicy = new DefaultPolicy(3600000,0);

                    VolleySingleton.getInstance(activity).read(rq);

                }
            }, 500);





            // The emergency prefix choices come from the R.array.title string array.
            emergencyPrefixSpinner.setOnTouchListener(new KeyboardHideTouchListener(this));
            emergencyPrefixSpinner.setAdapter(new FormEmergencyPrefixAdapter(this,this,getResources().getStringArray(R.array.title)));

            emergencyPrefixSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // The displayed prefix text becomes the start of the emergency mobile sent on
                    // update.
                    emergencyMobilePrefix = emergencyPrefixSpinner.getSelectedItem().toString();

                }


                public void onNothingSelected(AdapterView<?> parent) {
                }

            });

            // Finds the first item equal to the current prefix. If none matches, or the prefix is
            // null, the selection stays at 0.
            AdapterView prefixSpinner = emergencyPrefixSpinner;
            int selection = 0;
            String valueToSet =emergencyMobilePrefix;
            for(int i = 0; i< prefixSpinner.getCount();i++) {
                if(prefixSpinner.getItemAtPosition(i).equals(valueToSet)){
                    selection = i;
                    break;
                }

            }
            emergencyPrefixSpinner.setSelection(selection);




        } else if (mobileState == NetworkInfo.State.DISCONNECTED
                || wifiState == NetworkInfo.State.DISCONNECTED) {

            // Reached only when neither network is connected or connecting and at least one
            // reports DISCONNECTED. Other states, such as both infos being null, show nothing.
            Toast.makeText(this, getResources().getString(R.string.alert_network), Toast.LENGTH_LONG).show();
        }

    }




    /** The date of a timestamp in milliseconds as day/month/year. */
    static String convertTimeStampToDate(String millis) {
        // Locale.ENGLISH fixes the digit style, while the default time zone decides the calendar
        // day. Long.parseLong throws NumberFormatException on an empty or non-numeric string.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date(Long.parseLong(millis)));
    }

    /**
     * The generic validation error. Its OK button only closes the dialog, and the form keeps all
     * its input.
     */
    private void showErrorDialog() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(R.string.dialog_Error);
        dialogBuilder.setMessage(R.string.alert_message).setCancelable(false)
                .setPositiveButton(R.string.dialog_Ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }


    /**
     * Linear scan using equals on each item, returning the first match. Example: items [A, B, C]
     * with "B" give 1. No match, or an empty spinner, gives 0, which cannot be told apart from a
     * match on the first item.
     */
    static int findSpinnerPosition(Spinner spinner, String itemToFind){
        int count = spinner.getCount();
        for(int i = 0; i < count; i++){
            if (spinner.getItemAtPosition(i).equals(itemToFind)){
                return i;
            }
        }
        return 0;
    }


    private void setupAreaSpinner() {
        // Called after every loadAreas, so each residence change builds a new adapter over the
        // refilled area lists.
        areaSpinner.setTitle(this.getResources().getString(R.string.txt_select_area_title));
        areaSpinner.setPositiveButton(this.getResources().getString(R.string.btn_txt_Close));
        // Selects the English or Arabic area list by the language preference; loadAreas has
        // already sorted both in the matching order.
        ArrayList<String> areaNames = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString("language", "en").equalsIgnoreCase("en") ? areaNamesEn : areaNamesAr;

        areaAdapter = new ArrayAdapter<String>(
                this,R.layout.spinner_item,areaNames) {
            @Override
            public View getDropDownView(
                    int position, View convertView,
                    ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.BLACK);
                return view;
            }
        };
        areaAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        areaSpinner.setAdapter(areaAdapter);
        areaAdapter.notifyDataSetChanged();
        areaSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(
                            AdapterView<?> parent, View view,
                            int position, long id) {
                        // The position maps into areaIds because loadAreas appends the id and both
                        // names for each area in the same loop iteration.
                        neighbourId=String.valueOf(areaIds.get(position));
                    }

                    @Override
                    public void onNothingSelected(
                            AdapterView<?> parent) {
                    }
                });

        if (neighbourId != null) {
            try {
                // Neighbour id 4 gives position 3. The text there is looked up with getPosition,
                // which returns the first matching index.
                int spinnerAreaPosition = Integer.parseInt(neighbourId) - 1; // Adjust for 0-based indexing
                String spinnerAreaItem = areaAdapter.getItem(spinnerAreaPosition);
                int position = areaAdapter.getPosition(spinnerAreaItem);
                if (position != -1) {
                    areaSpinner.setSelectionMade(position);
                } else {
                    Log.e("Area Spinner", "Item not found for position: " + spinnerAreaPosition);
                }
            } catch (NumberFormatException e) {
                Log.e("Area Spinner", "Invalid number format: " + neighbourId, e);
            }
        }
    }


    // Fills the area lists from the neighbourhoods of the location at the given index
    private void loadAreas(Integer locationIndex) {
        // Given a residence position, which equals the index into lookupArray because the
        // residence lists were filled in lookup order.
        try {
            // Clearing happens first, so a failure further down leaves all three area lists empty
            // rather than holding the previous location's areas.
            areaNamesEn.clear();
            areaIds.clear();
            areaNamesAr.clear();
            // An out-of-range index, or a location without subLookup, throws JSONException and
            // lands in the catch with the lists already empty.
            subLookup = lookupArray.getJSONObject(locationIndex.intValue()).getJSONArray("subLookup");
            JSONObject locationObject = lookupArray.getJSONObject(locationIndex.intValue());
            // Lenient parsing lets Gson accept slightly malformed JSON while mapping the location
            // onto DataItem's id, nameEn, nameAr and subLookup fields.
            GsonBuilder builder = new GsonBuilder();
            builder.setLenient();
            // The location is parsed into DataItem so its neighbourhoods can be sorted as
            // objects. The raw subLookup array is only used for the length log above.
            DataItem location = builder.create().fromJson(locationObject.toString(), DataItem.class);
            Log.i("LOCATION Neiber Length", String.valueOf(subLookup.length()));
            // The area picker is hidden when the location has no neighbourhoods and shown
            // otherwise.
            if (!location.subLookup.isEmpty()) {
                areaSpinner.setVisibility(View.VISIBLE);
            } else {
                areaSpinner.setVisibility(View.GONE);
            }
            // In any language other than "en", areas are sorted by Arabic name; in "en", by
            // English name.
            if (PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en")
                    .compareToIgnoreCase("en") != 0) {
                // String.compareTo orders by UTF-16 code unit, not by locale collation. "Zeta"
                // sorts before "alpha" because uppercase letters have smaller codes.
                Collections.sort(location.subLookup, new Comparator<DataItem>() {
                    @Override
                    public int compare(DataItem first, DataItem second) {
                        return first.nameAr.compareTo(second.nameAr);
                    }
                });
            } else {
                Collections.sort(location.subLookup, new Comparator<DataItem>() {
                    @Override
                    public int compare(DataItem first, DataItem second) {
                        return first.nameEn.compareTo(second.nameEn);
                    }
                });
            }
            // Copies the sorted areas into three parallel lists so one position indexes the name
            // in either language and the id.
            for (int i = 0; i < location.subLookup.size(); i++) {
                DataItem area = location.subLookup.get(i);
                String nameEn = area.nameEn;
                int id = area.id;
                String nameAr = area.nameAr;
                areaNamesAr.add(nameAr);
                areaNamesEn.add(nameEn);
                areaIds.add(id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void setupTrainingLanguageSpinner() {
        // Chosen by the language preference when the lookup callback builds the spinner.
        ArrayList<String> trainingLanguageNames = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString("language", "en").compareToIgnoreCase("en") == 0 ? trainingLanguageNamesEn
                : trainingLanguageNamesAr;
        trainingLanguageSpinner.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_item, trainingLanguageNames) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                ((TextView) view).setTextColor(Color.BLACK);
                return view;
            }
        });
        trainingLanguageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the displayed name, so the update sends Arabic text when the screen is in
                // Arabic.
                trainingLanguage = trainingLanguageSpinner.getSelectedItem().toString();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    private void setupTrainingLocationSpinner() {
        ArrayList<String> trainingLocationNames = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString("language", "en").compareToIgnoreCase("en") == 0 ? trainingLocationNamesEn
                : trainingLocationNamesAr;
        // As with training language, the spinner is built only from the callback once all names
        // have been added.
        trainingLocationSpinner.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_item, trainingLocationNames) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                ((TextView) view).setTextColor(Color.BLACK);
                return view;
            }
        });
        trainingLocationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                trainingLocation = trainingLocationSpinner.getSelectedItem().toString();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    private void setupResidenceSpinner() {
        ArrayList<String> residenceNames = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString("language", "en").compareToIgnoreCase("en") == 0 ? residenceNamesEn : residenceNamesAr;
        residenceSpinner.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_item, residenceNames) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                ((TextView) view).setTextColor(Color.BLACK);
                return view;
            }
        });
        // The position is passed to loadAreas as a lookupArray index. loadAreas has to run before
        // setupAreaSpinner, or the new adapter would be built over the previous location's areas.
        residenceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                residenceLocation = residenceSpinner.getSelectedItem().toString();
                loadAreas(position);
                setupAreaSpinner();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    private void setupWorkLocationSpinner() {
        // Returning false hides the soft keyboard without consuming the touch, so the spinner
        // still opens normally.
        workLocationSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                return false;
            }
        });
        // Contains the same items as the residence list, but choosing a work location does not
        // change the area picker.
        ArrayList<String> workLocationNames = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString("language", "en").compareToIgnoreCase("en") == 0 ? workLocationNamesEn
                : workLocationNamesAr;
        workLocationSpinner.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_item, workLocationNames) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                ((TextView) view).setTextColor(Color.BLACK);
                return view;
            }
        });
        workLocationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                workLocation = workLocationSpinner.getSelectedItem().toString();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    private void setupCertificateSpinner() {
        ArrayList<String> certificateNames = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString("language", "en").compareToIgnoreCase("en") == 0 ? certificateNamesEn : certificateNamesAr;
        certificateSpinner.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_item, certificateNames) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                ((TextView) view).setTextColor(Color.BLACK);
                return view;
            }
        });
        certificateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: position 0 gives "1" and position 2 gives "3". The update sends this as
                // the single qualification id.
                qualificationId = String.valueOf(position + 1);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    private void setupMotherTongueSpinner() {
        ArrayList<String> motherTongueNames = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString("language", "en").compareToIgnoreCase("en") == 0 ? motherTongueNamesEn
                : motherTongueNamesAr;
        motherTongueSpinner.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_item, motherTongueNames) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                ((TextView) view).setTextColor(Color.BLACK);
                return view;
            }
        });
        motherTongueSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the displayed language name, which the update sends as motherTongue.
                motherTongue = motherTongueSpinner.getSelectedItem().toString();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    private void setupTrainingTimeSpinner() {
        ArrayList<String> trainingTimeNames = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString("language", "en").compareToIgnoreCase("en") == 0 ? trainingTimeNamesEn : trainingTimeNamesAr;
        trainingTimeSpinner.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_item, trainingTimeNames) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                ((TextView) view).setTextColor(Color.BLACK);
                return view;
            }
        });
        trainingTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the displayed timing text, which the update sends as trainingTiming.
                trainingTiming = trainingTimeSpinner.getSelectedItem().toString();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


}
