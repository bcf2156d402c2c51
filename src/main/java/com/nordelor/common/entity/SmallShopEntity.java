/*
 * Plain data holder for a shop's seller and shop ids, its names, a numeric status and two numeric
 * type fields, accessed only through public fields or matching getters and setters. It does not
 * implement Parcelable, so it cannot be placed in a Bundle or Intent as a Parcelable.
 */
package com.nordelor.common.entity;

public class SmallShopEntity {

    public int sellerId;
    public int shopId;
    public String shopName;
    public String shopNameEn;
    public int shopStatus;
    /**
     * shopTyp and shopType are separate fields with their own accessors, and setting one leaves
     * the other unchanged.
     */
    public int shopTyp;
    public int shopType;

    public int getSellerId() {
        return sellerId;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopNameEn() {
        return shopNameEn;
    }

    public int getShopStatus() {
        return shopStatus;
    }

    public int getShopTyp() {
        return shopTyp;
    }

    public int getShopType() {
        return shopType;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopNameEn(String shopNameEn) {
        this.shopNameEn = shopNameEn;
    }

    public void setShopStatus(int shopStatus) {
        this.shopStatus = shopStatus;
    }

    public void setShopTyp(int shopTyp) {
        this.shopTyp = shopTyp;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }
}
