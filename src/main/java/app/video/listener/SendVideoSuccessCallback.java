/*
 * Finishes a successful video post: it tells the user, closes the loading indicator, posts a
 * video-added event on the default EventBus, also posts a condition-added event when the sync
 * switch is on, and then closes the screens above the video recorder.
 */
package app.video.listener;

import com.solsanix.chat.bean.ConditionActionMessage;
import com.solsanix.chat.bean.VideoActionMessage;
import com.solsanix.chat.mvp.ui.activity.video.SendVideoActivity;
import com.solsanix.chat.mvp.ui.tcvideo.videorecord.TCVideoRecordActivity;

import app.network.ResponseObserver;
import app.util2.ActivityStack;
import app.util2.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class SendVideoSuccessCallback extends ResponseObserver {

    public final SendVideoActivity activity;

    public SendVideoSuccessCallback(SendVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object o) {
        ToastUtils.show("发送成功");
        activity.closeLoad();
        EventBus.getDefault().post(new VideoActionMessage(VideoActionMessage.VideoActionEnum.add, null, null));
        // The sync switch decides whether the post is also announced as a new condition; with it
        // off, only the video event goes out.
        if (activity.mStvSynchCondition.getSwitchIsChecked()) {
            EventBus.getDefault().post(new ConditionActionMessage(ConditionActionMessage.ConditionActionEnum.add, null, null));
        }
        // Done last, so both events are posted before these activities close.
        ActivityStack.getInstance().finishAboveClass(TCVideoRecordActivity.class, true);
    }
}
