/*
 * Click handler that calls autoRefresh on the seller comment fragment's SmartRefreshLayout, which
 * shows the refresh header and fires that layout's refresh listener as a pull-down would.
 */
package app.listener;

import android.view.View;

import com.solsanix.shop.fragment.CommentManageForSellerFragment;

/**
 * refresh button listener
 */
public class CommentManageRefreshListener implements View.OnClickListener {

    public final CommentManageForSellerFragment fragment;

    public CommentManageRefreshListener(final CommentManageForSellerFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        fragment.mSrlContent.autoRefresh();
    }
}
