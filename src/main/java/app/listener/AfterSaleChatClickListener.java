/*
 * Starts a chat with the buyer of the shown after-sale order, unless that buyer is the logged-in
 * user.
 */
package app.listener;

import android.view.View;

import com.nordelor.common.entity.CommonEntity;
import com.solsanix.shop.R;
import com.solsanix.shop.fragment.AfterSaleDetailsForSellerFragment;

import app.helper.OrderViewHelper;
import app.util2.StringUtils;
import app.util2.ToastUtils;

public class AfterSaleChatClickListener implements View.OnClickListener {

	public final AfterSaleDetailsForSellerFragment fragment;

	public AfterSaleChatClickListener(AfterSaleDetailsForSellerFragment fragment) {
		this.fragment = fragment;
	}

	@Override public void onClick(View v) {
		// When the buyer account equals the current user number, the user would be chatting with
		// themselves, so a toast is shown and no chat is opened.
		if (StringUtils.isEqual(fragment.orderEntity.getBuyerAccount(), CommonEntity.getInstance().getUserNo())) {
			ToastUtils.show(R.string.shop_cannot_chat_yourself);
		} else {
			OrderViewHelper.startChat(AfterSaleDetailsForSellerFragment.getParentActivity(fragment), fragment.orderEntity.getBuyerAccount());
		}
	}

}
