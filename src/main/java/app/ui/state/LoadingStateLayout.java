package app.ui.state;

import android.content.Context;
import android.view.View;

import com.nordelor.common.R;

import i.A.a.a.b_2;

public class LoadingStateLayout extends b_2 {

    /**
     * Always returns true, whatever the context and view.
     */
    @Override
    public boolean b(Context context, View rootView) {
        return true;
    }

    @Override
    public int e() {
        return R.layout.common_v_loading;
    }
}
