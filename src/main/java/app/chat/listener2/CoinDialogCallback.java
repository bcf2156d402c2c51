/*
 * Routes the choice from a string-array dialog on the coin screen to one of two payment calls on
 * MyCoinFragment, picked by the item's tag.
 */
package app.chat.listener2;

import com.solsanix.chat.mvp.ui.fragment.MyCoinFragment;
import com.solsanix.chat.mvp.ui.live.utils.DialogUitl;

public class CoinDialogCallback implements DialogUitl.StringArrayDialogCallback {
    public final MyCoinFragment fragment;

    public CoinDialogCallback(MyCoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(String text, int tag) {
        // Only tags 8001 and 8002 start a payment; any other tag is ignored.
        if (tag == 8001) {
            MyCoinFragment.payWithAlipay(fragment);
        } else if (tag == 8002) {
            MyCoinFragment.payWithWechat(fragment);
        }
    }
}
