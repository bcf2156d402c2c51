/*
 * Holds an app id and a user signature string as a plain pair with getters and setters, with no
 * checks.
 */
package com.solsanix.chat.entity;

public class TRTCUserSignEntity {

    public String appId;
    public String userSig;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
