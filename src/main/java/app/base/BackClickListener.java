/*
 * Click listener that calls finish on the given BaseActivity each time the view it is attached to
 * is tapped.
 */
package app.base;

import android.view.View;

import com.nordelor.common.base.BaseActivity;

public class BackClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public BackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
