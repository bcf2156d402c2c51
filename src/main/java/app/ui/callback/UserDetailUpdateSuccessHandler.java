/*
 * Updates the screen after the server accepts a profile change. values is the request map sent
 * earlier; the fields it holds decide which label and cached user field change. Other screens are
 * told through EventBus.
 */
package app.ui.callback;

import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.bean.UserUpdateMessage;
import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;

import app.network.ResponseObserver;
import app.util2.DateUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserDetailUpdateSuccessHandler extends ResponseObserver {
    public final UserDetailActivity activity;
    public final Map values;

    public UserDetailUpdateSuccessHandler(UserDetailActivity activity, Map values) {
        this.activity = activity;
        this.values = values;
    }

    @Override
    public void onHandleSuccess(Object o) {
        // 性别更新成功
        if (values.containsKey("sex")) {
            // 0 shows woman and any other value shows man, matching the sex picker's row order.
            if ((Integer) values.get("sex") == 0) {
                this.activity.mStvSex.setRightString(this.activity.getString(R.string.woman));
            } else {
                this.activity.mStvSex.setRightString(this.activity.getString(R.string.man));
            }

            // The cached user changes first, so the message reads the value just saved.
            UserDetailActivity.getUser3(this.activity).setSex((Integer) values.get("sex"));
            // The message carries only the changed field along with the current user number.
            UserUpdateMessage message = new UserUpdateMessage(CommonEntity.getInstance().getUserNo());
            message.setSex(UserDetailActivity.getUser3(this.activity).getSex());
            EventBus.getDefault().post(message);
            // 生日更新成功
        } else if (values.containsKey("birthday")) {
            this.activity.mStvBirthday.setRightString((String) values.get("birthday"));
            // Parses the yyyy-MM-dd string back to milliseconds: 1990-03-05 becomes that day's
            // millisecond value.
            UserDetailActivity.getUser3(this.activity).setBirthday(DateUtils.parseToMillis((String) values.get("birthday"), "yyyy-MM-dd"));
            // 单独传更改消息
            UserUpdateMessage message = new UserUpdateMessage(CommonEntity.getInstance().getUserNo());
            message.setBirthday(UserDetailActivity.getUser3(this.activity).getBirthday());
            EventBus.getDefault().post(message);
        }
    }
}
