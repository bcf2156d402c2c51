/*
 * Plain holder for the data used to start editing a goods item: category name path, type ID,
 * property and SKU lists, and id/name option lists for invoice type and stock deduction mode. It
 * has no logic and is not Parcelable, and each list stays null until set.
 */
package com.solsanix.shop.entity;

import java.util.List;

public class GoodsInitDataEntity {
    public String goodsCatNamePath;

    public String getGoodsCatNamePath() {
        return goodsCatNamePath;
    }

    public void setGoodsCatNamePath(String goodsCatNamePath) {
        this.goodsCatNamePath = goodsCatNamePath;
    }

    public int goodsTypeId;

    public int getGoodsTypeId() {
        return goodsTypeId;
    }

    public void setGoodsTypeId(int goodsTypeId) {
        this.goodsTypeId = goodsTypeId;
    }

    /**
     * Shares the element type GoodsSkuEntity with skuList, so the field name is the only thing
     * that tells the two lists apart.
     */
    public List<GoodsSkuEntity> goodsTypePropList;

    public List<GoodsSkuEntity> getGoodsTypePropList() {
        return goodsTypePropList;
    }

    public void setGoodsTypePropList(List<GoodsSkuEntity> goodsTypePropList) {
        this.goodsTypePropList = goodsTypePropList;
    }

    /**
     * Option lists are id/name pairs, which suits choices that are shown by name and stored by id.
     */
    public List<IdNameEntity> invoiceTypeList;

    public List<IdNameEntity> getInvoiceTypeList() {
        return invoiceTypeList;
    }

    public void setInvoiceTypeList(List<IdNameEntity> invoiceTypeList) {
        this.invoiceTypeList = invoiceTypeList;
    }

    public List<GoodsSkuEntity> skuList;

    public List<GoodsSkuEntity> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<GoodsSkuEntity> skuList) {
        this.skuList = skuList;
    }

    public List<IdNameEntity> subStockModeList;

    public List<IdNameEntity> getSubStockModeList() {
        return subStockModeList;
    }

    public void setSubStockModeList(List<IdNameEntity> subStockModeList) {
        this.subStockModeList = subStockModeList;
    }
}
