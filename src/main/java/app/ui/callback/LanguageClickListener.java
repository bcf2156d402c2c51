/*
 * Click handler that sends the selected language to LanguagesActivity.updateLanguage.
 */
package app.ui.callback;

import android.view.View;

import com.solsanix.chat.mvp.ui.activity.LanguagesActivity;

/** "Done": the highlighted language is sent to the server (010306). */
public class LanguageClickListener implements View.OnClickListener {
    public final LanguagesActivity activity;

    public LanguageClickListener(LanguagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The selected index must lie within activity.languages, or get throws. The entry's value
        // is what gets sent.
        LanguagesActivity.updateLanguage(activity, activity.languages.get(LanguagesActivity.getSelectedIndex(activity)).getValue());
    }
}
