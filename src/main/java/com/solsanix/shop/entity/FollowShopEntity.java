/*
 * Plain holder for one followed shop as seen by a buyer: record id, buyer and shop ids, follow
 * time as text, shop name and logo, and a count. Unlike the order entities it implements neither
 * Parcelable nor Serializable. It only carries data through its public fields or the matching
 * getter and setter pairs.
 */
package com.solsanix.shop.entity;

/**
 * 关注店铺
 */

public class FollowShopEntity {
    public int id;
    public int buyerId;
    public int shopId;
    public String followTime;
    public String shopName;
    public String shopLogo;
    public int count;

    public int getBuyerId() {
        return buyerId;
    }

    public int getCount() {
        return count;
    }

    public String getFollowTime() {
        return followTime;
    }

    public int getId() {
        return id;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setBuyerId(int buyerId) {
        this.buyerId = buyerId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFollowTime(String followTime) {
        this.followTime = followTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
