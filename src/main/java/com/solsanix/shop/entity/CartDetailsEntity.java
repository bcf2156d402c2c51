/*
 * Describes one shopping-cart line: shop, goods, SKU, price texts, quantity and a checked flag. It
 * serves as a row in a multi-type list adapter through MultiItemEntity. getItemType always reports
 * 1, so the adapter sends every instance to the layout registered for type 1. Apart from that, the
 * class is plain data with public fields and paired accessors, and no method reads one field to
 * derive another.
 */
package com.solsanix.shop.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Fields are public and also exposed through accessors. A value assigned directly is the same
 * value the getters return.
 */
public class CartDetailsEntity implements MultiItemEntity {

    public int refId;
    public int priceStrategy;
    public int showStock;
    public int shopId;
    public String shopName;
    public String customerServiceQq;
    /**
     * isSpec has two accessor pairs, isIsSpec/setIsSpec and isSpec/setSpec. Both pairs read and
     * write this one field, so they can never disagree.
     */
    public boolean isSpec;
    public int cartId;
    public long addTime;
    public int saleModeId;
    public String saleModeLogo;
    public String saleModeName;
    public int goodsId;
    public String goodsName;
    public String listImage;
    /**
     * Price values (price, addPrice, marketPrice, goodsPrice) are Strings. Any line total over
     * quantity has to be computed by the caller after parsing, because nothing here multiplies
     * them.
     */
    public String price;
    public int quantity;
    public int buyerId;
    public String activityLabel;
    public String addPrice;
    public String priceDesc;
    public String specValues;
    public int skuId;
    public String specDesc;
    /**
     * maxOrderQuantity is a String while quantity is an int, so comparing them needs a parse
     * first. Nothing in this class compares them.
     */
    public String maxOrderQuantity;
    public int subStockMode;
    public String marketPrice;
    public String goodsPrice;
    public String goodsSn;
    public String skuSn;
    public int goodsStatus;
    /**
     * checked starts false for every new instance, and only setChecked or direct assignment
     * changes it.
     */
    public boolean checked;

    @Override
    public int getItemType() {
        // Returns the constant 1 whatever the fields hold. The adapter uses this number to pick
        // the row layout, so it must match the type key registered there.
        return 1;
    }

    public int getRefId() {
        return refId;
    }

    public void setRefId(int refId) {
        this.refId = refId;
    }

    public int getPriceStrategy() {
        return priceStrategy;
    }

    public void setPriceStrategy(int priceStrategy) {
        this.priceStrategy = priceStrategy;
    }

    public int getShowStock() {
        return showStock;
    }

    public void setShowStock(int showStock) {
        this.showStock = showStock;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCustomerServiceQq() {
        return customerServiceQq;
    }

    public void setCustomerServiceQq(String customerServiceQq) {
        this.customerServiceQq = customerServiceQq;
    }

    public boolean isIsSpec() {
        return isSpec;
    }

    public void setIsSpec(boolean isSpec) {
        this.isSpec = isSpec;
    }

    public int getCartId() {
        return cartId;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public int getSaleModeId() {
        return saleModeId;
    }

    public void setSaleModeId(int saleModeId) {
        this.saleModeId = saleModeId;
    }

    public String getSaleModeLogo() {
        return saleModeLogo;
    }

    public void setSaleModeLogo(String saleModeLogo) {
        this.saleModeLogo = saleModeLogo;
    }

    public String getSaleModeName() {
        return saleModeName;
    }

    public void setSaleModeName(String saleModeName) {
        this.saleModeName = saleModeName;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getListImage() {
        return listImage;
    }

    public void setListImage(String listImage) {
        this.listImage = listImage;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(int buyerId) {
        this.buyerId = buyerId;
    }

    public String getActivityLabel() {
        return activityLabel;
    }

    public void setActivityLabel(String activityLabel) {
        this.activityLabel = activityLabel;
    }

    public String getAddPrice() {
        return addPrice;
    }

    public void setAddPrice(String addPrice) {
        this.addPrice = addPrice;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public String getSpecValues() {
        return specValues;
    }

    public void setSpecValues(String specValues) {
        this.specValues = specValues;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getSpecDesc() {
        return specDesc;
    }

    public void setSpecDesc(String specDesc) {
        this.specDesc = specDesc;
    }

    public String getMaxOrderQuantity() {
        return maxOrderQuantity;
    }

    public void setMaxOrderQuantity(String maxOrderQuantity) {
        this.maxOrderQuantity = maxOrderQuantity;
    }

    public int getSubStockMode() {
        return subStockMode;
    }

    public void setSubStockMode(int subStockMode) {
        this.subStockMode = subStockMode;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsSn() {
        return goodsSn;
    }

    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }

    public String getSkuSn() {
        return skuSn;
    }

    public void setSkuSn(String skuSn) {
        this.skuSn = skuSn;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isSpec() {
        return isSpec;
    }

    /**
     * Writes the same isSpec field as setIsSpec. The extra pair does not add separate state.
     */
    public void setSpec(boolean spec) {
        isSpec = spec;
    }
}
