/*
 * Holds a wide set of optional user values alongside a user number and a class name string. Only
 * the user number, and optionally the class name, are set at construction; every other field
 * starts at its default and is filled through setters. All fields except id and birthday are
 * reference types, so null marks a value that was not supplied. Those two primitives start at 0
 * and cannot mark absence that way.
 */
package com.solsanix.chat.bean;

public class UserUpdateMessage {

    /**
     * Any string is accepted, and nothing here checks that it names a real class.
     */
    public String postClass;
    /**
     * This is a primitive int, so an unset id reads as 0 and cannot be told apart from a real 0.
     */
    public int id;
    public String userNo;
    public String name;
    public String chatId;
    public String headpicImg;
    public String chatWallpaperImg;
    public String momentCoverImg;
    /**
     * Boxed, so null means no value was given; no range is checked.
     */
    public Integer sex;
    public String country;
    public String province;
    public String city;
    public String phone;
    public Boolean phoneSearch;
    public String email;
    public Boolean idSearch;
    /**
     * This is a boxed count, so null differs from zero, and a negative value is not rejected.
     */
    public Integer friendApplys;
    public String token;
    /**
     * Boxed here, whereas FriendUpdateMessage keeps status as a primitive int. Passing a null
     * status to its setter would therefore throw NullPointerException on unboxing.
     */
    public Integer status;
    /**
     * This is a primitive long, so an unset birthday reads as 0 rather than null, unlike the boxed
     * fields.
     */
    public long birthday;
    public String signature;
    /**
     * The notification flags are boxed Booleans, so each has three states: null for not set, true,
     * or false.
     */
    public Boolean newsNotifySwitch;
    public Boolean newsNotifyDetail;
    public Boolean newsNotifyVoice;
    public Boolean newsNotifyShock;
    public Boolean videoNotifySwitch;

    /**
     * The user number comes first and the class name second; both are Strings, so swapping them
     * still compiles.
     */
    public UserUpdateMessage(String userNo, String postClass) {
        this.postClass = postClass;
        this.userNo = userNo;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getChatId() {
        return chatId;
    }

    public String getChatWallpaperImg() {
        return chatWallpaperImg;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public Integer getFriendApplys() {
        return friendApplys;
    }

    public String getHeadpicImg() {
        return headpicImg;
    }

    public int getId() {
        return id;
    }

    public Boolean getIdSearch() {
        return idSearch;
    }

    public String getMomentCoverImg() {
        return momentCoverImg;
    }

    public String getName() {
        return name;
    }

    public Boolean getNewsNotifyDetail() {
        return newsNotifyDetail;
    }

    public Boolean getNewsNotifyShock() {
        return newsNotifyShock;
    }

    public Boolean getNewsNotifySwitch() {
        return newsNotifySwitch;
    }

    public Boolean getNewsNotifyVoice() {
        return newsNotifyVoice;
    }

    public String getPhone() {
        return phone;
    }

    public Boolean getPhoneSearch() {
        return phoneSearch;
    }

    public String getPostClass() {
        return postClass;
    }

    public String getProvince() {
        return province;
    }

    /**
     * Returns the boxed value; assigning it to an int when it is null throws NullPointerException.
     */
    public Integer getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public Integer getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getUserNo() {
        return userNo;
    }

    public Boolean getVideoNotifySwitch() {
        return videoNotifySwitch;
    }

    /**
     * Takes a primitive, so once a birthday is set there is no way to mark it absent again.
     */
    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setChatWallpaperImg(String chatWallpaperImg) {
        this.chatWallpaperImg = chatWallpaperImg;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFriendApplys(Integer friendApplys) {
        this.friendApplys = friendApplys;
    }

    public void setHeadpicImg(String headpicImg) {
        this.headpicImg = headpicImg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdSearch(Boolean idSearch) {
        this.idSearch = idSearch;
    }

    public void setMomentCoverImg(String momentCoverImg) {
        this.momentCoverImg = momentCoverImg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewsNotifyDetail(Boolean newsNotifyDetail) {
        this.newsNotifyDetail = newsNotifyDetail;
    }

    public void setNewsNotifyShock(Boolean newsNotifyShock) {
        this.newsNotifyShock = newsNotifyShock;
    }

    public void setNewsNotifySwitch(Boolean newsNotifySwitch) {
        this.newsNotifySwitch = newsNotifySwitch;
    }

    public void setNewsNotifyVoice(Boolean newsNotifyVoice) {
        this.newsNotifyVoice = newsNotifyVoice;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneSearch(Boolean phoneSearch) {
        this.phoneSearch = phoneSearch;
    }

    public void setPostClass(String postClass) {
        this.postClass = postClass;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setVideoNotifySwitch(Boolean videoNotifySwitch) {
        this.videoNotifySwitch = videoNotifySwitch;
    }

    /**
     * Leaves the class name null, unlike the two-argument form; all other fields keep their
     * defaults.
     */
    public UserUpdateMessage(String userNo) {
        this.userNo = userNo;
    }
}
