/*
 * Lists the order action buttons, each with a numeric code and a label read from string resources.
 * Labels are resolved once, when the enum class is first used, through the application instance.
 * The application must therefore exist by then, and labels do not follow later resource changes.
 * Codes 10–12 are the seller-side actions, and refund and comment reuse the buyer labels.
 */
package app.convert;

import com.solsanix.chat.MyApplication;
import com.solsanix.shop.R;

public enum OrderButtonType {
	DO_REFUND(0, MyApplication.getInstance().getString(R.string.shop_return)),
	DO_PAY(1, MyApplication.getInstance().getString(R.string.shop_to_pay)),
	DO_CONFIRM_RECEIPT(2, MyApplication.getInstance().getString(R.string.shop_confirmd_receipt)),
	DO_COMMENT(3, MyApplication.getInstance().getString(R.string.shop_comment)),
	DO_DELETE_ORDER(4, MyApplication.getInstance().getString(R.string.shop_delete_order)),
	DO_REMIND_SHIPMENT(5, MyApplication.getInstance().getString(R.string.shop_remind_shipment)),
	DO_CONTACT_CUSTOMER_SERVICE(6, MyApplication.getInstance().getString(R.string.shop_contact_customer_service)),
	DO_APPLY_SERVICE(7, MyApplication.getInstance().getString(R.string.shop_apple_service)),
	DO_WATCH_LOGISTICS(8, MyApplication.getInstance().getString(R.string.shop_watch_logistics)),
	DO_CANCEL_ORDER(9, MyApplication.getInstance().getString(R.string.shop_cancel_order)),
	//卖家
	DO_REFUND_sale(10,MyApplication.getInstance().getString(R.string.shop_return)),
	DO_COMMENT_sale(11, MyApplication.getInstance().getString(R.string.shop_comment)),
	DO_send_goods_sale(12, MyApplication.getInstance().getString(R.string.shop_to_send_goods));
	;

	/**
	 * Code and label are public non-final fields, so callers can read or overwrite them directly.
	 */
	public int code;
	public String label;

	private OrderButtonType(int code, String label) {
		this.code = code;
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public int getType() {
		return code;
	}

	/**
	 * Searches the constants in declaration order for a matching code. An unknown code such as 42
	 * falls back to DO_REFUND instead of returning null.
	 */
	public static OrderButtonType fromType(int code) {
		for (OrderButtonType b : OrderButtonType.values())
			if (b.getType() == code) return b;
		return DO_REFUND;
	}
}
