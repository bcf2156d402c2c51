/*
 * Holds a user's chat id, nickname, profile picture value and user number. They are reachable as
 * public fields or through getters and setters, with no checks.
 */
package com.solsanix.chat.entity;

public class UserCardEntity {
    public String chatId;
    public String nickName;
    public String profilePic;
    public String userNo;

    public String getChatId() {
        return chatId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
