/*
 * Passes quantity changes for one cart entity, fixed when the listener is built, to the adapter's
 * calcListener. The position argument is not used; the stored entity is handed on with the new
 * value.
 */
package app.ui.adapter;

import com.solsanix.shop.adapter.CartChildAdapter;
import com.solsanix.shop.custom.AddSubUtils;
import com.solsanix.shop.entity.CartDetailsEntity;

public class CartChildValueChangeListener implements AddSubUtils.OnValueChangeListener {
    public final CartChildAdapter adapter;
    public final CartDetailsEntity entity;

    public CartChildValueChangeListener(CartChildAdapter adapter, CartDetailsEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onValueChanged(int value, int position) {
        // The log shows the new value next to the stored quantity. Equal numbers, for example 3
        // and 3, trigger no callback below.
        timber.log.Timber.d("onChangeValue: %s   %s", Integer.valueOf(value), Integer.valueOf(entity.getQuantity()));
        //回调,请求数量变化之后的增加
        if (adapter.calcListener != null && entity.getQuantity() != value) {
            //修改数量回调
            adapter.calcListener.onCalc(entity, value);
        }
    }
}
