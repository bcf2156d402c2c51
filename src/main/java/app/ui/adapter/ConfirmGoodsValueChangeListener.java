package app.ui.adapter;

import com.solsanix.shop.adapter.ConfirmGoodsAdapter;
import com.solsanix.shop.custom.AddSubUtils;
import com.solsanix.shop.entity.ConfirmGoodsEntity;

public class ConfirmGoodsValueChangeListener implements AddSubUtils.OnValueChangeListener{
    public final ConfirmGoodsAdapter adapter;
    public final ConfirmGoodsEntity entity;

    public ConfirmGoodsValueChangeListener(ConfirmGoodsAdapter adapter, ConfirmGoodsEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onValueChanged(int value, int position) {
        timber.log.Timber.d("onChangeValue");
        // The new number is written into the entity before onCalc, so the recalculation
        // sees the updated count. Equal values do nothing.
        if(entity.getGoodsNumber()!=value){
            entity.setGoodsNumber(value);
            if(adapter.calcListener!=null){
                adapter.calcListener.onCalc();
            }
        }
    }
}
