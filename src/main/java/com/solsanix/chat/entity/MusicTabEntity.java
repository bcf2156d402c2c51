/*
 * Holds a menu name and a menu number as public strings with plain getters and setters, with no
 * checks or derived values.
 */
package com.solsanix.chat.entity;

public class MusicTabEntity {
    public String bgmMenuName;
    public String bgmMenuNo;

    public String getBgmMenuName() {
        return bgmMenuName;
    }

    public String getBgmMenuNo() {
        return bgmMenuNo;
    }

    public void setBgmMenuName(String bgmMenuName) {
        this.bgmMenuName = bgmMenuName;
    }

    public void setBgmMenuNo(String bgmMenuNo) {
        this.bgmMenuNo = bgmMenuNo;
    }
}
