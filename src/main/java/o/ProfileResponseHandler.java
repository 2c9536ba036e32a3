/*
 * Volley success listener that fills the profile update form from the server's profile JSON. It
 * parses the string reply, takes the first item of data.content, and copies text, dates, checkbox
 * ticks and spinner positions into ProfileUpdateActivity's views and fields. Job title and country
 * are picked later by Runnables posted to the main looper after one second.
 * ProfileUpdateActivity$47 is posted the same way after three seconds. The progress dialog is
 * dismissed on success, when success is false, and when a JSONException is thrown.
 */
package o;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;
import com.android.volley.Response;

public final class ProfileResponseHandler implements Response.Listener {
    private ProfileUpdateActivity profileActivity;

    public ProfileResponseHandler(ProfileUpdateActivity profileUpdateActivity) {
        this.profileActivity = profileUpdateActivity;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        // The request delivers the body as a String, which is parsed here.
        String str = (String) obj;
        try {
            JSONObject response = new JSONObject(str);
            // "data" is read before success is checked, so a reply with no data object goes to the
            // JSONException branch even when success is false.
            JSONObject data = response.getJSONObject("data");
            Log.i("PROFILE DATA", str);
            if (response.getBoolean("success")) {
                // Only the first profile is used. An empty content array makes JSONArray.get throw
                // JSONException.
                JSONObject profile = (JSONObject) data.getJSONArray("content").get(0);
                this.profileActivity.nameText.setText(profile.getString("name"));
                // getString throws when nameAr is absent. An empty value leaves the Arabic name
                // view as it was.
                if (!profile.getString("nameAr").isEmpty()) {
                    this.profileActivity.arabicNameText.setText(profile.getString("nameAr"));
                }
                this.profileActivity.nationalNoText.setText(profile.getString("nationalNo"));
                String birthDateRaw = profile.optString("birthDate");
                int length = birthDateRaw.length();
                int i = 0;
                // Only format the birth date when it contains something besides whitespace
                while (i < length) {
                    int codePointAt = birthDateRaw.codePointAt(i);
                    if (Character.isWhitespace(codePointAt)) {
                        i += Character.charCount(codePointAt);
                    } else {
                        if (!profile.optString("birthDate").isEmpty()) {
                            // birthDate is read as epoch milliseconds. For example, "0" formats as
                            // 01/01/1970 in a UTC time zone. Locale.ENGLISH keeps the digits
                            // ASCII.
                            String format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date(Long.parseLong(profile.optString("birthDate"))));
                            this.profileActivity.formattedBirthDate = format;
                            this.profileActivity.birthDateText.setText(format);
                        }
                        // The loop stops at the first non-whitespace code point, so the date is
                        // formatted at most once.
                        break;
                    }
                }
                Log.i("@@@MB NUMBER", profile.getString("mobileNo"));
                this.profileActivity.mobileNoText.setText(profile.getString("mobileNo"));
                this.profileActivity.emailText.setText(profile.getString("email"));
                // JobTitleSelector gets the whole profile and reads jobTitleId from it when it
                // runs after 1000 ms.
                new Handler(Looper.getMainLooper()).postDelayed(new JobTitleSelector(this.profileActivity, profile), 1000);
                this.profileActivity.hobbiesText.setText(profile.optString("hobbies"));
                this.profileActivity.knownLanguagesText.setText(profile.optString("knownLangs"));
                JSONArray prefActivities = profile.optJSONArray("prefActivities");
                if (prefActivities != null) {
                    // Each entry's "id" overwrites preferredActivityId, so after the loop it holds
                    // the last entry's id. Ids "1" to "4" tick the matching box, and any other id
                    // ticks nothing. Boxes are only ever checked here, never unchecked.
                    for (int i2 = 0; i2 < prefActivities.length(); i2++) {
                        JSONObject activityJson = prefActivities.getJSONObject(i2);
                        this.profileActivity.preferredActivityId = activityJson.getString("id");
                        if (this.profileActivity.preferredActivityId.equals("1")) {
                            this.profileActivity.activityCheckBox1.setChecked(true);
                        } else if (this.profileActivity.preferredActivityId.equals("2")) {
                            this.profileActivity.activityCheckBox2.setChecked(true);
                        } else if (this.profileActivity.preferredActivityId.equals("3")) {
                            this.profileActivity.activityCheckBox3.setChecked(true);
                        } else if (this.profileActivity.preferredActivityId.equals("4")) {
                            this.profileActivity.activityCheckBox4.setChecked(true);
                        }
                    }
                }
                this.profileActivity.emergencyNameText.setText(profile.optString("emergencyPersonName"));
                Log.i("@@EMERGENCY NUMBER", profile.optString("emergencyPersonMobile"));
                // Stored as a two-character prefix followed by the number; e.g. "501234567" gives
                // prefix "50" and text "1234567". Everything after the prefix is shown.
                if (profile.optString("emergencyPersonMobile").length() >= 2) {
                    this.profileActivity.emergencyMobileText.setText(profile.optString("emergencyPersonMobile").substring(2));
                    this.profileActivity.emergencyMobilePrefix = profile.optString("emergencyPersonMobile").substring(0, 2);
                }
                // This runs even when the reply set no prefix, and then it uses whatever
                // emergencyMobilePrefix already held.
                this.profileActivity.emergencyPrefixSpinner.setSelection(ProfileUpdateActivity.findSpinnerPosition(this.profileActivity.emergencyPrefixSpinner, this.profileActivity.emergencyMobilePrefix));
                JSONObject motherTongue = profile.optJSONObject("motherTongue");
                if (motherTongue != null) {
                    this.profileActivity.motherTongueId = motherTongue.getString("id");
                    // The id is used directly as the spinner position. For example, id "3" selects
                    // position 3, the fourth row. The same rule holds for qualification, work
                    // location, grade, residence and the training spinners below.
                    this.profileActivity.motherTongueSpinner.setSelection(Integer.parseInt(this.profileActivity.motherTongueId));
                }
                JSONArray qualifications = profile.optJSONArray("qualifications");
                // Only the first qualification is shown, and an empty array leaves the spinner
                // alone.
                if (qualifications != null && qualifications.length() > 0) {
                    JSONObject qualification = (JSONObject) qualifications.get(0);
                    this.profileActivity.qualificationId = qualification.getString("id");
                    Log.i("@@@CERT  ID ", this.profileActivity.qualificationId);
                    this.profileActivity.qualificationSpinner.setSelection(Integer.parseInt(this.profileActivity.qualificationId));
                }
                JSONObject workLocation = profile.optJSONObject("workLocation");
                if (workLocation != null) {
                    this.profileActivity.workLocationId = workLocation.getString("id");
                    Log.i("@@@WORKID ID ", this.profileActivity.workLocationId);
                    this.profileActivity.workLocationSpinner.setSelection(Integer.parseInt(this.profileActivity.workLocationId));
                }
                // ProfileUpdateActivity$47 gets the profile and runs 3000 ms later, after the
                // one-second Runnables.
                new Handler(Looper.getMainLooper()).postDelayed(new ProfileUpdateActivity$47(this.profileActivity, profile), 3000);
                this.profileActivity.schoolId = profile.optString("schoolId");
                Log.i("@@@schoolId", profile.optString("schoolId"));
                // Same lookup as in JobTitleSelector, but it runs right away instead of being
                // posted. For example, schoolIds [3, 8] with schoolId "8" selects position 1.
                if (!this.profileActivity.schoolId.isEmpty()) {
                    int schoolIdNumber = Integer.parseInt(profile.optString("schoolId"));
                    Log.i("@SIDS ", this.profileActivity.schoolIds.toString());
                    Integer index = Integer.valueOf(this.profileActivity.schoolIds.indexOf(Integer.valueOf(schoolIdNumber)));
                    Log.i("@index ", String.valueOf(index));
                    if (index.intValue() == -1 || index.intValue() >= this.profileActivity.schoolIds.size()) {
                        Log.e("@indexError", "Value " + schoolIdNumber + " not found in the list.");
                    } else {
                        this.profileActivity.schoolSpinner.setSelectionMade(index.intValue());
                    }
                }
                this.profileActivity.grade = profile.optString("grade");
                // The raw epoch string is kept here, separately from formattedBirthDate.
                this.profileActivity.birthDate = profile.optString("birthDate");
                Log.i("@@@birthDate", profile.optString("birthDate"));
                Log.i("@@@grade", profile.optString("grade"));
                if (!this.profileActivity.grade.isEmpty()) {
                    this.profileActivity.gradeSpinner.setSelection(Integer.parseInt(this.profileActivity.grade));
                }
                // Unlike the optString reads above, getString throws when birthDate is absent. A
                // non-empty date hides school and grade only when isSchoolAge is false and
                // otherwise leaves their visibility as it was. An empty date shows both.
                if (!profile.getString("birthDate").isEmpty()) {
                    if (!ProfileUpdateActivity.isSchoolAge(Long.parseLong(profile.getString("birthDate")))) {
                        this.profileActivity.schoolSpinner.setVisibility(View.GONE);
                        this.profileActivity.gradeSpinner.setVisibility(View.GONE);
                    }
                } else {
                    this.profileActivity.schoolSpinner.setVisibility(View.VISIBLE);
                    this.profileActivity.gradeSpinner.setVisibility(View.VISIBLE);
                }
                if (!profile.optString("parentMobileNo").isEmpty()) {
                    this.profileActivity.parentPhoneText.setVisibility(View.VISIBLE);
                    // The label and the number are joined with "%s%s", with no separator added.
                    this.profileActivity.parentPhoneText.setText(String.format("%s%s", this.profileActivity.getResources().getString(R.string.txt_parent_phone), profile.optString("parentMobileNo")));
                }
                if (!profile.optString("parentName").isEmpty()) {
                    this.profileActivity.parentNameText.setVisibility(View.VISIBLE);
                    this.profileActivity.parentNameText.setText(String.format("%s%s", this.profileActivity.getResources().getString(R.string.txt_parent_Name), profile.optString("parentName")));
                }
                // Any gender value other than "M" shows the female text.
                if (profile.getString("gender").equals("M")) {
                    this.profileActivity.genderText.setText(this.profileActivity.getResources().getString(R.string.txt_male));
                } else {
                    this.profileActivity.genderText.setText(this.profileActivity.getResources().getString(R.string.txt_fmale));
                }
                // getBoolean throws when differentlyAbled is absent. The result is stored in
                // isDifferentlyAbled, and the radio group is checked to match.
                if (profile.getBoolean("differentlyAbled")) {
                    this.profileActivity.disabilityTypeText.setVisibility(View.VISIBLE);
                    this.profileActivity.disabilityTypeText.setText(profile.getString("differentlyAbledType"));
                    this.profileActivity.isDifferentlyAbled = true;
                    this.profileActivity.disabilityRadioGroup.check(R.id.dissableYES);
                } else {
                    this.profileActivity.isDifferentlyAbled = false;
                    this.profileActivity.disabilityRadioGroup.check(R.id.dissableNo);
                    this.profileActivity.disabilityTypeText.setVisibility(View.GONE);
                }
                JSONObject country = profile.optJSONObject("countryId");
                // country may be null here. CountrySelector skips a null object when it runs after
                // 1000 ms.
                new Handler(Looper.getMainLooper()).postDelayed(new CountrySelector(this.profileActivity, country), 1000);
                JSONObject residenceLocation = profile.optJSONObject("residenceLocation");
                if (residenceLocation != null) {
                    this.profileActivity.residenceLocationId = residenceLocation.getString("id");
                    Log.i("@@@reLocation ID ", this.profileActivity.residenceLocationId);
                    this.profileActivity.residenceLocationSpinner.setSelection(Integer.parseInt(this.profileActivity.residenceLocationId));
                    // jobTitle is read only when residenceLocation exists. If that key is absent,
                    // getString throws JSONException, and the remaining fields are skipped.
                    Log.i("jobTitle ", profile.getString("jobTitle"));
                }
                JSONObject trainingLocation = profile.optJSONObject("trainingLocation");
                if (trainingLocation != null) {
                    this.profileActivity.trainingLocationId = trainingLocation.getString("id");
                    this.profileActivity.trainingLocationSpinner.setSelection(Integer.parseInt(this.profileActivity.trainingLocationId));
                }
                JSONObject trainingLanguage = profile.optJSONObject("trainingLanguage");
                if (trainingLanguage != null) {
                    this.profileActivity.trainingLanguageId = trainingLanguage.getString("id");
                    this.profileActivity.trainingLanguageSpinner.setSelection(Integer.parseInt(this.profileActivity.trainingLanguageId));
                }
                JSONObject trainingTiming = profile.optJSONObject("trainingTiming");
                if (trainingTiming != null) {
                    this.profileActivity.trainingTimingId = trainingTiming.getString("id");
                    this.profileActivity.trainingTimingSpinner.setSelection(Integer.parseInt(this.profileActivity.trainingTimingId));
                }
                // The return keeps the dismiss below for the case where success is false.
                this.profileActivity.progressDialog.dismiss();
                return;
            }
            // When success is false, the form is left untouched apart from closing the dialog.
            this.profileActivity.progressDialog.dismiss();
        } catch (JSONException e) {
            // Fields set before the exception keep their values, and Runnables already posted
            // still run.
            Log.i("JSON EXCEPTION", e.toString());
            this.profileActivity.progressDialog.dismiss();
        }
    }
}
