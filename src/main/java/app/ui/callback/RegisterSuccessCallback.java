/*
 * On a successful registration response, shows a toast and closes the loading dialog if one was
 * given. It then posts a RegisterSuccessBusEntity with the phone and password from
 * SetUserInfoActivity on the default EventBus and finishes the activity. The result object itself
 * is never read.
 */
package app.ui.callback;

import com.solsanix.chat.R;
import com.solsanix.chat.entity.RegisterSuccessBusEntity;
import com.solsanix.chat.mvp.ui.activity.SetUserInfoActivity;

import app.dialog.LoadingDialog;
import app.network.ResponseObserver;
import app.util2.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class RegisterSuccessCallback extends ResponseObserver {
    public final SetUserInfoActivity activity;
    public final LoadingDialog loadingDialog;

    public RegisterSuccessCallback(SetUserInfoActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onHandleSuccess(Object result) {
        ToastUtils.show(activity.getString(R.string.register_success));
        // The loading dialog may be null, for callers that show none.
        if (loadingDialog != null) {
            loadingDialog.closeLoad();
        }
        // Posted before finish, while the phone and password are still read from the live
        // activity; subscribers get them from the event.
        EventBus.getDefault().post(new RegisterSuccessBusEntity(SetUserInfoActivity.getPhone(activity), SetUserInfoActivity.getLoginPwd(activity)));
        activity.finish();
    }

}
