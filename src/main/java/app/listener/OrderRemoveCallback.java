/*
 * After a successful removal request, deletes the row at the stored position from the fragment's
 * adapter. It then broadcasts an OrderChangeEntity built from the stored action and type.
 */
package app.listener;

import com.solsanix.shop.entity.OrderChangeEntity;
import com.solsanix.shop.fragment.OrderListFragment;

import org.greenrobot.eventbus.EventBus;

import app.convert.OrderButtonType;
import app.network.ResponseObserver;

public class OrderRemoveCallback extends ResponseObserver {

    public final OrderListFragment fragment;

    public final OrderButtonType action;

    public final int type;

    public final int position;

    public OrderRemoveCallback(OrderListFragment fragment, OrderButtonType action, int type, int position) {
        this.fragment = fragment;
        this.action = action;
        this.type = type;
        this.position = position;
    }

    @Override
    public void onHandleSuccess(Object retVal) {
        // The row goes first: the unfiltered list also drops the order by id when it hears the event.
        OrderListFragment.adapterOf(fragment).remove(position);
        // Unlike the status-change callbacks, this event carries type instead of the row position,
        // and the list is not auto-refreshed.
        EventBus.getDefault().post(new OrderChangeEntity(action, type));
    }
}
