/*
 * Mutable holder for a chat id, nickname, two picture strings, a title and a prompt. It is
 * Parcelable, so an instance can pass between Android components inside an Intent or Bundle.
 * writeToParcel and the Parcel constructor handle the six strings in one fixed order, and CREATOR
 * gives the platform access to that constructor.
 */
package com.solsanix.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MyQrCodeEntity implements Parcelable {

    /**
     * chatId : CHATID
     * nickName : 昵称
     * headpicImg : 头像地址
     * headpicOriginal : 头像原图
     */

    public String chatId;
    public String nickName;
    public String headpicImg;
    public String headpicOriginal;
    public String title;
    public String prompt;

    /**
     * The no-arg constructor leaves every field null, ready to be filled by setters.
     */
    public MyQrCodeEntity() {
    }

    public String getChatId() {
        return chatId;
    }

    public String getHeadpicImg() {
        return headpicImg;
    }

    public String getHeadpicOriginal() {
        return headpicOriginal;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getTitle() {
        return title;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setHeadpicImg(String headpicImg) {
        this.headpicImg = headpicImg;
    }

    public void setHeadpicOriginal(String headpicOriginal) {
        this.headpicOriginal = headpicOriginal;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the reads in the Parcel constructor exactly, so a new
        // field goes at the same position in both. writeString accepts null, so unset fields come
        // back as null.
        dest.writeString(this.chatId);
        dest.writeString(this.nickName);
        dest.writeString(this.headpicImg);
        dest.writeString(this.headpicOriginal);
        dest.writeString(this.title);
        dest.writeString(this.prompt);
    }

    /**
     * Reads the six strings back in write order; swapping two lines would silently put values into
     * the wrong fields.
     */
    public MyQrCodeEntity(Parcel in) {
        this.chatId = in.readString();
        this.nickName = in.readString();
        this.headpicImg = in.readString();
        this.headpicOriginal = in.readString();
        this.title = in.readString();
        this.prompt = in.readString();
    }

    /**
     * The platform looks this up by the exact name CREATOR, so it must stay public, static and
     * final.
     */
    public static final Creator<MyQrCodeEntity> CREATOR = new Creator<MyQrCodeEntity>() {
        @Override
        public MyQrCodeEntity createFromParcel(Parcel source) {
            return new MyQrCodeEntity(source);
        }

        @Override
        public MyQrCodeEntity[] newArray(int size) {
            return new MyQrCodeEntity[size];
        }
    };
}
