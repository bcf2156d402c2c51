/*
 * Retry click handler that calls autoRefresh on the order fragment's SmartRefreshLayout, firing
 * OrderListPagingListener.onRefresh and so reloading page one.
 */
package app.listener;

import android.view.View;

import com.solsanix.shop.fragment.OrderListFragment;

/**
 * 点击按钮刷新数据
 * <p>
 * Retry Click Listener For {@link OrderListFragment}
 */
public class OrderListRefreshListener2 implements View.OnClickListener {

    public final OrderListFragment fragment;

    public OrderListRefreshListener2(final OrderListFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        fragment.mSrlContent.autoRefresh();// 主动刷新
    }
}
