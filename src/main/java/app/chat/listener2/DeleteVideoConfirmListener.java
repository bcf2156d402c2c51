/*
 * On confirm it builds a request map with the entity's video number and sends it through ApiClient
 * with the current user's token. A LoadingDialog on the host activity shows while the request
 * runs, and a ConditionDeleteHandler for the same row position gets the answer.
 */
package app.chat.listener2;

import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.entity.ConditionAndVideoEntity;
import com.solsanix.chat.mvp.ui.fragment.ConditionAndVideoFragment;

import app.dialog.LoadingDialog;
import app.dialog.SmsCodeDialog;
import app.network.ApiClient;

import java.util.Map;

/**
 * Confirming deletes the video of the row last tapped (030407) and then drops the row.
 */
public class DeleteVideoConfirmListener implements SmsCodeDialog.ConfirmCallback {
    public final ConditionAndVideoChildClickListener parent;

    public DeleteVideoConfirmListener(ConditionAndVideoChildClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        ConditionAndVideoFragment fragment = parent.conditionAndVideoFragment;
        // Unlike the moment delete, the row index is read from the fragment at confirm time
        // through getPageCount and is not captured when the dialog opens.
        int position = ConditionAndVideoFragment.getPageCount(fragment);
        ConditionAndVideoEntity entity = fragment.getAdapter().getItem(position);
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("videoNo", entity.getVideoNo());
        // getUser() is dereferenced for the token, so a signed-in user is needed here.
        ApiClient.getInstance().request(params, "030407", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(fragment.getHostActivity()))
                .subscribe(new ConditionDeleteHandler(fragment, position).setContext(fragment.getHostActivity()));
    }
}
