/*
 * Has the same five string fields as BaseEntityDev plus a LoginEntity data, but does not extend
 * it. Only data has accessors.
 */
package com.solsanix.chat.entity;

public class BaseLoginEntity {

    public LoginEntity data;
    public String language;
    public String retCode;
    public String retMsg;
    public String seq;
    public String txnCode;

    public LoginEntity getData() {
        return data;
    }

    public void setData(LoginEntity data) {
        this.data = data;
    }
}
