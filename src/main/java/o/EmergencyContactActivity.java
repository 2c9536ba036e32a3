/*
 * Screen with a single close button. On creation it reads the "language" preference from the
 * default shared preferences, falling back to "en", and applies it. It then inflates the layout,
 * loads the locale helper, and wires the close image to finish the activity.
 */
package o;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import ixvavik.adpmb.com.weareallpolice.R;

public class EmergencyContactActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String language = prefs.getString("language", "en");
        // setLocale is called before setContentView, so the layout is inflated after the chosen
        // language has been applied.
        MainApplication.setLocale(this,language);

        setContentView(R.layout.activity_emergency_contact);
        LocaleHelper helper = getLocaleHelper();
        helper.load();

        ImageView close = (ImageView) findViewById(R.id.popclose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EmergencyContactActivity.this.finish();
            }
        });
    }
}
