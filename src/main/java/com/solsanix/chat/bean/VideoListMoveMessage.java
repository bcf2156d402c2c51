/*
 * Holds the same search strings and type code as the list action type, plus a clicked position in
 * place of a list and page number.
 */
package com.solsanix.chat.bean;

public class VideoListMoveMessage {
    public String search; // 搜索用
    public String keyNo; // 搜索用
    public int VideoType;// Video的类型
    public int position;// 点击的Position

    /**
     * Takes type, search, key and position in that order; the two Strings sit side by side and can
     * be swapped without a compiler error.
     */
    public VideoListMoveMessage(int videoType, String search, String keyNo, int position) {
        VideoType = videoType;
        this.search = search;
        this.keyNo = keyNo;
        this.position = position;
    }

    public String getKeyNo() {
        return keyNo;
    }

    public int getPosition() {
        return position;
    }

    public String getSearch() {
        return search;
    }

    public int getVideoType() {
        return VideoType;
    }

    public void setKeyNo(String keyNo) {
        this.keyNo = keyNo;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setVideoType(int videoType) {
        VideoType = videoType;
    }
}
