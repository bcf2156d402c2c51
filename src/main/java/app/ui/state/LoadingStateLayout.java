/*
 * LoadSir state that shows the common loading layout.
 */
package app.ui.state;

import android.content.Context;
import android.view.View;

import com.nordelor.common.R;

import com.kingja.loadsir.callback.Callback;

public class LoadingStateLayout extends Callback {

    @Override
    public boolean onReloadEvent(Context context, View rootView) {
        return true;
    }

    @Override
    public int onCreateView() {
        return R.layout.common_v_loading;
    }
}
