/*
 * Holds a shop's summary: the platform user number, header image, shop number, shop name and
 * number of items. It is a plain holder whose setters come before its getters, with no checks or
 * conversion.
 */
package com.solsanix.chat.entity;

public class ShopHomeEntity {
    public String userNo;  //String 否 我们平台编码
    public String headpicImg;//String 否 店头图片
    public String shopNo;//String 否 店铺编码
    public String shopName;//String 否 店铺名称
    /**
     * Defaults to 0 when no count has been set.
     */
    public int totalItems;//int 否 商品个数

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setHeadpicImg(String headpicImg) {
        this.headpicImg = headpicImg;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getHeadpicImg() {
        return headpicImg;
    }

    public String getShopNo() {
        return shopNo;
    }

    public String getShopName() {
        return shopName;
    }

    public int getTotalItems() {
        return totalItems;
    }
}
