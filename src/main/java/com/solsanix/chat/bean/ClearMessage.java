/*
 * Holds a single session number set once by the constructor.
 */
package com.solsanix.chat.bean;

public class ClearMessage {

    public String SessionNo;

    public ClearMessage(String SessionNo){
        this.SessionNo = SessionNo;
    }

    public String getSessionNo(){
        return SessionNo;
    }
}
