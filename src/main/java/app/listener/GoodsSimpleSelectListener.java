/*
 * Connects the SKU selection dialog to the goods detail fragment. Goods and quantity changes are
 * stored on the fragment, and confirmation starts order confirmation.
 */
package app.listener;

import com.solsanix.shop.activity.ConfirmOrderActivity;
import com.solsanix.shop.custom.SelectGoodsTypeDialogFragment;
import com.solsanix.shop.entity.GoodsListVoListResultEntity;
import com.solsanix.shop.entity.GoodsSku2Entity;
import com.solsanix.shop.fragment.GoodsSimpleFragment;

import app.helper.OrderViewHelper;

public class GoodsSimpleSelectListener implements SelectGoodsTypeDialogFragment.OnSelectCallback {
	public final GoodsSimpleFragment fragment;

	public GoodsSimpleSelectListener(GoodsSimpleFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onGoodsChanged(GoodsListVoListResultEntity goods) {
		// Replaces the goods shown in the fragment's details with the dialog's selection.
		this.fragment.goodsDetails.setGoodsVo(goods);
	}
	@Override
	public void onNumberChanged(int number) {
		// Keeps the fragment's quantity in step with the dialog's number picker.
		GoodsSimpleFragment.setQuantityOf(this.fragment, number);
	}
	@Override
	public void onSkuConfirmed(GoodsSku2Entity skuGoodsList, int quantity) {
		// Builds the order from the current goods details, the chosen SKU and quantity, then opens
		// ConfirmOrderActivity with it.
		ConfirmOrderActivity.start(GoodsSimpleFragment.getHostContextOf(this.fragment), OrderViewHelper.build(this.fragment.goodsDetails, skuGoodsList, quantity), 1);
	}
}
