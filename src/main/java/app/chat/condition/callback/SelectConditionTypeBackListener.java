/*
 * Click listener that acts like the back key on the condition-type screen by calling onBackPressed
 * on the held activity.
 */
package app.chat.condition.callback;

import android.view.View;

import com.solsanix.chat.mvp.ui.activity.condition.SelectConditionTypeActivity;

public class SelectConditionTypeBackListener implements View.OnClickListener {


    public final SelectConditionTypeActivity activity;

    public SelectConditionTypeBackListener(SelectConditionTypeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
