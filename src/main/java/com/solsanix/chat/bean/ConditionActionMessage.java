/*
 * Bundles one action kind, one friend circle entry and a class name to skip into a single object;
 * the constructor sets all three, and the setters can replace them later.
 */
package com.solsanix.chat.bean;

import com.solsanix.chat.circle.FriendCircleBean;

public class ConditionActionMessage {

    /**
     * The field default is add, but the only constructor overwrites it, so passing null leaves
     * action null.
     */
    public enum ConditionActionEnum {
        add, // 添加
        live, // 点赞
        unLive, // 取消了点赞
        comment, // 评论
        delete // 删除
    }

    // 当前过滤页面的Class
    public String ignoreClass;

    // 当前的行为
    public ConditionActionEnum action = ConditionActionEnum.add;

    public FriendCircleBean mFriendCircleBean;

    /**
     * No argument is checked, and the entry is kept by reference, not copied.
     */
    public ConditionActionMessage(ConditionActionEnum action, FriendCircleBean friendCircleBean, String ignoreClass) {
        this.ignoreClass = ignoreClass;
        this.action = action;
        mFriendCircleBean = friendCircleBean;
    }

    public ConditionActionEnum getAction() {
        return action;
    }

    public FriendCircleBean getFriendCircleBean() {
        return mFriendCircleBean;
    }

    public String getIgnoreClass() {
        return ignoreClass;
    }

    public void setAction(ConditionActionEnum action) {
        this.action = action;
    }

    public void setFriendCircleBean(FriendCircleBean friendCircleBean) {
        mFriendCircleBean = friendCircleBean;
    }

    public void setIgnoreClass(String ignoreClass) {
        this.ignoreClass = ignoreClass;
    }

}
