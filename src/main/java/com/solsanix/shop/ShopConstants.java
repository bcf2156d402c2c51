/*
 * Holds shop-wide constants: four enums that pair a numeric server code with a label, plus int
 * codes for custom property types. Every label is read from string resources through
 * MyApplication.getInstance() when its enum class is first initialized. The application instance
 * must therefore exist by then, and labels keep whatever locale was active at that moment. Each
 * fromCode scans values() in declaration order and falls back to a fixed default constant rather
 * than returning null; each fromLabel does the same, comparing labels with StringUtils.isEqual.
 */
package com.solsanix.shop;

import com.solsanix.chat.MyApplication;

import app.util2.StringUtils;

//商城相关静态常量
public class ShopConstants {

    /**
     * Order states carry codes 0 to 5 in declaration order.
     */
    public enum OrderStatus {

        ORDER_STATUS_WAIT_PAY(0, MyApplication.getInstance().getString(R.string.shop_wait_pay)),
        ORDER_STATUS_WAIT_SHIP(1, MyApplication.getInstance().getString(R.string.shop_wait_ship)),
        ORDER_STATUS_SHIP_ED(2, MyApplication.getInstance().getString(R.string.shop_wait_ship_ed)),
        ORDER_STATUS_WAIT_COMMENT(3, MyApplication.getInstance().getString(R.string.shop_wait_comment)),
        ORDER_STATUS_COMPLETED(4, MyApplication.getInstance().getString(R.string.shop_completed)),
        ORDER_STATUS_CLOSE(5, MyApplication.getInstance().getString(R.string.shop_closed)),;

        public int code;
        public String label;

        OrderStatus(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        public int getCode() {
            return code;
        }

        /**
         * An unknown code maps to ORDER_STATUS_WAIT_PAY. For example, fromCode(9) returns the
         * wait-pay state, so callers cannot tell an unknown code from a real 0.
         */
        public static OrderStatus fromCode(int code) {
            for (OrderStatus orderStatus : OrderStatus.values()) {
                if (orderStatus.getCode() == code) {
                    return orderStatus;
                }
            }
            return OrderStatus.ORDER_STATUS_WAIT_PAY;
        }

    }


    /**
     * Custom property type code 0; the single-check and multi-check types follow as 1 and 2.
     */
    public static final int type_prop_input = 0;
    /**
     * 自定义属性类型——勾选单个
     */
    public static final int type_prop_check_single = 1;
    /**
     * 自定义属性类型——勾选多个
     */
    public static final int type_prop_check_more = 2;

    /**
     * Return kinds carry codes 0 and 1.
     */
    public enum ReturnType {

        TYPE_RETURN_GOODS_AND_MONEY(0, MyApplication.getInstance().getString(R.string.shop_return_goods_and_money)),
        TYPE_RETURN_MONEY(1, MyApplication.getInstance().getString(R.string.shop_return_money));

        public int code;
        public String label;

        ReturnType(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        public int getCode() {
            return code;
        }

        /**
         * Any code other than 1, e.g. -1 or 7, yields TYPE_RETURN_GOODS_AND_MONEY, the same result
         * as 0.
         */
        public static ReturnType fromCode(int code) {
            for (ReturnType returnType : ReturnType.values()) {
                if (returnType.getCode() == code) {
                    return returnType;
                }
            }
            return ReturnType.TYPE_RETURN_GOODS_AND_MONEY;
        }

        /**
         * Matches against labels resolved at class initialization. A label produced under another
         * locale, or a null, finds no match and yields the default TYPE_RETURN_GOODS_AND_MONEY.
         */
        public static ReturnType fromLabel(String label) {
            for (ReturnType returnType : ReturnType.values()) {
                if (StringUtils.isEqual(label, returnType.getLabel())) {
                    return returnType;
                }
            }
            return ReturnType.TYPE_RETURN_GOODS_AND_MONEY;
        }

    }

    /**
     * Codes start at 1 and there is no 0, so fromCode(0) falls through to the default
     * waitApproval.
     */
    public enum RefundStatus {

        waitApproval(1, MyApplication.getInstance().getString(R.string.shop_wait_approval)),
        againReturn(2, MyApplication.getInstance().getString(R.string.shop_again_return_goods)),
        waitSureReceive(3, MyApplication.getInstance().getString(R.string.shop_wait_sure_receive)),
        refundSucc(4, MyApplication.getInstance().getString(R.string.shop_refund_succ)),
        refundFail(5, MyApplication.getInstance().getString(R.string.shop_refund_fail)),
        cancelRefund(6, MyApplication.getInstance().getString(R.string.shop_cancel_refund));

        public int code;
        public String label;

        RefundStatus(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        public int getCode() {
            return code;
        }

        /**
         * Unknown codes, including 0 and anything above 6, all return waitApproval.
         */
        public static RefundStatus fromCode(int code) {
            for (RefundStatus returnType : RefundStatus.values()) {
                if (returnType.getCode() == code) {
                    return returnType;
                }
            }
            return RefundStatus.waitApproval;
        }

    }

    /**
     * Audit results carry codes 1 to 4; fromCode and fromLabel both fall back to agreeReturnMoney.
     */
    public enum ReturnAuditResult {

        agreeReturnMoney(1, MyApplication.getInstance().getString(R.string.shop_agree_return_money)),
        agreeReturnGoods(2, MyApplication.getInstance().getString(R.string.shop_agree_return_goods)),
        refundReturnMoneyAndGoods(3, MyApplication.getInstance().getString(R.string.shop_refuse_return_money_and_goods)),
        refundReturnMoney(4, MyApplication.getInstance().getString(R.string.shop_refuse_return_money));

        public int code;
        public String label;

        ReturnAuditResult(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        public int getCode() {
            return code;
        }

        public static ReturnAuditResult fromCode(int code) {
            for (ReturnAuditResult auditResult : ReturnAuditResult.values()) {
                if (auditResult.getCode() == code) {
                    return auditResult;
                }
            }
            return ReturnAuditResult.agreeReturnMoney;
        }

        /**
         * As with ReturnType, an unmatched or differently localized label silently becomes
         * agreeReturnMoney.
         */
        public static ReturnAuditResult fromLabel(String label) {
            for (ReturnAuditResult auditResult : ReturnAuditResult.values()) {
                if (StringUtils.isEqual(label, auditResult.getLabel())) {
                    return auditResult;
                }
            }
            return ReturnAuditResult.agreeReturnMoney;
        }

    }


}
