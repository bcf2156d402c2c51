/*
 * Last step of the live room data load. A null user bean shows the owner's error view, and any
 * other value calls onEnoughDataFunc.
 */
package i.o.a.b.live;

import com.solsanix.chat.mvp.ui.live.bean.UserBean;

import app.callback.DataCallback;

public class UserBeanCallback extends DataCallback<UserBean> {
    /**
     * The owner is reached through this parent callback.
     */
    public final ConfigBeanCallback parent;

    public UserBeanCallback(ConfigBeanCallback parent) {
        this.parent = parent;
    }

    @Override
    public void callback(UserBean data) {
        if (data == null) {
            parent.owner.onErrorDataView();
        } else {
            parent.owner.onEnoughDataFunc();
        }
    }
}
