/*
 * Carries an unread-message count as a string, passed on unparsed exactly as given to the
 * constructor or setter.
 */
package com.solsanix.chat.mvp.ui.live.im;

/**
 * <p>描述：未读消息数量事件</p>
 */
public class ImUnReadCountEvent {

    public String mUnReadCount;

    public ImUnReadCountEvent(String unReadCount) {
        mUnReadCount = unReadCount;
    }


    public String getUnReadCount() {
        return mUnReadCount;
    }

    public void setUnReadCount(String unReadCount) {
        mUnReadCount = unReadCount;
    }
}
