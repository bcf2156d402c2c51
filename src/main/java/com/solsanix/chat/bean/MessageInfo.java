/*
 * A plain mutable holder. Every field is public and also has a getter and a setter, with no checks
 * between them. Whoever builds it decides which fields apply to the chosen contentType, and leaves
 * the others at their defaults.
 */
package com.solsanix.chat.bean;

import com.nordelor.common.entity.FriendEntity;

/**
 * What the input panel composed: a text, one or more files (comma-separated paths) with their
 * length and duration, a call request, or a contact card.
 */
public class MessageInfo {
    public int contentType;
    public String content;
    public String filepath;
    /**
     * A primitive long, so it reads 0 when no voice time was set.
     */
    public long voiceTime;
    /**
     * Boxed Long, so it stays null until setLength is called; a caller that unboxes it must check
     * for null first.
     */
    public Long length;
    public FriendEntity friendEntity;

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public long getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(long voiceTime) {
        this.voiceTime = voiceTime;
    }

    public Long getLength() {
        return length;
    }

    public void setLength(Long length) {
        this.length = length;
    }

    public FriendEntity getFriendEntity() {
        return friendEntity;
    }

    public void setFriendEntity(FriendEntity friendEntity) {
        this.friendEntity = friendEntity;
    }
}
