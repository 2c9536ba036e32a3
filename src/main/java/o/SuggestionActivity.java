/*
 * Suggestion screen: on creation it fills the contact fields from saved preferences and starts a
 * location lookup whose SuggestionResponseListener fills the English and Arabic name lists, each
 * starting with a hint, plus the id list and the spinner adapter. The submit button requires a
 * description and a non-hint location, turns Arabic-Indic digits into ASCII and posts cityId and
 * desc through SuggestionRequest. A 401 on either call goes to refreshToken, which stores the new
 * tokens and repeats the call named by its action string. The package's listeners read and dismiss
 * loadingDialog and submitDialog directly.
 */
package o;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import core.VolleySingleton;

public class SuggestionActivity extends Activity {
    /**
     * selectedLocation holds the spinner text of the last selection, hint included; selectedCityId
     * changes only on non-hint rows and is what submitSuggestion parses as cityId.
     */
    String description,selectedLocation,selectedCityId;
    Spinner locationSpinner;
    EditText descriptionInput;
    private Button submitButton;
    private EditText fullNameInput,emailInput,mobileInput;
    JSONArray locations ;
    private String   suggestionsUrl, suggestionToken , savedName , savedMobile,savedEmail,emiratesId,submitUrl;
    ProgressDialog loadingDialog,submitDialog;
    private String mobileTail ;

    /**
     * Both name lists start with a hint at index 0 and then follow the response order, while
     * locationIds has no hint, so spinner position p maps to locationIds.get(p - 1).
     */
    ArrayList<String> locationNamesEn = new ArrayList<String>();
    ArrayList<String> locationNamesAr = new ArrayList<String>();
    ArrayList<String> locationIds = new ArrayList<String>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggesions_page);

        savedName = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString("RNAME", "");
        savedEmail = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString("regEmail", "");
        savedMobile = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString("regMb", "");
        suggestionToken =  PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString("SUGTOKEN", "");

        emiratesId = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString("regEmiratesId", "");

        // loadingDialog must exist before loadLocations, which shows it at once; being
        // non-cancelable, it stays up until a response or error handler dismisses it.
        loadingDialog = new ProgressDialog(SuggestionActivity.this);
        // Any saved language other than a case-insensitive match for "en" picks the non-English
        // text; the same test chooses texts throughout this class.
        loadingDialog.setTitle(PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString("language", "en").compareToIgnoreCase("en") == 0 ? "Please Wait.." : "\u0643\u0644\u0646\u0640\u0640\u0627 \u0634\u0631\u0637\u0640\u0629");
        loadingDialog.setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString("language", "en").compareToIgnoreCase("en") == 0 ? "Loading..." : "جاري التحميل");
        loadingDialog.setCancelable(false);

        loadLocations();

        // last nine characters of the mobile number, or all of it when shorter
        mobileTail = savedMobile.substring(Math.max(0, savedMobile.length() - 9));
        Log.i("mbfinal",mobileTail);
        String savedEmiratesId = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString("regEmiratesId", "");

        fullNameInput = (EditText) findViewById(R.id.edittext_fullname);
        emailInput = (EditText) findViewById(R.id.edittext_email);
        mobileInput = (EditText) findViewById(R.id.edittext_confirm_mobilenumber);
        descriptionInput = (EditText) findViewById(R.id.suggesionDesc);

        descriptionInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // A raw plain-text input type without the multi-line flag lets the keyboard offer the Done
        // action set above.
        descriptionInput.setRawInputType(InputType.TYPE_CLASS_TEXT);

        String langtype =PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString("language", "en");
        if(langtype.compareToIgnoreCase("en") != 0) {
            descriptionInput.setTextDirection(View.TEXT_DIRECTION_RTL);
        }
        //set fileds values
        if (savedName != null) {fullNameInput.setText(savedName);}
        if (savedEmail != null) {emailInput.setText(savedEmail);}
        if (savedMobile != null) {mobileInput.setText(savedMobile);}

        // Shown by submitSuggestion and dismissed by SuggestionSubmitErrorListener and
        // ErrorDialogClickListener.
        submitDialog = new ProgressDialog(SuggestionActivity.this);
        submitDialog.setTitle(PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString("language", "en").compareToIgnoreCase("en") == 0 ? "Please Wait.." : "\u0643\u0644\u0646\u0640\u0640\u0627 \u0634\u0631\u0637\u0640\u0629");
        submitDialog.setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString("language", "en").compareToIgnoreCase("en") == 0 ? "Submitting..." : "ارسال");
        submitDialog.setCancelable(false);

        locationSpinner = (Spinner) findViewById(R.id.editLocation);
        locationSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the keyboard left open by the description field; returning false leaves
                // the touch unconsumed so the spinner still opens its dropdown.
                InputMethodManager imm = (InputMethodManager)getApplicationContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(descriptionInput.getWindowToken(), 0);
                return false ;
            }
        });
        locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedLocation = locationSpinner.getSelectedItem().toString();
                Log.i("RES LOC",selectedLocation);
                // Position 0 is the hint row: selectedLocation still takes its text, which the
                // submit check rejects, and selectedCityId keeps its earlier value.
                if(position ==0){
                }else {
                    // Subtract one because locationIds has no hint entry: position 3 picks
                    // locationIds.get(2), the third location in the response.
                    selectedCityId = locationIds.get(position-1);
                    // getSelectedView is the closed spinner's row; the adapter sets colors only on
                    // its dropdown rows.
                    TextView tv = (TextView)locationSpinner.getSelectedView();
                    tv.setTextColor(Color.BLACK);
                    Log.i("I Value",selectedCityId);

                }
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        submitButton = (Button) findViewById(R.id.btnSbumit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                description = descriptionInput.getText().toString().trim();

                // Three checks in order: an empty description, no selection yet, and the hint text
                // for the current language; each one shows the fill-in error.
                if(description.equals("")||  description == null ||description.isEmpty()){
                    showFillMessageError();
                }else if (selectedLocation != null && !selectedLocation.equals("")) { // not the first item
                    // English compares with the literal "Location", other languages with the same
                    // Arabic hint literal that SuggestionResponseListener adds.
                    if(PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                            .getString("language", "en").compareToIgnoreCase("en") == 0 ? selectedLocation.equals("Location") : selectedLocation.equals("الموقع")){
                        showFillMessageError();
                    }else {

                        // replace all arabic numbers in text fields
                        String normalizedDescription = description.replace("٠","0").replace("١","1").replace("٢","2")
                                .replace("٣","3").replace("٤","4").replace("٥","5").replace("٦","6").replace("٧","7")
                                .replace("٨","8").replace("٩","9");
                        // Example: "road ١٢" is sent as "road 12"; characters other than the ten
                        // Arabic-Indic digits pass through unchanged.
                        submitSuggestion(normalizedDescription);
                    }
                } else {
                    showFillMessageError();
                }
            }
        });
    }

    private void loadLocations() {
        loadingDialog.show();
        suggestionsUrl = "https://api.backend.example/v1/registerservice/suggestion";
        Log.i("AUH_URL",suggestionsUrl);

        LocationRequest stringRequest = new LocationRequest(SuggestionActivity.this,suggestionsUrl,new SuggestionResponseListener(this) , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // The dialog is closed first, so every branch starts from a closed dialog,
                // including a refresh retry whose loadLocations shows it again.
                Log.i("@@ERROR",String.valueOf(error));
                loadingDialog.dismiss();

                if (error.networkResponse != null) {
                    int responseCode = error.networkResponse.statusCode;
                    Log.i("ERROR code ", String.valueOf(responseCode));
                    if (responseCode == 401) {
                        // The empty description is not used by this action; after a successful
                        // refresh, refreshToken calls loadLocations again, and the new request
                        // reads the stored ATOKEN.
                        refreshToken("getAUhlocationLookup","");

                    } else if (responseCode == 402) {
                        // A 402 passes null for RID, RNAME and ATOKEN to SessionUtils.save and
                        // opens LoginActivity; this activity is not finished.
                        SessionUtils.save("RID", null, getApplicationContext());
                        SessionUtils.save("RNAME", null, getApplicationContext());
                        SessionUtils.save("ATOKEN", null, getApplicationContext());
                        Intent myIntent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(myIntent);
                    } else if(responseCode == 500) {
                        showConnectionError();
                    } else {
                        showConnectionError();
                    }

                } else {
                    // A missing networkResponse covers failures with no HTTP status, such as a
                    // timeout or no connection.
                    showConnectionError();
                }
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1));
        VolleySingleton.getInstance(SuggestionActivity.this).read(stringRequest);
    }



    /**
     * Non-cancelable error dialog in the saved language; its OK handler is empty, so pressing it
     * only closes the dialog and leaves the screen open.
     */
    public void showConnectionError(){
        AlertDialog.Builder builder = new AlertDialog.Builder(SuggestionActivity.this);
        builder.setTitle(R.string.dialog_Error);
        builder.setMessage(PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString("language", "en").compareToIgnoreCase("en") == 0 ? "Connection problem, Please try later!" : "\u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u064a\u0631\u062c\u0649\u060c \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u064d\u0627\u064b" )
                .setCancelable(false)
                .setPositiveButton(PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                        .getString("language", "en").compareToIgnoreCase("en") == 0 ? "OK" : "موافق", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }


    /**
     * Same dialog shape, but its title, message and button text come from resources instead of the
     * language preference.
     */
    public void showFillMessageError(){
        AlertDialog.Builder builder = new AlertDialog.Builder(SuggestionActivity.this);
        builder.setTitle(R.string.dialog_Error);
        builder.setMessage(R.string.alert_messageFill)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_Ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * action names what to repeat after a successful refresh: "submitSugesstion" resends
     * description and "getAUhlocationLookup" reloads the locations; the match ignores case.
     */
    public void  refreshToken(final String action ,final String description) {
        // Both tokens default to null when absent and are passed to SuggestionRefreshRequest,
        // which keeps these values for its headers.
        String authToken = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString("ATOKEN", null);

        String refreshToken = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString("refreshToken", null);

        final String refreshUrl = "https://api.backend.example/v1/registerservice/refresh";
        SuggestionRefreshRequest jsonObjectRequest = new SuggestionRefreshRequest(SuggestionActivity.this, refreshUrl,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object r) {

                        // A StringRequest delivers the body as a String, hence the cast.
                        String response = (String) r;
                        try {
                            JSONObject obj = new JSONObject(response);
                            // A missing "success" key takes the else branch instead of throwing; a
                            // non-boolean value throws into the catch.
                            if ((obj.has("success")) && obj.getBoolean("success")) {
                                // A missing authToken throws before anything is saved; a missing
                                // refreshToken throws after ATOKEN is already saved.
                                JSONObject respObj = obj.getJSONObject("data");
                                // Tokens are saved before the retry because SuggestionRequest and
                                // LocationRequest read ATOKEN from preferences in getHeaders(), not
                                // when built.
                                SessionUtils.save("ATOKEN", respObj.getString("authToken"), getApplicationContext());
                                SessionUtils.save("refreshToken", respObj.getString("refreshToken"), getApplicationContext());

                                // "submitSugesstion" must match SuggestionSubmitErrorListener; an unknown
                                // action only stores the tokens.
                                if(action.equalsIgnoreCase("submitSugesstion")){
                                    submitSuggestion(description);
                                    return;
                                }

                                if(action.equalsIgnoreCase("getAUhlocationLookup")){
                                    loadLocations();
                                }


                            }   else {

                                // Only errorCode "402" logs out; a missing errorCode throws and,
                                // like the other JSON errors, shows the connection error.
                                if (obj.getString("errorCode").equals("402")) {
                                    SessionUtils.save("RID", null, getApplicationContext());
                                    SessionUtils.save("RNAME", null, getApplicationContext());
                                    SessionUtils.save("ATOKEN", null, getApplicationContext());
                                    Intent myIntent = new Intent(getApplicationContext(), LoginActivity.class);
                                    startActivity(myIntent);
                                }
                            }
                        } catch (JSONException e) {
                            // A JSON error leaves the session as it is and only shows the
                            // connection error; the original request is not repeated.
                            showConnectionError();
                        }
                    }
                }, new Response.ErrorListener() {
            // Unlike the lookup handler, this handler logs out on 402, on 500 and when there is no
            // response at all; any other status code is only logged and no dialog is shown.
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error.networkResponse != null) {
                    int responseCode = error.networkResponse.statusCode;
                    Log.i("ERROR code ", String.valueOf(responseCode));

                    if (responseCode == 402) {
                        SessionUtils.save("RID", null, getApplicationContext());
                        SessionUtils.save("RNAME", null, getApplicationContext());
                        SessionUtils.save("ATOKEN", null, getApplicationContext());
                        Intent myIntent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(myIntent);
                    } else if (responseCode == 500) {
                        SessionUtils.save("RID", null, getApplicationContext());
                        SessionUtils.save("RNAME", null, getApplicationContext());
                        SessionUtils.save("ATOKEN", null, getApplicationContext());
                        Intent myIntent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(myIntent);
                    }

                } else {
                    SessionUtils.save("RID", null, getApplicationContext());
                    SessionUtils.save("RNAME", null, getApplicationContext());
                    SessionUtils.save("ATOKEN", null, getApplicationContext());
                    Intent myIntent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(myIntent);
                }
            }
        }, refreshToken, authToken);

        VolleySingleton.getInstance(getApplicationContext()).read(jsonObjectRequest);
    }

    public void goBack(View view) {
        finish();
    }

    /**
     * description is the already normalized text; it is also handed to SuggestionSubmitErrorListener so a
     * refresh after 401 resends the same text.
     */
    private void submitSuggestion(String description) {
        submitDialog.show();
        submitUrl =  "https://api.backend.example/v1/registerservice/suggestion";
        JSONObject params = new JSONObject();
        try {
            // selectedCityId holds the idCode text of the chosen row and is sent as a JSON number,
            // so "12" gives {"cityId":12,"desc":"..."}.
            params.put("cityId", Integer.parseInt(selectedCityId));
            params.put("desc", description);
            Log.i("@@@ SUGGESN INPUT@@@@",params.toString());
        } catch (JSONException e) {
        }
        Log.i("REG DATA",params.toString());
        SuggestionRequest jsonObjectRequest = new SuggestionRequest(SuggestionActivity.this,submitUrl,params, new SuggestionSubmitListener(SuggestionActivity.this) , new SuggestionSubmitErrorListener(SuggestionActivity.this,description));
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1));
        VolleySingleton.getInstance(SuggestionActivity.this).read(jsonObjectRequest);
    }

}
