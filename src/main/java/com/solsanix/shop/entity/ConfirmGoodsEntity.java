/*
 * Carries one cart line for the order-confirmation step (image, name, SKU description, price text,
 * quantity, stock, and the sku, cart and shop ids) so it can be passed between Android components
 * as a Parcel. writeToParcel writes the nine fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two lists must change
 * together. ConfirmShopEntity nests these objects in its list.
 */
package com.solsanix.shop.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 确认订单——商品信息
 */

public class ConfirmGoodsEntity implements Parcelable {
    public String imagePath;
    public String goodsName;
    public String goodsSkuResultDesc;
    /**
     * Price is kept as text, so it is parceled with writeString and no arithmetic is done on it
     * here.
     */
    public String goodsPrice;
    public int goodsNumber;
    public int stock;
    public int skuId;
    public int cartId;
    public int shopId;

    public ConfirmGoodsEntity() {
    }

    /**
     * Reads four strings then five ints, in exactly the order writeToParcel wrote them. A Parcel
     * has no field names, so a swapped pair of ints would be read silently into the wrong fields.
     */
    public ConfirmGoodsEntity(Parcel in) {
        imagePath = in.readString();
        goodsName = in.readString();
        goodsSkuResultDesc = in.readString();
        goodsPrice = in.readString();
        goodsNumber = in.readInt();
        stock = in.readInt();
        skuId = in.readInt();
        cartId = in.readInt();
        shopId = in.readInt();
    }

    /**
     * Parcelable hook that rebuilds instances from a Parcel; it must be public, static, final and
     * named CREATOR for Parcel readers to find it.
     */
    public static final Creator<ConfirmGoodsEntity> CREATOR = new Creator<ConfirmGoodsEntity>() {
        @Override
        public ConfirmGoodsEntity createFromParcel(Parcel in) {
            return new ConfirmGoodsEntity(in);
        }

        @Override
        public ConfirmGoodsEntity[] newArray(int size) {
            return new ConfirmGoodsEntity[size];
        }
    };

    public int getCartId() {
        return cartId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsSkuResultDesc() {
        return goodsSkuResultDesc;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getShopId() {
        return shopId;
    }

    public int getSkuId() {
        return skuId;
    }

    public int getStock() {
        return stock;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsSkuResultDesc(String goodsSkuResultDesc) {
        this.goodsSkuResultDesc = goodsSkuResultDesc;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imagePath);
        dest.writeString(goodsName);
        dest.writeString(goodsSkuResultDesc);
        dest.writeString(goodsPrice);
        dest.writeInt(goodsNumber);
        dest.writeInt(stock);
        dest.writeInt(skuId);
        dest.writeInt(cartId);
        dest.writeInt(shopId);
    }
}
