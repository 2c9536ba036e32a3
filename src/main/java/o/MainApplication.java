package o;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** Applies a language ("en" or "ar") to the app's resources, so views inflated after it use it. */
public final class MainApplication {
    private MainApplication() {
    }

    public static void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    public static void setAppLocale(Context context, String language) {
        setLocale(context, language);
    }
}
