/*
 * Reads locales from a Configuration and applies LocaleManager's chosen locale. It either builds a
 * new configured context or rewrites an existing context's resources in place.
 */
package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

import app.chat.sync.LocaleManager;

/** Applies the language chosen in the app (LocaleManager) to a context's resources. */
public class LocaleHelper {

    public static Locale getSystemLocale(Context context) {
        // Reads the system-wide resources, so the app's own language choice does not affect the
        // result.
        return getLocale(Resources.getSystem().getConfiguration());
    }

    public static Locale getLocale(Configuration configuration) {
        LocaleList locales = configuration.getLocales();
        // An empty locale list falls back to the JVM default locale; otherwise the first locale,
        // which has the highest priority, is used.
        return locales.isEmpty() ? Locale.getDefault() : locales.get(0);
    }

    /** A context whose resources speak the chosen language (for attachBaseContext). */
    public static Context wrap(Context context) {
        // Copies the configuration so the base context's resources are left unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(LocaleManager.getLocale(context));
        return context.createConfigurationContext(configuration);
    }

    /** Switches an existing context's resources to the chosen language. */
    @SuppressWarnings("deprecation")
    public static void applyLanguage(Context context) {
        Resources resources = context.getResources();
        // This configuration object is changed in place and then pushed back through the
        // deprecated updateConfiguration. Resources looked up afterwards use the new locale.
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(LocaleManager.getLocale(context));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
