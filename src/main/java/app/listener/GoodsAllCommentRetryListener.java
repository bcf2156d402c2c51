/*
 * Retry handler that asks the fragment's SmartRefreshLayout to autoRefresh, which fires its
 * refresh listener just like a pull-down.
 */
package app.listener;

import android.view.View;

import com.solsanix.shop.fragment.GoodsAllCommentFragment;

/**
 * 点击刷新数据
 */
public class GoodsAllCommentRetryListener implements View.OnClickListener {

    public final GoodsAllCommentFragment fragment;

    public GoodsAllCommentRetryListener(final GoodsAllCommentFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        fragment.mSrlContent.autoRefresh();// 主动刷新数据
    }
}
