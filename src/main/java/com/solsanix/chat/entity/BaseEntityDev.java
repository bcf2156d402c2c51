/*
 * Holds five string fields (txnCode, language, retMsg, seq and retCode) with plain getters and
 * setters and no checks. retCode is a String, so code that tests it must use equals rather than
 * ==, and any field that is never set stays null.
 */
package com.solsanix.chat.entity;

public class BaseEntityDev {

    public String txnCode;
    public String language;
    public String retMsg;
    public String seq;
    public String retCode;

    public String getLanguage() {
        return language;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public String getSeq() {
        return seq;
    }

    public String getTxnCode() {
        return txnCode;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public void setTxnCode(String txnCode) {
        this.txnCode = txnCode;
    }
}
