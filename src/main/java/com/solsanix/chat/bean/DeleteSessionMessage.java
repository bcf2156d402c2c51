/*
 * Holds one session number, set by the constructor and replaceable through its setter.
 */
package com.solsanix.chat.bean;

public class DeleteSessionMessage {

    public String sessionNO;

    public DeleteSessionMessage(String sessionNO) {
        this.sessionNO = sessionNO;
    }

    public String getSessionNO() {
        return sessionNO;
    }

    public void setSessionNO(String sessionNO) {
        this.sessionNO = sessionNO;
    }
}
