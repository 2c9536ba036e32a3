package o;

import android.preference.PreferenceManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/** The base of the app's screens: an AppCompat activity with the stored language at hand. */
public class BaseActivity extends AppCompatActivity {

    public ActionBar getSupportBar() {
        return getSupportActionBar();
    }

    public ActionBar getCompatActionBar() {
        return getSupportActionBar();
    }

    public ActionBar getAppBar() {
        return getSupportActionBar();
    }

    public LocaleHelper getLocaleHelper() {
        return new LocaleHelper();
    }

    public LocaleHelper languageHelper() {
        return new LocaleHelper();
    }

    public LocaleHelper getLanguageSettings() {
        return new LocaleHelper();
    }

    /** Applies the stored language ("en" unless set) to this screen's resources. */
    public final class LocaleHelper {
        public void loadLanguage() {
            MainApplication.setLocale(BaseActivity.this, PreferenceManager.getDefaultSharedPreferences(BaseActivity.this).getString("language", "en"));
        }

        public void applyLocale() {
            loadLanguage();
        }

        public void load() {
            loadLanguage();
        }

        public void read() {
            loadLanguage();
        }
    }
}
