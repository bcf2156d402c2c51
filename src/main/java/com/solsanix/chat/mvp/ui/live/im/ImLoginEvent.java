/*
 * Carries a single login flag for the chat room, read back through isLogin().
 */
package com.solsanix.chat.mvp.ui.live.im;

/**
 * <p>描述：聊天室登录事件</p>
 */
public class ImLoginEvent {

    public boolean mLogin;

    public ImLoginEvent(boolean login) {
        mLogin = login;
    }

    public boolean isLogin() {
        return mLogin;
    }
}
