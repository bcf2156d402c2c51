/*
 * Pairs an int status with a GoodsActionEnum value. The only constructor takes both, so the field
 * default of 0 for status is always replaced at creation.
 */
package com.solsanix.shop.entity;

/**
 * 更新加入购物车状态实体
 */

public class GoodsActionEntity {

    public int status = 0;
    public GoodsActionEnum mGoodsActionEnum;

    public GoodsActionEntity(int status, GoodsActionEnum goodsActionEnum) {
        this.status = status;
        this.mGoodsActionEnum = goodsActionEnum;
    }

    public GoodsActionEnum getGoodsActionEnum() {
        return mGoodsActionEnum;
    }

    public int getStatus() {
        return status;
    }

    public void setGoodsActionEnum(GoodsActionEnum goodsActionEnum) {
        mGoodsActionEnum = goodsActionEnum;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
