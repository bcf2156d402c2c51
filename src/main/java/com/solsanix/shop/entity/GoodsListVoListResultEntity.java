/*
 * A product record holding shop, catalogue, price, stock, sale-mode and display fields, plus a
 * list of GoodsPropertyAOEntity nodes, that can be passed between Android components as a
 * Parcelable. Fields are public and also wrapped by plain getters and setters, so both routes
 * change the same state with no checks. writeToParcel and the Parcel constructor must stay in
 * lockstep: each field is written and read in declaration order, and the nested property list goes
 * last through GoodsPropertyAOEntity.CREATOR. CREATOR is the static entry point the framework uses
 * to rebuild instances.
 */
package com.solsanix.shop.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Holds no logic beyond field access and parceling. A new field must be added to writeToParcel and
 * to the Parcel constructor at the same position, or every value after it is read into the wrong
 * field.
 */
public class GoodsListVoListResultEntity implements Parcelable{
    public int id;
    public int shopId;
    public String shopName;
    public int goodsCatId;
    public int goodsTypeId;
    public String goodsName;
    public String goodsSubtitle;
    public int brandId;
    /**
     * marketPrice and price are strings, so this class does no numeric parsing or rounding; any
     * arithmetic on them needs an explicit conversion by the caller.
     */
    public String marketPrice;
    public String price;
    public boolean delete;
    public String enumPropValue;
    /**
     * follow and isFollow are two separate flags. setFollow and isFollow() both use isFollow, and
     * follow is reached only through the public field and the parcel.
     */
    public boolean follow;
    /**
     * The getPromPrice field is a plain boolean whose getter is isGetPromPrice().
     */
    public boolean getPromPrice;
    public String goodsDesc;
    public String inputPropValue;
    public int invoiceType;
    /**
     * isSpec and spec are likewise distinct fields, read through isIsSpec() and isSpec()
     * respectively, and each is parceled at its own position.
     */
    public boolean isSpec;
    public String mainImage;
    public String skuSpecValues;
    public boolean spec;
    public String specConfig;
    public int stock;
    public int subStockMode;
    public boolean tax;
    public int isRecommend;
    public String onSaleTime;
    public String listImage;
    /**
     * 运费
     */
    public String freight;
    public int goodsStatus;
    public int priceStrategy;
    public boolean isFollow;
    public int saleModeId;
    public int warehouse;
    public String saleModeName;
    public String saleModeLogo;
    public String modeTipsTitle;
    public String modeTipsDetail;
    public int showStock;
    /**
     * May be null. A null list is written with writeTypedList's -1 count and comes back null from
     * createTypedArrayList, while an empty list comes back empty.
     */
    public List<GoodsPropertyAOEntity> mGoodsPropertyAOEntityList;

    /**
     * Leaves every int at 0, every boolean false and every reference null; callers fill fields
     * directly or through the setters.
     */
    public GoodsListVoListResultEntity(){

    }

    public int getBrandId() {
        return brandId;
    }

    public String getEnumPropValue() {
        return enumPropValue;
    }

    public String getFreight() {
        return freight;
    }

    public int getGoodsCatId() {
        return goodsCatId;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller alter this entity.
     */
    public List<GoodsPropertyAOEntity> getGoodsPropertyAOEntityList() {
        return mGoodsPropertyAOEntityList;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public String getGoodsSubtitle() {
        return goodsSubtitle;
    }

    public int getGoodsTypeId() {
        return goodsTypeId;
    }

    public int getId() {
        return id;
    }

    public String getInputPropValue() {
        return inputPropValue;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public String getListImage() {
        return listImage;
    }

    public String getMainImage() {
        return mainImage;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getModeTipsDetail() {
        return modeTipsDetail;
    }

    public String getModeTipsTitle() {
        return modeTipsTitle;
    }

    public String getOnSaleTime() {
        return onSaleTime;
    }

    public String getPrice() {
        return price;
    }

    public int getPriceStrategy() {
        return priceStrategy;
    }

    public int getSaleModeId() {
        return saleModeId;
    }

    public String getSaleModeLogo() {
        return saleModeLogo;
    }

    public String getSaleModeName() {
        return saleModeName;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getShowStock() {
        return showStock;
    }

    public String getSkuSpecValues() {
        return skuSpecValues;
    }

    public String getSpecConfig() {
        return specConfig;
    }

    public int getStock() {
        return stock;
    }

    public int getSubStockMode() {
        return subStockMode;
    }

    public int getWarehouse() {
        return warehouse;
    }

    public boolean isDelete() {
        return delete;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public boolean isGetPromPrice() {
        return getPromPrice;
    }

    public boolean isIsSpec() {
        return isSpec;
    }

    public boolean isSpec() {
        return spec;
    }

    public boolean isTax() {
        return tax;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public void setEnumPropValue(String enumPropValue) {
        this.enumPropValue = enumPropValue;
    }

    /**
     * Writes isFollow, the same field isFollow() reads; the separate follow field, which
     * writeToParcel emits at its own position, is left untouched.
     */
    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setGetPromPrice(boolean getPromPrice) {
        this.getPromPrice = getPromPrice;
    }

    public void setGoodsCatId(int goodsCatId) {
        this.goodsCatId = goodsCatId;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show up here and in the
     * next parcel write.
     */
    public void setGoodsPropertyAOEntityList(List<GoodsPropertyAOEntity> goodsPropertyAOEntityList) {
        mGoodsPropertyAOEntityList = goodsPropertyAOEntityList;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public void setGoodsSubtitle(String goodsSubtitle) {
        this.goodsSubtitle = goodsSubtitle;
    }

    public void setGoodsTypeId(int goodsTypeId) {
        this.goodsTypeId = goodsTypeId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInputPropValue(String inputPropValue) {
        this.inputPropValue = inputPropValue;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setIsSpec(boolean isSpec) {
        this.isSpec = isSpec;
    }

    public void setListImage(String listImage) {
        this.listImage = listImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setModeTipsDetail(String modeTipsDetail) {
        this.modeTipsDetail = modeTipsDetail;
    }

    public void setModeTipsTitle(String modeTipsTitle) {
        this.modeTipsTitle = modeTipsTitle;
    }

    public void setOnSaleTime(String onSaleTime) {
        this.onSaleTime = onSaleTime;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceStrategy(int priceStrategy) {
        this.priceStrategy = priceStrategy;
    }

    public void setSaleModeId(int saleModeId) {
        this.saleModeId = saleModeId;
    }

    public void setSaleModeLogo(String saleModeLogo) {
        this.saleModeLogo = saleModeLogo;
    }

    public void setSaleModeName(String saleModeName) {
        this.saleModeName = saleModeName;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShowStock(int showStock) {
        this.showStock = showStock;
    }

    public void setSkuSpecValues(String skuSpecValues) {
        this.skuSpecValues = skuSpecValues;
    }

    public void setSpec(boolean spec) {
        this.spec = spec;
    }

    public void setSpecConfig(String specConfig) {
        this.specConfig = specConfig;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setSubStockMode(int subStockMode) {
        this.subStockMode = subStockMode;
    }

    public void setTax(boolean tax) {
        this.tax = tax;
    }

    public void setWarehouse(int warehouse) {
        this.warehouse = warehouse;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors; the parcel holds only ints, strings,
        // bytes and a typed list.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence defines the parcel layout, and the Parcel constructor reads the same
        // sequence, so inserting or reordering a line here must be mirrored there.
        dest.writeInt(this.id);
        dest.writeInt(this.shopId);
        dest.writeString(this.shopName);
        dest.writeInt(this.goodsCatId);
        dest.writeInt(this.goodsTypeId);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsSubtitle);
        dest.writeInt(this.brandId);
        dest.writeString(this.marketPrice);
        dest.writeString(this.price);
        // Booleans go out as one byte, 1 for true and 0 for false. The reader treats any non-zero
        // byte as true, so true becomes 1 and reads back as true.
        dest.writeByte(this.delete ? (byte) 1 : (byte) 0);
        dest.writeString(this.enumPropValue);
        dest.writeByte(this.follow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.getPromPrice ? (byte) 1 : (byte) 0);
        dest.writeString(this.goodsDesc);
        dest.writeString(this.inputPropValue);
        dest.writeInt(this.invoiceType);
        dest.writeByte(this.isSpec ? (byte) 1 : (byte) 0);
        dest.writeString(this.mainImage);
        dest.writeString(this.skuSpecValues);
        dest.writeByte(this.spec ? (byte) 1 : (byte) 0);
        dest.writeString(this.specConfig);
        dest.writeInt(this.stock);
        dest.writeInt(this.subStockMode);
        dest.writeByte(this.tax ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isRecommend);
        dest.writeString(this.onSaleTime);
        dest.writeString(this.listImage);
        dest.writeString(this.freight);
        dest.writeInt(this.goodsStatus);
        dest.writeInt(this.priceStrategy);
        dest.writeByte(this.isFollow ? (byte) 1 : (byte) 0);
        dest.writeInt(this.saleModeId);
        dest.writeInt(this.warehouse);
        dest.writeString(this.saleModeName);
        dest.writeString(this.saleModeLogo);
        dest.writeString(this.modeTipsTitle);
        dest.writeString(this.modeTipsDetail);
        dest.writeInt(this.showStock);
        // Writes the element count and then each element through
        // GoodsPropertyAOEntity.writeToParcel, which itself recurses into that element's child
        // list.
        dest.writeTypedList(this.mGoodsPropertyAOEntityList);
    }

    /**
     * Rebuilds an entity from a parcel produced by writeToParcel. It reads by position, not by
     * name, so a parcel from a writer with a different order yields values in the wrong fields.
     */
    public GoodsListVoListResultEntity(Parcel in) {
        this.id = in.readInt();
        this.shopId = in.readInt();
        this.shopName = in.readString();
        this.goodsCatId = in.readInt();
        this.goodsTypeId = in.readInt();
        this.goodsName = in.readString();
        this.goodsSubtitle = in.readString();
        this.brandId = in.readInt();
        this.marketPrice = in.readString();
        this.price = in.readString();
        this.delete = in.readByte() != 0;
        this.enumPropValue = in.readString();
        this.follow = in.readByte() != 0;
        this.getPromPrice = in.readByte() != 0;
        this.goodsDesc = in.readString();
        this.inputPropValue = in.readString();
        this.invoiceType = in.readInt();
        this.isSpec = in.readByte() != 0;
        this.mainImage = in.readString();
        this.skuSpecValues = in.readString();
        this.spec = in.readByte() != 0;
        this.specConfig = in.readString();
        this.stock = in.readInt();
        this.subStockMode = in.readInt();
        this.tax = in.readByte() != 0;
        this.isRecommend = in.readInt();
        this.onSaleTime = in.readString();
        this.listImage = in.readString();
        this.freight = in.readString();
        this.goodsStatus = in.readInt();
        this.priceStrategy = in.readInt();
        this.isFollow = in.readByte() != 0;
        this.saleModeId = in.readInt();
        this.warehouse = in.readInt();
        this.saleModeName = in.readString();
        this.saleModeLogo = in.readString();
        this.modeTipsTitle = in.readString();
        this.modeTipsDetail = in.readString();
        this.showStock = in.readInt();
        // Rebuilds each element through GoodsPropertyAOEntity.CREATOR; a -1 count yields null.
        this.mGoodsPropertyAOEntityList = in.createTypedArrayList(GoodsPropertyAOEntity.CREATOR);
    }

    /**
     * The framework looks this static field up by name to unparcel instances; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<GoodsListVoListResultEntity> CREATOR = new Creator<GoodsListVoListResultEntity>() {
        @Override
        public GoodsListVoListResultEntity createFromParcel(Parcel source) {
            return new GoodsListVoListResultEntity(source);
        }

        @Override
        public GoodsListVoListResultEntity[] newArray(int size) {
            return new GoodsListVoListResultEntity[size];
        }
    };
}
