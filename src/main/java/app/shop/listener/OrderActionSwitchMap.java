/*
 * Builds two static lookup tables that map an enum ordinal to a small case number. Order statuses
 * map to 1 through 6 and order button types map to 1 through 8, in the order listed. Each array is
 * sized by its enum's values() length, so any constant not listed keeps the default 0. Both tables
 * are filled once, in the static initializer, when the class is first loaded.
 */
package app.shop.listener;

import app.convert.OrderButtonType;

import com.solsanix.shop.ShopConstants;

public class OrderActionSwitchMap {
    /**
     * Indexed by OrderStatus.ordinal(). For example, the slot for ORDER_STATUS_WAIT_COMMENT holds
     * 1 and the slot for ORDER_STATUS_CLOSE holds 6.
     */
    public static final int[] $SwitchMap$com$solsanix$shop$ShopConstants$OrderStatus = new int[ShopConstants.OrderStatus.values().length];
    public static final int[] $SwitchMap$app$convert$OrderButtonType;

    static {
        // Each entry has its own try block. If a constant is absent from the enum at run time,
        // NoSuchFieldError is raised only for that entry: its slot stays 0 and the remaining
        // entries are still filled.
        try {
            $SwitchMap$com$solsanix$shop$ShopConstants$OrderStatus[ShopConstants.OrderStatus.ORDER_STATUS_WAIT_COMMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solsanix$shop$ShopConstants$OrderStatus[ShopConstants.OrderStatus.ORDER_STATUS_SHIP_ED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solsanix$shop$ShopConstants$OrderStatus[ShopConstants.OrderStatus.ORDER_STATUS_COMPLETED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solsanix$shop$ShopConstants$OrderStatus[ShopConstants.OrderStatus.ORDER_STATUS_WAIT_SHIP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solsanix$shop$ShopConstants$OrderStatus[ShopConstants.OrderStatus.ORDER_STATUS_WAIT_PAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solsanix$shop$ShopConstants$OrderStatus[ShopConstants.OrderStatus.ORDER_STATUS_CLOSE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // Allocated here rather than at its declaration; being final, it is assigned exactly once
        // in this initializer.
        $SwitchMap$app$convert$OrderButtonType = new int[OrderButtonType.values().length];
        try {
            $SwitchMap$app$convert$OrderButtonType[OrderButtonType.DO_DELETE_ORDER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$convert$OrderButtonType[OrderButtonType.DO_WATCH_LOGISTICS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$convert$OrderButtonType[OrderButtonType.DO_REMIND_SHIPMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$convert$OrderButtonType[OrderButtonType.DO_COMMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$convert$OrderButtonType[OrderButtonType.DO_PAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$convert$OrderButtonType[OrderButtonType.DO_CONFIRM_RECEIPT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$convert$OrderButtonType[OrderButtonType.DO_CONTACT_CUSTOMER_SERVICE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$convert$OrderButtonType[OrderButtonType.DO_CANCEL_ORDER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
