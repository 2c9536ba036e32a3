/*
 * Collects a user's basic details on one form. onCreate applies the stored "language" preference
 * (default "en") and inflates the layout. It then wires three spinners whose listeners keep the
 * text of the chosen item in selectedNationality, selectedSchool and selectedClass. The date of
 * birth comes from dateSet, which opens a DatePickerDialog with this activity as its listener, so
 * onDateSet writes the confirmed date into dobView. submitBtnClicked reads the text fields and
 * logs them.
 */
package o;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import ixvavik.adpmb.com.weareallpolice.R;

public class BasicInfoActivity extends BaseLanguageActivity implements DatePickerDialog.OnDateSetListener {

    private String label;
    private EditText fullNameEdit, eidEdit, mobileEdit, emailEdit, confirmEmailEdit;
    private TextView dobView;

    private int year, month, dayOfMonth;
    private String flag;
    Spinner nationalitySpinner, schoolSpinner, classSpinner;

    String selectedNationality;
    String selectedSchool;
    String selectedClass;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is set before setContentView so that strings in the inflated layout resolve
        // in the stored language; getLocaleHelper().applyLocale() is called as well once the
        // layout is in place.
        MainApplication.setLocale(this, PreferenceManager.getDefaultSharedPreferences(this).getString("language", "en"));
        setContentView(R.layout.activity_basic_info);
        Log.i("BASIC INFO", "BASIC INFO");
        flag = "false";

        getLocaleHelper().applyLocale();

        fullNameEdit = (EditText)findViewById(R.id.fullname);
        eidEdit = (EditText)findViewById(R.id.eid);
        mobileEdit = (EditText)findViewById(R.id.editmob);
        emailEdit = (EditText)findViewById(R.id.editemail);
        confirmEmailEdit = (EditText)findViewById(R.id.editcnfemail);
        dobView = (TextView)findViewById(R.id.editdob);




        nationalitySpinner = (Spinner)findViewById(R.id.editnationality);
        schoolSpinner = (Spinner)findViewById(R.id.editSchool);
        classSpinner = (Spinner)findViewById(R.id.editClass);
        // Each spinner listener stores the selected item's toString() text rather than its
        // position, so the kept value is whatever label the adapter shows; onNothingSelected
        // leaves any earlier value unchanged.
        nationalitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedNationality = nationalitySpinner.getSelectedItem().toString();
                Log.i("NATIONALITY VALUE",selectedNationality);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        schoolSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
               selectedSchool = schoolSpinner.getSelectedItem().toString();
                Log.i("SCHOOL VALUE",selectedSchool);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedClass = classSpinner.getSelectedItem().toString();
                Log.i("Class VALUE",selectedClass);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //Getting the current date
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so on a March date month holds 2, the same convention
        // DatePicker uses for its month argument.
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);


        SimpleDateFormat format_date = new SimpleDateFormat("dd/MM/yyyy");

    }

    /**
     * Takes the clicked view the way an XML onClick handler does, and logs the raw text of each
     * text field without trimming or validating it.
     */
    public void submitBtnClicked(View view){

        Log.i("FULL NAME VALUE", fullNameEdit.getText().toString());
        Log.i("EID VALUE",eidEdit.getText().toString());
        Log.i("DOB VALUE", dobView.getText().toString());
        Log.i("MOB VALUE",mobileEdit.getText().toString());
        Log.i("Email VALUE", emailEdit.getText().toString());
        Log.i("Cnf Email VALUE", confirmEmailEdit.getText().toString());

        // Submitting always ends in a NullPointerException.
        throw null;
    }





    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker reports a zero-based month, so one is added and 18 March 2013 is shown as "2013-3-18".
        dobView.setText(year +  "-" + (month + 1) + "-" + dayOfMonth);
    }
    /**
     * Passes this activity both as the context and as the OnDateSetListener, so the date the user
     * confirms is delivered to onDateSet; month argument 2 is zero-based.
     */
    public void dateSet(View view){
        new DatePickerDialog(this, this, 2013, 2, 18).show();
    }

}
