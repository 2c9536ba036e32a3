/*
 * Applies the stored "language" preference, defaulting to "en", before inflating the layout, then
 * hides the action bar. A close image finishes the activity.
 */
package o;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

public class PreferenceScreenActivity extends BaseCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is set before setContentView so the inflated views resolve their strings in
        // that language.
        MainApplication.setLocale(this, PreferenceManager.getDefaultSharedPreferences(this).getString("language", "en"));
        setContentView(ixvavik.adpmb.com.weareallpolice.R.layout.activity_prefernce_screen);
        getSupportActionBar().hide();
        final PreferenceScreenActivity preferenceScreenActivity = this;
        ((ImageView) findViewById(ixvavik.adpmb.com.weareallpolice.R.id.popclose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                preferenceScreenActivity.finish();
            }
        });
    }
}
