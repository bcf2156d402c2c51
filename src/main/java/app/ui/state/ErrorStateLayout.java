package app.ui.state;

import com.nordelor.common.R;

import i.A.a.a.b_2;

/**
 * Supplies the layout used for the error state.
 */
public class ErrorStateLayout extends b_2 {

    @Override
    public int e() {
        return R.layout.common_v_error;
    }
}
