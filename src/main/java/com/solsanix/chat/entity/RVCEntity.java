/*
 * Serializable holder of a picture string, a name and a room id, so it can travel through Java
 * serialization, such as an Intent extra.
 */
package com.solsanix.chat.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape.
 */
public class RVCEntity implements Serializable {
    public String headpicImg;
    public String name;
    public String roomid;

    public String getHeadpicImg() {
        return headpicImg;
    }

    public String getName() {
        return name;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setHeadpicImg(String headpicImg) {
        this.headpicImg = headpicImg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }
}
