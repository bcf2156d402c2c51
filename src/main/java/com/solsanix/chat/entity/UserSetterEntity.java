/*
 * Holds a user's settings as one Serializable object: a font size string plus flags named
 * idSearch, phoneSearch, four newsNotify switches and videoNotifySwitch. Each flag defaults to
 * false until set. The flag getters use the "is" prefix, and fontSize uses a plain getter.
 */
package com.solsanix.chat.entity;

import java.io.Serializable;

public class UserSetterEntity implements Serializable {
    /**
     * Stored as a string, so the 1 to 4 levels must be compared as text, for example
     * "2".equals(fontSize), not as numbers.
     */
    public String fontSize;//=1-4//小号 标准 大号 特大
    public boolean idSearch;
    public boolean newsNotifyDetail;
    public boolean newsNotifyShock;
    public boolean newsNotifySwitch;
    public boolean newsNotifyVoice;
    public boolean phoneSearch;
    public boolean videoNotifySwitch;

    public boolean isPhoneSearch() {
        return phoneSearch;
    }


    public String getFontSize() {
        return fontSize;
    }

    public boolean isIdSearch() {
        return idSearch;
    }

    public boolean isNewsNotifyDetail() {
        return newsNotifyDetail;
    }

    public boolean isNewsNotifyShock() {
        return newsNotifyShock;
    }

    public boolean isNewsNotifySwitch() {
        return newsNotifySwitch;
    }

    public boolean isNewsNotifyVoice() {
        return newsNotifyVoice;
    }

    public boolean isVideoNotifySwitch() {
        return videoNotifySwitch;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public void setIdSearch(boolean idSearch) {
        this.idSearch = idSearch;
    }

    public void setNewsNotifyDetail(boolean newsNotifyDetail) {
        this.newsNotifyDetail = newsNotifyDetail;
    }

    public void setNewsNotifyShock(boolean newsNotifyShock) {
        this.newsNotifyShock = newsNotifyShock;
    }

    public void setNewsNotifySwitch(boolean newsNotifySwitch) {
        this.newsNotifySwitch = newsNotifySwitch;
    }

    public void setNewsNotifyVoice(boolean newsNotifyVoice) {
        this.newsNotifyVoice = newsNotifyVoice;
    }

    public void setPhoneSearch(boolean phoneSearch) {
        this.phoneSearch = phoneSearch;
    }

    public void setVideoNotifySwitch(boolean videoNotifySwitch) {
        this.videoNotifySwitch = videoNotifySwitch;
    }


}
