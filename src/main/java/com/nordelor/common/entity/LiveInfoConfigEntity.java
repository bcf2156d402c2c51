/*
 * Plain data holder; the fields are public and the getters only return them, with no checks.
 */
package com.nordelor.common.entity;

/** The live module's account of the signed-in user (010019): its uid (0 when none) and a message. */
public class LiveInfoConfigEntity {
    public int uid;
    public String msg;

    public int getUid() {
        return uid;
    }

    public String getMsg() {
        return msg;
    }
}
