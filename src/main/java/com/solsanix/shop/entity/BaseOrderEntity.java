/*
 * Carries one response envelope. It holds request metadata (transaction code, sequence, url,
 * language, response time), a return code and message, a thumbnailUrl string, and the payload as a
 * list of OrderParentEntity. The class has no logic; callers read retCode, retMsg and data through
 * the accessors.
 */
package com.solsanix.shop.entity;

import java.util.List;

public class BaseOrderEntity {

    public long responseTime;
    public String txnCode;
    public String seq;
    public String url;
    public String language;
    public String retCode;
    public String retMsg;
    public String thumbnailUrl;
    /**
     * data stays null until assigned, so iterating it needs a null check. setData stores the given
     * list reference as it is, so later changes to that list show through here.
     */
    public List<OrderParentEntity> data;

    public long getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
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

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public List<OrderParentEntity> getData() {
        return data;
    }

    public void setData(List<OrderParentEntity> data) {
        this.data = data;
    }
}
