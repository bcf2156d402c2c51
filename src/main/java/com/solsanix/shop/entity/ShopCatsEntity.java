/*
 * Holds one shop category node: its id, its parent's id, a child flag, an availability flag and a
 * display name, exposed both as public fields and through plain accessors with no extra logic.
 */
package com.solsanix.shop.entity;

public class ShopCatsEntity {
    /**
     * 是否有子节点.
     */
    public boolean HaveChild;
    /**
     * 父Id.
     */
    public int parentId;
    /**
     * Id.
     */
    public int shopCatId;
    /**
     * Boolean flag read and written through isAble and setAble; nothing in this class changes it
     * except that setter.
     */
    public boolean isAble;

    public boolean isAble() {
        return isAble;
    }

    public void setAble(boolean able) {
        isAble = able;
    }

    /**
     * 展现名称.
     */
    public String shopCatName;

    public boolean isHaveChild() {
        return HaveChild;
    }

    public void setHaveChild(boolean haveChild) {
        HaveChild = haveChild;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getShopCatId() {
        return shopCatId;
    }

    public void setShopCatId(int shopCatId) {
        this.shopCatId = shopCatId;
    }

    public String getShopCatName() {
        return shopCatName;
    }

    public void setShopCatName(String shopCatName) {
        this.shopCatName = shopCatName;
    }

}
