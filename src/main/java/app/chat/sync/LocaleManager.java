/*
 * Reads and writes the app's language choice through the shared LanguageSettings instance, and
 * turns the stored language code into a Locale. The setters either store the system or
 * configuration locale, or store a new language code and then have LocaleHelper apply it to the
 * given context.
 */
package app.chat.sync;

import android.content.Context;
import android.content.res.Configuration;

import app.language.LanguageSettings;

import app.locale.LocaleHelper;

import java.util.Locale;

public class LocaleManager {
    public static final String TAG = "LocalManageUtil";
    public final String settingKey = "language_setting";
    public final String selectKey = "language_select";
    public final String systemKey = "system_language";

    public static String getLanguage(Context context) {
        return LanguageSettings.getInstance(context).getSelectedLanguage();
    }

    public static Locale getLocale(Context context) {
        // "EN" maps to English and "CHT" to Traditional Chinese. "CHS" and any other code, such as
        // "FR", fall to the default and give Chinese.
        switch (LanguageSettings.getInstance(context).getSelectedLanguage()) {
            case "EN":
                return Locale.ENGLISH;
            case "CHT":
                return Locale.TRADITIONAL_CHINESE;
            case "CHS":
            default:
                return Locale.CHINESE;
        }
    }

    /**
     * Unlike getLocale, this returns the Locale stored by saveSystemLocale or saveConfiguration
     * rather than mapping the language code.
     */
    public static Locale getSelectedLocale(Context context) {
        return LanguageSettings.getInstance(context).getLocale();
    }

    public static void saveSystemLocale(Context context) {
        LanguageSettings.getInstance(context).setLocale(LocaleHelper.getSystemLocale(context));
    }

    public static void saveConfiguration(Context context, Configuration configuration) {
        LanguageSettings.getInstance(context).setLocale(LocaleHelper.getLocale(configuration));
    }

    public static void setLanguage(Context context, String language) {
        // The new code is saved before applyLanguage runs on the context.
        LanguageSettings.getInstance(context).saveSelectedLanguage(language);
        LocaleHelper.applyLanguage(context);
    }
}
