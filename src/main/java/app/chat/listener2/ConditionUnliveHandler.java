/*
 * After a successful request, removes a video item from the fragment's adapter and posts an unLive
 * VideoActionMessage with a VideoItemEntity copy of it on the default EventBus.
 */
package app.chat.listener2;

import com.nordelor.common.entity.VideoItemEntity;
import com.solsanix.chat.bean.VideoActionMessage;
import com.solsanix.chat.entity.ConditionAndVideoEntity;
import com.solsanix.chat.mvp.ui.fragment.ConditionAndVideoFragment;
import com.google.gson.Gson;

import app.network.ResponseObserver;

import org.greenrobot.eventbus.EventBus;

public class ConditionUnliveHandler extends ResponseObserver{
    public final ConditionAndVideoFragment fragment;

    public ConditionUnliveHandler(ConditionAndVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHandleSuccess(Object stringBaseEntity) {
        // The index comes from the fragment's getPageCount, read once for the lookup and again for
        // removal; the item is fetched before it is removed, and the Gson round trip converts it
        // to the type the message carries.
        ConditionAndVideoEntity remove = ConditionAndVideoFragment.getAdapter(fragment).getItem(ConditionAndVideoFragment.getPageCount(fragment));
        ConditionAndVideoFragment.getAdapter(fragment).remove(ConditionAndVideoFragment.getPageCount(fragment));
        VideoItemEntity videoItemEntity = new Gson().fromJson(new Gson().toJson(remove), VideoItemEntity.class);
        EventBus.getDefault().post(new VideoActionMessage(VideoActionMessage.VideoActionEnum.unLive,
                videoItemEntity, ConditionAndVideoFragment.class.getSimpleName()));
    }
}
