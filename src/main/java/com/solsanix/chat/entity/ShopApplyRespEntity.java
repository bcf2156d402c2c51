/*
 * Holds one integer apply status, read and written through a getter and setter.
 */
package com.solsanix.chat.entity;

public class ShopApplyRespEntity {
    public int  applyStatus;

    public int getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

}
