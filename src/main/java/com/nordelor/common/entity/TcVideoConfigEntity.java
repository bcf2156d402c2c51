/*
 * Holds configuration values for live streaming, real-time calls and short-video upload: a live
 * key and license location, a call app id and user signature, and an upload signature with its
 * lifetime in seconds. It is a plain getter and setter bean with no logic and does not implement
 * Parcelable.
 */
package com.nordelor.common.entity;

public class TcVideoConfigEntity {

    public String txLiveKey;//直播key
    public String txLiveLicenseUrl;
    public long txTrtcAppId;
    public String txTrtcUserSign;
    /**
     * A duration in seconds only. The class stores no issue time, so it cannot work out an expiry
     * instant by itself.
     */
    public long txVideoExpireSeconds;//短视频上传参数过期时间
    public String txVideoSign;//短视频上传sign

    public String getTxLiveKey() {
        return txLiveKey;
    }

    public String getTxLiveLicenseUrl() {
        return txLiveLicenseUrl;
    }

    public long getTxTrtcAppId() {
        return txTrtcAppId;
    }

    public String getTxTrtcUserSign() {
        return txTrtcUserSign;
    }

    public long getTxVideoExpireSeconds() {
        return txVideoExpireSeconds;
    }

    public String getTxVideoSign() {
        return txVideoSign;
    }

    public void setTxLiveKey(String txLiveKey) {
        this.txLiveKey = txLiveKey;
    }

    public void setTxLiveLicenseUrl(String txLiveLicenseUrl) {
        this.txLiveLicenseUrl = txLiveLicenseUrl;
    }

    public void setTxTrtcAppId(long txTrtcAppId) {
        this.txTrtcAppId = txTrtcAppId;
    }

    public void setTxTrtcUserSign(String txTrtcUserSign) {
        this.txTrtcUserSign = txTrtcUserSign;
    }

    public void setTxVideoExpireSeconds(long txVideoExpireSeconds) {
        this.txVideoExpireSeconds = txVideoExpireSeconds;
    }

    public void setTxVideoSign(String txVideoSign) {
        this.txVideoSign = txVideoSign;
    }
}
