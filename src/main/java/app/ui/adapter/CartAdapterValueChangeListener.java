/*
 * Passes quantity changes from a cart row's control on to the adapter's calcListener, giving it
 * the new value and the row position.
 */
package app.ui.adapter;

import com.solsanix.shop.adapter.CartAdapter2;
import com.solsanix.shop.custom.AddSubUtils;
import com.solsanix.shop.entity.CartDetailsEntity;

public class CartAdapterValueChangeListener implements AddSubUtils.OnValueChangeListener {
    public final CartAdapter2 adapter;

    public CartAdapterValueChangeListener(CartAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onValueChanged(int value, int position) {
        //回调,请求数量变化之后的增加
        CartDetailsEntity entity = (CartDetailsEntity) adapter.getData().get(position);
        // A value equal to the stored quantity is ignored, and nothing happens while calcListener
        // is unset.
        if (adapter.calcListener != null && entity.getQuantity() != value) {
            adapter.calcListener.onCalc(value, position);
        }
    }
}
