/*
 * Process-wide holder for the chosen language. The selected language code is kept in private
 * SharedPreferences, while the Locale lives only in memory.
 */
package app.language;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class LanguageSettings {
    public volatile static LanguageSettings instance;
    public final String prefName = "language_setting";
    public final String selectKey = "language_select";
    public final String systemKey = "system_language";

    public final SharedPreferences preferences;
    /**
     * Held in memory only and not persisted, so it returns to English whenever a new instance is
     * created.
     */
    public Locale locale = Locale.ENGLISH;

    public LanguageSettings(Context context) {
        preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);

    }

    public void saveSelectedLanguage(String language) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(selectKey, language);
        // commit() writes synchronously, so getSelectedLanguage sees the value as soon as this
        // returns.
        editor.commit();
    }



    public Locale getLocale() {
        return locale;
    }

    public String getSelectedLanguage() {
        // Returns "CHS" when no language has been saved yet.
        return preferences.getString(selectKey, "CHS");
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }


    /**
     * Double-checked locking on the volatile field means only the first caller's context is used
     * to open the preferences.
     */
    public static LanguageSettings getInstance(Context context) {
        if (instance == null) {
            synchronized (LanguageSettings.class) {
                if (instance == null) {
                    instance = new LanguageSettings(context);
                }
            }
        }
        return instance;
    }
}
