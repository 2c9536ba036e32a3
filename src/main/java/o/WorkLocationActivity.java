/*
 * Collects a residence location, a work location and a work text, then moves on to
 * RegisterActivity. The two spinner listeners store the current selections in fields, and the done
 * button checks those fields together with the text box. Only when all three hold real choices
 * does it start RegisterActivity. It passes along a "true" work flag and the incoming "message"
 * extra.
 */
package o;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import ixvavik.adpmb.com.weareallpolice.R;

public class WorkLocationActivity extends BaseCompatActivity {

    private Button doneButton;
    Spinner residenceSpinner, workSpinner;
    String workFlag, residenceLocation, workLocation;
    EditText workEditText;
    String message;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String lang = PreferenceManager.getDefaultSharedPreferences(this).getString("language", "en");
        MainApplication.setLocale(this, lang);

        setContentView(R.layout.activity_workand_location);
        // The starting intent must carry a "message" extra; it is logged at once and later
        // forwarded to RegisterActivity.
        message = getIntent().getExtras().getString("message");
        Log.i("***BASIC  VALUE****", message);
        getDelegate().installViewFactory();
        // Kept so the anonymous listeners can finish this activity and use it as the Intent's
        // context.
        final WorkLocationActivity activity = this;
        ((ImageView) findViewById(R.id.popclose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing the popup ends the activity without passing anything back.
                activity.finish();
            }
        });

        residenceSpinner = (Spinner) findViewById(R.id.spinlocres);
        workSpinner = (Spinner) findViewById(R.id.spinworkloc);
        residenceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                // Stores the chosen item's text, and the done check compares it with "Location of
                // residence", so choosing that entry counts as no choice.
                residenceLocation = (residenceSpinner.getSelectedItem()).toString();
                Log.i("RES LOC", residenceLocation);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        workSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                // Stored the same way; "Work Location" is the entry the done check treats as
                // unchosen.
                workLocation = (workSpinner.getSelectedItem()).toString();
                Log.i("WORK  LOC", workLocation);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        doneButton = (Button) findViewById(R.id.workdone);
        workEditText = (EditText) findViewById(R.id.editwork);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("Work  VALUE", workEditText.getText().toString());
                // Any of three cases blocks moving on: residence still "Location of residence",
                // empty work text, or work still "Work Location". The flag is then set to "false"
                // and the screen stays open with no message.
                if (residenceLocation.equals("Location of residence") || workEditText.getText().toString().equals("") || workLocation.equals("Work Location")) {
                    workFlag = "false";

                } else {

                      workFlag = "true";
                    Log.i("WORK FLAG", workFlag);
                    // The flag is sent as the string "true", not a boolean extra, so the receiver
                    // must read it with getStringExtra.
                    Intent intent = new Intent(activity, RegisterActivity.class);
                    intent.putExtra("WORKFLAG", workFlag);
                    intent.putExtra("message",message);
                    startActivity(intent);
                }
            }
        });

    }

}
