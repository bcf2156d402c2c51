package com.nordelor.common.dao.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * The unique index makes userNo the natural key: a second insert with the same userNo clashes, and
 * what happens then depends on the conflict strategy of the inserting DAO method. Rows whose
 * userNo is null do not clash with each other, since SQLite treats nulls as distinct in a unique
 * index.
 */
@Entity(indices = {@Index(value = "user_no", unique = true)})
public class User {

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    // Room treats an id of 0 as unset on insert and assigns the next rowid, so a freshly built
    // User can be inserted without choosing an id; a nonzero id writes that exact row.
    @PrimaryKey(autoGenerate = true)
    public int id;
    // Gson reads and writes this field under the JSON key nickName, while the Room column keeps
    // the Java name, name.
    @SerializedName("nickName")
    public String name;

    public String account;

    // Stored in a column named user_no rather than userNo; the index on the class names this
    // column, so renaming one means renaming the other.
    @ColumnInfo(name = "user_no")
    public String userNo;


    public String phone;

    public String chatId;

    public String signature;


    public String email;

    public String headpicImg;


    public String country;

    public String province;

    public String city;

    public int sex;


    public String token;

    public int status;

    public int friendApplys;

    public String chatWallpaperImg;


    public String momentCoverImg;

    // These switches start as true: a User built with new, or decoded by Gson through the implicit
    // no-arg constructor from JSON that omits a switch, keeps that switch on.
    public boolean videoNotifySwitch = true;

    public boolean newsNotifySwitch = true;

    public boolean newsNotifyDetail = true;

    public boolean newsNotifyVoice = true;

    public boolean newsNotifyShock = true;

    public boolean phoneSearch = true;

    public boolean idSearch = true;

    public String areaCode;

    public long birthday;

    public int getFriendApplys() {
        return friendApplys;
    }

    public void setFriendApplys(int friendApplys) {
        this.friendApplys = friendApplys;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHeadpicImg() {
        return headpicImg;
    }

    public void setHeadpicImg(String headpicImg) {
        this.headpicImg = headpicImg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getId() {
        return id;
    }

    // Room update and delete calls match rows on this primary key, so changing the id changes
    // which row they touch.
    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMomentCoverImg() {
        return momentCoverImg;
    }

    public void setMomentCoverImg(String momentCoverImg) {
        this.momentCoverImg = momentCoverImg;
    }


    public String getChatWallpaperImg() {
        return chatWallpaperImg;
    }

    public void setChatWallpaperImg(String chatWallpaperImg) {
        this.chatWallpaperImg = chatWallpaperImg;
    }

    public boolean isVideoNotifySwitch() {
        return videoNotifySwitch;
    }

    public void setVideoNotifySwitch(boolean videoNotifySwitch) {
        this.videoNotifySwitch = videoNotifySwitch;
    }

    public boolean isNewsNotifySwitch() {
        return newsNotifySwitch;
    }

    public void setNewsNotifySwitch(boolean newsNotifySwitch) {
        this.newsNotifySwitch = newsNotifySwitch;
    }

    public boolean isNewsNotifyDetail() {
        return newsNotifyDetail;
    }

    public void setNewsNotifyDetail(boolean newsNotifyDetail) {
        this.newsNotifyDetail = newsNotifyDetail;
    }

    public boolean isNewsNotifyVoice() {
        return newsNotifyVoice;
    }

    public void setNewsNotifyVoice(boolean newsNotifyVoice) {
        this.newsNotifyVoice = newsNotifyVoice;
    }

    public boolean isNewsNotifyShock() {
        return newsNotifyShock;
    }

    public void setNewsNotifyShock(boolean newsNotifyShock) {
        this.newsNotifyShock = newsNotifyShock;
    }

    public boolean isPhoneSearch() {
        return phoneSearch;
    }

    public void setPhoneSearch(boolean phoneSearch) {
        this.phoneSearch = phoneSearch;
    }

    public boolean isIdSearch() {
        return idSearch;
    }

    public void setIdSearch(boolean idSearch) {
        this.idSearch = idSearch;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    // Lists every stored field on one line in a fixed order, the token included; string fields
    // print inside single quotes, so a null field shows as 'null'.
    @Override
    public String toString() {
        return "User{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", account='" + account + '\'' +
                ", userNo='" + userNo + '\'' +
                ", chatId='" + chatId + '\'' +
                ", phone='" + phone + '\'' +
                ", signature='" + signature + '\'' +
                ", email='" + email + '\'' +
                ", headpicImg='" + headpicImg + '\'' +
                ", country='" + country + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", sex=" + sex +
                ", token='" + token + '\'' +
                ", status=" + status +
                ", friendApplys=" + friendApplys +
                ", chatWallpaperImg='" + chatWallpaperImg + '\'' +
                ", momentCoverImg='" + momentCoverImg + '\'' +
                ", videoNotifySwitch=" + videoNotifySwitch +
                ", newsNotifySwitch=" + newsNotifySwitch +
                ", newsNotifyDetail=" + newsNotifyDetail +
                ", newsNotifyVoice=" + newsNotifyVoice +
                ", newsNotifyShock=" + newsNotifyShock +
                ", phoneSearch=" + phoneSearch +
                ", idSearch=" + idSearch +
                ", areaCode='" + areaCode + '\'' +
                ", birthday=" + birthday +
                '}';
    }
}
