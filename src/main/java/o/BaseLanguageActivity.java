/*
 * Keeps the app language as either English or Arabic, driven by the "language" entry in the
 * default shared preferences. onCreate applies the stored choice before subclasses inflate their
 * layouts, so subclasses must call super.onCreate first. changeLanguage and changeLanguageLogin
 * flip the choice and recreate the activity so that onCreate applies it again. showConnectionError
 * and goBack are shared screen helpers for subclasses.
 */
package o;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import java.util.Locale;

import ixvavik.adpmb.com.weareallpolice.R;

public class BaseLanguageActivity  extends CompatBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // A missing entry counts as "en". Only a case-insensitive "en" selects English, so "ar" or
        // any unexpected value falls through to Arabic.
        String lang=PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en");
        if(lang.equalsIgnoreCase("en"))
        {
            Log.i("BaseActivity","Language: English");

            // Saves the normalised code through SessionUtils, so an unexpected stored value such
            // as "fr" is saved as "ar" in the other branch.
            SessionUtils.saveString("language", "en", getApplicationContext());
            Locale locale = new Locale("en");
            // Setting the JVM default affects locale-sensitive formatting throughout the process,
            // not only this activity's resources.
            Locale.setDefault(locale);
            Configuration config = getResources().getConfiguration();
            config.setLocale(locale);
            createConfigurationContext(config);
            // Applies the locale to this activity's existing Resources, so strings looked up
            // afterwards, including those in layouts inflated by subclasses, resolve in the chosen
            // language.
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        }
        else
        {
            Log.i("BaseActivity","Language: Arabic");

            SessionUtils.saveString("language", "ar", getApplicationContext());
            Locale locale = new Locale("ar");
            Locale.setDefault(locale);
            Configuration config = getResources().getConfiguration();
            config.setLocale(locale);
            createConfigurationContext(config);
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        }
    }

    /**
     * Toggles the language: "en" becomes "ar" and any other value becomes "en", so a stored "AR"
     * switches to English. The View parameter fits the android:onClick handler signature and is
     * not used.
     */
    public void changeLanguage(View view) {
        String lang=PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en");
        if(lang.compareToIgnoreCase("en")==0)
        {
            Log.i("BaseActivity","Language: Arabic");

            SessionUtils.saveString("language", "ar", getApplicationContext());
            Locale locale = new Locale("ar");
            Locale.setDefault(locale);
            Configuration config = getResources().getConfiguration();
            config.setLocale(locale);
            createConfigurationContext(config);
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        }
        else
        {

            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = getResources().getConfiguration();
            config.setLocale(locale);
            createConfigurationContext(config);
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            Log.i("BaseActivity", "Language: English");
            SessionUtils.saveString("language", "en", getApplicationContext());
        }
        // Recreating reruns onCreate, which reads the stored preference again and rebuilds the
        // views with the new strings.
        recreate();

    }

    /**
     * Uses the same toggle as changeLanguage, but it starts ReportActivity after switching and
     * then also recreates this activity.
     */
    public void changeLanguageLogin(View view)
    {
        String lang=PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en");
        if(lang.compareToIgnoreCase("en")==0)
        {
            Log.i("BaseActivity","Language: Arabic");

            SessionUtils.saveString("language", "ar", getApplicationContext());
            Locale locale = new Locale("ar");
            Locale.setDefault(locale);
            Configuration config = getResources().getConfiguration();
            config.setLocale(locale);
            createConfigurationContext(config);
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());

            // ReportActivity is started after the locale change, so it inflates in the new
            // language.
            Intent reportintent= new Intent(getApplicationContext(),ReportActivity.class);
            startActivity(reportintent);
        }
        else
        {

            Log.i("BaseActivity", "Language: English");
            SessionUtils.saveString("language", "en", getApplicationContext());

            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = getResources().getConfiguration();
            config.setLocale(locale);
            createConfigurationContext(config);
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            Intent reportintent= new Intent(getApplicationContext(),ReportActivity.class);
            startActivity(reportintent);
        }
        recreate();
    }


    /**
     * Has the onClick handler signature and ignores the View; it only closes the current screen.
     */
    public void goBack(View view)
    {
        finish();
    }

    public void showConnectionError()
    {
        // The dialog text is picked from the stored language at call time rather than from
        // resources: "en" gives English, and any other value gives the escaped alternative.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_Error);
        builder.setMessage((PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0) ? "Connection problem, Please try later!" : "\u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u064a\u0631\u062c\u0649\u060c \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u064d\u0627\u064b")
                .setCancelable(false)
                .setPositiveButton((PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0) ? "OK" : "موافق", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
        return;
    }

}
