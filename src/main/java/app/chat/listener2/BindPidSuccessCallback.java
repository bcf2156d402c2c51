/*
 * Finishes a successful PID bind. It closes the loading dialog and stores the entered PID on the
 * cached shop status when one exists. It then posts a PidOrUserNickMessage with that PID and the
 * fragment's user platform on the EventBus, and finishes the host activity.
 */
package app.chat.listener2;

import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.bean.PidOrUserNickMessage;
import com.solsanix.chat.mvp.ui.fragment.BindPidFragment;

import app.dialog.LoadingDialog;
import app.network.ResponseObserver;

import org.greenrobot.eventbus.EventBus;

public class BindPidSuccessCallback extends ResponseObserver {
    public final BindPidFragment fragment;
    public final LoadingDialog loadingDialog;

    public BindPidSuccessCallback(BindPidFragment fragment, LoadingDialog loadingDialog) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onHandleSuccess(Object o) {
        loadingDialog.closeLoad();
        // The cached shop status may be missing; in that case only the posted event carries the
        // new PID.
        if (CommonEntity.getInstance().getShopStatusDetailsEntity() != null) {
            CommonEntity.getInstance().getShopStatusDetailsEntity().setTbPid(fragment.mEtSearch.getText().toString());
        }
        PidOrUserNickMessage pidOrUserNickMessage = new PidOrUserNickMessage();
        pidOrUserNickMessage.setPid(fragment.mEtSearch.getText().toString());
        pidOrUserNickMessage.setUserPlatform(BindPidFragment.getUserPlatform(fragment));
        EventBus.getDefault().post(pidOrUserNickMessage);
        BindPidFragment.getHostActivity(fragment).finish();
    }
}
