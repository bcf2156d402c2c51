/*
 * Receives user info requested by ModuleInfoCallback and keeps that callback in moduleCallback;
 * its callback does nothing with the bean.
 */
package app.api.handler;

import com.solsanix.chat.mvp.ui.live.bean.UserBean;

import app.callback.DataCallback;

public class UserBeanCallback extends DataCallback<UserBean> {
    public final ModuleInfoCallback moduleCallback;
    public UserBeanCallback(ModuleInfoCallback moduleCallback) {
        super();
        this.moduleCallback = moduleCallback;
    }

    @Override
    public void callback(UserBean userBean) {

    }
}
