/*
 * Plain data holder whose three fields are public; startTime alone also has a setter, and no field
 * is checked or converted here.
 */
package com.nordelor.common.entity;

/**
 * The video upload signature (010602): the signature, how long it lasts (ms) and when it arrived
 * here (set locally).
 */
public class TCSignEntity {
    public String signature;
    public long expireTime;
    public long startTime;

    public String getSignature() {
        return signature;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
