/*
 * Answers locale queries by passing the caller's context to LocaleManager; the class keeps no
 * locale of its own, so each call gets LocaleManager's current answer.
 */
package app.main;

import android.content.Context;

import com.solsanix.chat.MyApplication;

import app.chat.sync.LocaleManager;
import app.language.LocaleSupplier;

import java.util.Locale;

public class LocaleProvider implements LocaleSupplier {

    public final MyApplication application;

    public LocaleProvider(MyApplication application) {
        this.application = application;
    }

    @Override
    public Locale getLocale(Context context) {
        return LocaleManager.getLocale(context);
    }
}
