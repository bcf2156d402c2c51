/*
 * Mutable holder for one private-chat conversation summary: peer uid, last message text, last
 * message time as a string, and unread count. It has only the default constructor, so every field
 * starts null or zero until the setters fill it.
 */
package com.solsanix.chat.mvp.ui.live.im;

/**
 * <p>描述：私聊消息事件</p>
 */
public class ImUserMsgEvent {
    public String uid;
    public String lastMessage;
    public String lastTime;
    public int unReadCount;

    /**
     * 用户ID
     */
    public String getUid() {
        return uid;
    }

    /**
     * 最后一条私聊消息
     */
    public String getLastMessage() {
        return lastMessage;
    }

    /**
     * 最后一条私聊消息的时间
     */
    public String getLastTime() {
        return lastTime;
    }

    /**
     * 未读消息数目
     */
    public int getUnReadCount() {
        return unReadCount;
    }


    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
