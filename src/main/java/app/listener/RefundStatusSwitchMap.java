/*
 * Lookup table from RefundStatus ordinal to a small case number: refundFail gives 1, cancelRefund
 * gives 2, and every other status stays 0 from array creation. Entries are filled by ordinal when
 * the class loads.
 */
package app.listener;

import com.solsanix.shop.ShopConstants;

/**
 * Maps {@link ShopConstants.RefundStatus} ordinals to switch case numbers.
 */
public class RefundStatusSwitchMap {
    public static final int[] $SwitchMap$com$solsanix$shop$ShopConstants$RefundStatus = new int[ShopConstants.RefundStatus.values().length];

    static {
        // Each assignment has its own try, so a constant missing at run time throws
        // NoSuchFieldError, which is swallowed, leaving that slot 0 while the other entry is still
        // set.
        try {
            $SwitchMap$com$solsanix$shop$ShopConstants$RefundStatus[ShopConstants.RefundStatus.refundFail.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solsanix$shop$ShopConstants$RefundStatus[ShopConstants.RefundStatus.cancelRefund.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
