/*
 * After the alias is saved, calls returnResult on SetDataActivity. It then posts a
 * FriendUpdateMessage with the new alias on the default EventBus, built from the current user's id
 * and the edited friend's number, closes any loading dialog and finishes.
 */
package app.friend.listener;

import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.bean.FriendUpdateMessage;
import com.solsanix.chat.mvp.ui.activity.friend.SetDataActivity;

import app.network.ResponseObserver;

import org.greenrobot.eventbus.EventBus;

public class SetAliasCallback extends ResponseObserver{

    public final SetDataActivity activity;
    public final String alias;

    public SetAliasCallback(SetDataActivity setDataActivity, String str) {
        this.activity = setDataActivity;
        this.alias = str;
    }

    @Override
    public void onHandleSuccess(Object result) {
        SetDataActivity.returnResult(activity);
        FriendUpdateMessage friendUpdateMessage = new FriendUpdateMessage(CommonEntity.getInstance().getUser().getId(), SetDataActivity.getData(activity).getFriendNo());
        // The alias is the string given at construction; the response body is ignored.
        friendUpdateMessage.setAlias(alias);
        EventBus.getDefault().post(friendUpdateMessage);
        if (SetDataActivity.getLoadingDialog(activity) != null){
            SetDataActivity.getLoadingDialog(activity).closeLoad();
        }
        activity.finish();
    }
}
