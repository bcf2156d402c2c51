/*
 * Click handler that makes the fragment's SmartRefreshLayout autoRefresh, running its refresh
 * listener.
 */
package app.listener;

import android.view.View;

import com.solsanix.shop.fragment._Fragment;

public class ShopFragmentClickListener implements View.OnClickListener {

    public final _Fragment fragment;

    public ShopFragmentClickListener(final _Fragment fg) {
        fragment = fg;
    }

    @Override
    public void onClick(View v) {
        fragment.mSrlContent.autoRefresh();
    }

}
