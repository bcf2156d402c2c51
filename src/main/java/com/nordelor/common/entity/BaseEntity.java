/*
 * Generic envelope for a server reply. It holds a transaction code, a sequence string, a return
 * code and message, the response time, a language, two URLs, and a payload of type T. Callers
 * choose T for each request and read the payload through data or getData.
 */
package com.nordelor.common.entity;

public class BaseEntity<T> {

    public String txnCode;

    public String seq;

    public String retCode;

    public String retMsg;

    public long responseTime;

    public String language;

    public String url;

    public String thumbnailUrl;


    /**
     * If Gson decodes this envelope from the raw BaseEntity class, T is unknown and an object
     * payload arrives as a map; a TypeToken naming the full generic type is needed to get a typed
     * payload.
     */
    public T data;

    public String getTxnCode() {
        return txnCode;
    }

    public void setTxnCode(String txnCode) {
        this.txnCode = txnCode;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
