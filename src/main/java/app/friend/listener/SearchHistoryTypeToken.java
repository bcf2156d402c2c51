/*
 * Gson TypeToken subclass that captures List<String>, so JSON can be read back into a list of
 * strings despite type erasure; the activity reference has no part in the type.
 */
package app.friend.listener;

import com.solsanix.chat.mvp.ui.activity.friend.SearchAllActivity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SearchHistoryTypeToken extends TypeToken<List<String>> {

    public final SearchAllActivity activity;

    public SearchHistoryTypeToken(SearchAllActivity activity) {

        this.activity = activity;
    }
}
