package com.nordelor.common.entity;

/**
 * The video-upload signature (txn 010602): the signature handed to the upload SDK and how long it
 * is valid (expireTime, in milliseconds); startTime is stamped locally when it arrives.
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
