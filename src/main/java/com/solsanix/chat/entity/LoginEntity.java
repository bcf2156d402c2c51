/*
 * Holds the values tied to one login: a token, several identifiers, profile and location fields,
 * display preferences, notification and search switches, and connection endpoints. Two static
 * nested classes describe endpoints. ResourceNode holds one protocol, host and port, and
 * SocketNodeList holds one host and port. The outer object keeps a single ResourceNode and a list
 * of SocketNodeList entries. Every field is public, and its getter and setter do no checking, so
 * the object is a flat bag of values filled in by whatever builds it.
 */
package com.solsanix.chat.entity;

import java.util.List;

public class LoginEntity {
    /**
     * token : token值
     * userNo : 用户编号
     * nickName : 用户昵称
     * headpicImg : 头像地址
     * chatId : CHATID
     * phone : 手机号
     * resourceNode : {"host":"链接","port":"端口","protocol":"协议"}
     * socketNodeList : [{"port":"端口","host":"链接"},{"port":"端口","host":"链接"}]
     * momentCoverImg : 朋友圈封面
     * chatWallpaperImg : 聊天背景
     * fontSize : 字体大小
     * language : 语言
     * newsNotifySwitch : 新消息通知开关
     * newsNotifyDetail : 新消息通知详情开关
     * newsNotifyVoice : 新消息通知声音开关
     * newsNotifyShock : 新消息通知震动开关
     * videoNotifySwitch : 语音和视频开关
     * phoneSearch : 开启通过手机搜索
     * idSearch : 开启通过ID搜索
     */

    public String token;
    /**
     * Kept next to uid as a separate string; nothing here keeps the two in step.
     */
    public String userNo;
    public String uid;
    public String nickName;
    public String headpicImg;
    public String chatId;
    public String phone;
    /**
     * A single endpoint object that stays null until it is set, so callers reading its host or
     * port must check it first.
     */
    public ResourceNode resourceNode;
    public String country;
    public String province;
    public String city;
    /**
     * An int with no range check; it reads 0 when unset.
     */
    public int sex;
    public String momentCoverImg;
    public String chatWallpaperImg;
    /**
     * Stored as a string, not a number, so any numeric use needs parsing by the caller.
     */
    public String fontSize;
    /**
     * A plain string; nothing here converts it into a Locale.
     */
    public String language;
    /**
     * This flag and the six boolean switches declared after it default to false on a fresh
     * instance, so an absent value reads as off.
     */
    public boolean newsNotifySwitch;
    public boolean newsNotifyDetail;
    public boolean newsNotifyVoice;
    public boolean newsNotifyShock;
    public boolean videoNotifySwitch;
    public boolean phoneSearch;
    public boolean idSearch;
    /**
     * May be null or empty. The setter stores the given list reference without copying, so later
     * changes to that list show up here.
     */
    public List<SocketNodeList> socketNodeList;

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public int getSex() {
        return sex;
    }

    public String getToken() {
        return token;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadpicImg() {
        return headpicImg;
    }

    public String getChatId() {
        return chatId;
    }

    public String getPhone() {
        return phone;
    }

    public ResourceNode getResourceNode() {
        return resourceNode;
    }

    public List<SocketNodeList> getSocketNodeList() {
        return socketNodeList;
    }

    public String getMomentCoverImg() {
        return momentCoverImg;
    }

    public String getChatWallpaperImg() {
        return chatWallpaperImg;
    }

    public String getFontSize() {
        return fontSize;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Boolean getters use the is prefix, which bean-style mappers pair with the matching set
     * methods.
     */
    public boolean isNewsNotifySwitch() {
        return newsNotifySwitch;
    }

    public boolean isNewsNotifyDetail() {
        return newsNotifyDetail;
    }

    public boolean isNewsNotifyVoice() {
        return newsNotifyVoice;
    }

    public boolean isNewsNotifyShock() {
        return newsNotifyShock;
    }

    public boolean isVideoNotifySwitch() {
        return videoNotifySwitch;
    }

    public boolean isPhoneSearch() {
        return phoneSearch;
    }

    public boolean isIdSearch() {
        return idSearch;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadpicImg(String headpicImg) {
        this.headpicImg = headpicImg;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setResourceNode(ResourceNode resourceNode) {
        this.resourceNode = resourceNode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setSocketNodeList(List<SocketNodeList> socketNodeList) {
        this.socketNodeList = socketNodeList;
    }

    public void setMomentCoverImg(String momentCoverImg) {
        this.momentCoverImg = momentCoverImg;
    }

    public void setChatWallpaperImg(String chatWallpaperImg) {
        this.chatWallpaperImg = chatWallpaperImg;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setNewsNotifySwitch(boolean newsNotifySwitch) {
        this.newsNotifySwitch = newsNotifySwitch;
    }

    public void setNewsNotifyDetail(boolean newsNotifyDetail) {
        this.newsNotifyDetail = newsNotifyDetail;
    }

    public void setNewsNotifyVoice(boolean newsNotifyVoice) {
        this.newsNotifyVoice = newsNotifyVoice;
    }

    public void setNewsNotifyShock(boolean newsNotifyShock) {
        this.newsNotifyShock = newsNotifyShock;
    }

    public void setVideoNotifySwitch(boolean videoNotifySwitch) {
        this.videoNotifySwitch = videoNotifySwitch;
    }

    public void setPhoneSearch(boolean phoneSearch) {
        this.phoneSearch = phoneSearch;
    }

    public void setIdSearch(boolean idSearch) {
        this.idSearch = idSearch;
    }

    /**
     * Static, so it can be created without an outer LoginEntity instance.
     */
    public static class ResourceNode {
        /**
         * protocol : 协议
         * host : 链接
         * port : 端口
         */

        public String protocol;
        public String host;
        /**
         * The port is a string, so using it as a socket port needs parsing, and a non-numeric
         * value fails at that point.
         */
        public String port;

        public String getProtocol() {
            return protocol;
        }

        public String getHost() {
            return host;
        }

        public String getPort() {
            return port;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setPort(String port) {
            this.port = port;
        }
    }

    /**
     * Each instance is one host and port pair; the outer socketNodeList field holds many of them.
     */
    public static class SocketNodeList {
        /**
         * port : 端口
         * host : 链接
         */

        public String host;
        /**
         * A string like the ResourceNode port, and it needs the same parsing before numeric use.
         */
        public String port;

        public String getHost() {
            return host;
        }

        public String getPort() {
            return port;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setPort(String port) {
            this.port = port;
        }
    }
}
