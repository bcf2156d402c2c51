/*
 * Holds a shop's design record: a record id, the owning shop id, home page content and sign text,
 * each stored as given, with getters and setters that only read and assign.
 */
package com.solsanix.shop.entity;

public class ShopDesignEntity {
    public String homePageContent;

    public int id;
    public int shopId;
    public String shopSigns;

    public String getHomePageContent() {
        return homePageContent;
    }

    public void setHomePageContent(String homePageContent) {
        this.homePageContent = homePageContent;
    }

    public int getId() {
        return id;
    }

    public String getShopSigns() {
        return shopSigns;
    }

    public void setShopSigns(String shopSigns) {
        this.shopSigns = shopSigns;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }
}
