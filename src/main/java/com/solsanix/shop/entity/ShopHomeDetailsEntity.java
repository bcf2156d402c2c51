/*
 * Groups the data for one shop's home view: the shop itself, a follow record, the shop's category
 * list, its design record and a result list. Accessors return and store the same objects and lists
 * they were given, so changes made through a returned list show up in this object.
 */
package com.solsanix.shop.entity;

import java.util.List;

public class ShopHomeDetailsEntity {
    public FollowShopEntity followShop;
    public ShopEntity shop;
    public List<ShopCatsEntity> shopCats;
    public ShopDesignEntity shopDesign;
    public List<GoodsListVoListResultEntity> result;

    public FollowShopEntity getFollowShop() {
        return followShop;
    }

    public void setFollowShop(FollowShopEntity followShop) {
        this.followShop = followShop;
    }

    public ShopEntity getShop() {
        return shop;
    }

    public void setShop(ShopEntity shop) {
        this.shop = shop;
    }

    public List<ShopCatsEntity> getShopCats() {
        return shopCats;
    }

    public void setShopCats(List<ShopCatsEntity> shopCats) {
        this.shopCats = shopCats;
    }

    public ShopDesignEntity getShopDesign() {
        return shopDesign;
    }

    public void setShopDesign(ShopDesignEntity shopDesign) {
        this.shopDesign = shopDesign;
    }

    public List<GoodsListVoListResultEntity> getResult() {
        return result;
    }

    public void setResult(List<GoodsListVoListResultEntity> result) {
        this.result = result;
    }
}
