/*
 * After the server accepts a language, stores it, updates the session and rebuilds every open
 * screen.
 */
package app.ui.callback;

import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.mvp.ui.activity.LanguagesActivity;

import app.chat.sync.LocaleManager;
import app.network.ResponseObserver;
import app.util2.ActivityStack;

/** The server took the language (010306): it is stored and every open screen is shown in it. */
public class LanguageSelectCallback extends ResponseObserver {
    public final LanguagesActivity activity;
    public final String language;

    public LanguageSelectCallback(LanguagesActivity activity, String language) {
        this.activity = activity;
        this.language = language;
    }

    @Override
    public void onHandleSuccess(Object result) {
        // The language is stored first, so the recreated screens read it when they build their
        // resources.
        LocaleManager.setLanguage(LanguagesActivity.getContext(activity), language);
        CommonEntity.getInstance().setLanguage(language);
        ActivityStack.getInstance().recreateAll(activity);
        // This screen is finished after the stack is recreated, so it does not stay open.
        activity.finish();
    }
}
