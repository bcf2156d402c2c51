/*
 * Holds three strings, cid, cip and cname, in public fields with plain getters and setters, with
 * no validation or parsing of their contents.
 */
package com.solsanix.chat.entity;

public class IpEntity {
    public String cid;
    public String cip;
    public String cname;

    public String getCid() {
        return cid;
    }

    public String getCip() {
        return cip;
    }

    public String getCname() {
        return cname;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCip(String cip) {
        this.cip = cip;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }
}
