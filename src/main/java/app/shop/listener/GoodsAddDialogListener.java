/*
 * When the dialog reports a choice, broadcasts a goods add event through the default EventBus and
 * closes the goods-add activity reached through the owning handler; the chosen index is ignored.
 */
package app.shop.listener;

import com.solsanix.shop.entity.GoodsActionEntity;
import com.solsanix.shop.entity.GoodsActionEnum;

import org.greenrobot.eventbus.EventBus;

import app.dialog.SmsCodeDialog;

public class GoodsAddDialogListener implements SmsCodeDialog.IndexCallback {
    public final GoodsAddSuccessHandler owner;
    public GoodsAddDialogListener(GoodsAddSuccessHandler owner) { this.owner = owner; }
    @Override
    public void onSelect(int index) { EventBus.getDefault().post(new GoodsActionEntity(0, GoodsActionEnum.add)); owner.activity.finish(); }
}
