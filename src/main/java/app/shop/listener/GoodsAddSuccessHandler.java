/*
 * When adding goods succeeds, shows the ExitDialogHelper dialog over GoodsAddActivity's host
 * activity with the operation-success message. The dialog's listener is a GoodsAddDialogListener
 * built around this handler.
 */
package app.shop.listener;

import app.dialog.ExitDialogHelper;
import app.network.ResponseObserver;

import com.solsanix.shop.R;
import com.solsanix.shop.activity.GoodsAddActivity;

public class GoodsAddSuccessHandler extends ResponseObserver {
  public final GoodsAddActivity activity;
  public GoodsAddSuccessHandler(GoodsAddActivity activity) {
      this.activity = activity;
  }

    @Override
    public void onHandleSuccess(Object data) {
        // The final argument 1 is handed unchanged to showExitDialog.
        ExitDialogHelper.getInstance().showExitDialog(
                GoodsAddActivity.getHostActivity(activity),
                new GoodsAddDialogListener(this),
                activity.getString(R.string.shop_operation_success), 1);
    }
}
