/*
 * Receives the user info that requestInitialData fetches; its callback does nothing with it.
 */
package app.api.handler;

import com.solsanix.chat.mvp.ui.live.bean.UserBean;

import app.callback.DataCallback;

public final class BaseInfoCallback extends DataCallback<UserBean> {
    @Override
    public void callback(UserBean userBean) {

    }
}
