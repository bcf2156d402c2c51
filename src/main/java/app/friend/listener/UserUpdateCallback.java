/*
 * After the user's own profile field is saved, builds a UserUpdateMessage for the current user
 * number. It sets the one field named by SetDataActivity's data type to the string given at
 * construction. It then closes any loading dialog, posts the message on the default EventBus and
 * finishes the activity.
 */
package app.friend.listener;

import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.bean.UserUpdateMessage;
import com.solsanix.chat.mvp.ui.activity.friend.SetDataActivity;

import app.network.ResponseObserver;

import org.greenrobot.eventbus.EventBus;

public class UserUpdateCallback extends ResponseObserver {
    public final SetDataActivity activity;
    public final String value;

    public UserUpdateCallback(SetDataActivity setDataActivity, String str) {
        this.activity = setDataActivity;
        this.value = str;
    }

    @Override
    public void onHandleSuccess(Object result) {
        UserUpdateMessage userUpdateMessage = new UserUpdateMessage(CommonEntity.getInstance().getUserNo());
        switch (SetDataActivity.getData(activity).getType()) {
            case aliasWithMe:
                userUpdateMessage.setName(value);
                break;
            case sex:
                // Sex is sent as a number, so value must be an integer string such as "1".
                // Anything else throws NumberFormatException before the dialog closes or the
                // message is posted.
                userUpdateMessage.setSex(Integer.valueOf(value));
                break;
            case email:
                userUpdateMessage.setEmail(value);
                break;
            case city:
                userUpdateMessage.setCity(value);
                break;
            case province:
                userUpdateMessage.setProvince(value);
                break;
            case signature:
                userUpdateMessage.setSignature(value);
                break;
            case chatId:
                userUpdateMessage.setChatId(value);
                break;
            // Any other type still posts a message, with no field set.
            default:
                break;
        }
        if (SetDataActivity.getLoadingDialog(activity) != null) {
            SetDataActivity.getLoadingDialog(activity).closeLoad();
        }
        EventBus.getDefault().post(userUpdateMessage);
        activity.finish();
    }
}
