/*
 * Holds four strings that are set only through setters, since there is no explicit constructor;
 * each one stays null until set.
 */
package com.solsanix.chat.bean;

public class PidOrUserNickMessage {
    public String pid;
    public String userNick;
    public String userPlatform;
    /**
     * The expiry is kept as a plain string, so no parsing or format check happens here.
     */
    public String expire;

    public String getExpire() {
        return expire;
    }

    public String getPid() {
        return pid;
    }

    public String getUserNick() {
        return userNick;
    }

    public String getUserPlatform() {
        return userPlatform;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public void setUserPlatform(String userPlatform) {
        this.userPlatform = userPlatform;
    }
}
