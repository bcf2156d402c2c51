/*
 * Gives the locale that the app's texts use for a given context.
 */
package app.language;

import android.content.Context;

import java.util.Locale;

/** The locale the app's texts are shown in. */
public interface LocaleSupplier {
    Locale getLocale(Context context);
}
