/*
 * Runs after a post is published. It records the chosen location as the last one used and closes
 * the loading dialog if there is one. It then posts an add action on EventBus, tagged with the
 * activity's simple class name, and finishes the publishing screen.
 */
package app.friend.listener;

import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.bean.ConditionActionMessage;
import com.solsanix.chat.mvp.ui.activity.friend.SendFriendCircleActivity;

import app.network.ResponseObserver;

import org.greenrobot.eventbus.EventBus;

public class SendFriendCircleSuccessCallback extends ResponseObserver {

    public final SendFriendCircleActivity activity;

    public SendFriendCircleSuccessCallback(SendFriendCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object object) {
        // Without a selected location, the previously stored one is kept.
        if (SendFriendCircleActivity.getSelectedLocation(activity) != null) {
            // 记录最后一次的位置信息
            CommonEntity.getInstance().setLocationEntity(SendFriendCircleActivity.getSelectedLocation(activity));
        }
        if (SendFriendCircleActivity.getLoadingDialog(activity) != null) {
            SendFriendCircleActivity.getLoadingDialog(activity).closeLoad();
        }
        // The message carries no payload object, only the add action and the source name.
        EventBus.getDefault().post(new ConditionActionMessage(ConditionActionMessage.ConditionActionEnum.add, null, SendFriendCircleActivity.class.getSimpleName()));
        activity.finish();
    }
}
