/*
 * After a successful pay-status request, it posts a DO_PAY OrderChangeEntity carrying the stored
 * row position on the default EventBus. It then auto-refreshes the fragment so the list reloads.
 * Failures are left to ResponseObserver.
 */
package app.listener;

import com.solsanix.shop.entity.OrderChangeEntity;
import com.solsanix.shop.fragment.OrderListFragment;

import org.greenrobot.eventbus.EventBus;

import app.convert.OrderButtonType;
import app.network.ResponseObserver;

public class OrderPayStatusCallback extends ResponseObserver {

    public final OrderListFragment fragment;

    public final int position;

    public OrderPayStatusCallback(OrderListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onHandleSuccess(Object retVal) {
        EventBus.getDefault().post(new OrderChangeEntity(OrderButtonType.DO_PAY, this.position));
        fragment.mSrlContent.autoRefresh();
    }
}
