/*
 * Click handler that triggers autoRefresh on the fragment's SmartRefreshLayout, which runs its
 * refresh listener as a pull-down would.
 */
package app.listener;

import android.view.View;

import com.solsanix.shop.fragment.GoodsAllCommentFragment;

public class GoodsAllCommentHeaderListener implements View.OnClickListener {

    public final GoodsAllCommentFragment fragment;

    public GoodsAllCommentHeaderListener(final GoodsAllCommentFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        fragment.mSrlContent.autoRefresh();
    }
}
