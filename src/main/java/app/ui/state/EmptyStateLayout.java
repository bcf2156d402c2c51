/*
 * LoadSir state that shows the common empty layout.
 */
package app.ui.state;

import com.nordelor.common.R;

import com.kingja.loadsir.callback.Callback;

public class EmptyStateLayout extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.common_v_empty;
    }
}
