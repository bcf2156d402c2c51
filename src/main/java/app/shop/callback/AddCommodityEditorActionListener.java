/*
 * Handles the IME search action on the commodity search box. Empty text resets the activity's view
 * state; any other text starts a commodity search and then hides the soft keyboard.
 */
package app.shop.callback;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.solsanix.chat.mvp.ui.activity.shop.AddCommodityActivity;

import app.util2.StringUtils;

public class AddCommodityEditorActionListener implements TextView.OnEditorActionListener {

    public final AddCommodityActivity activity;

    public AddCommodityEditorActionListener(AddCommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // An empty query sends no request and passes state 0 to updateViewState instead; other
            // editor actions skip both branches.
            if (StringUtils.isEmpty((Object) v.getText().toString())) {
                AddCommodityActivity.updateViewState(activity, 0);
            } else {
                AddCommodityActivity.searchCommodity(activity, v.getText().toString());
                app.keyboard.KeyboardUtils.hideSoftInput(AddCommodityActivity.getHostActivity(activity));
            }
        }
        // Returning false marks the event as not consumed, so the default editor-action handling
        // still runs after this one.
        return false;
    }

}
