/*
 * Holds one SKU: a list of spec values, plus price, stock and an SKU code kept as strings, and
 * moves it through a Parcel. writeToParcel emits the list and then the three strings, and the
 * Parcel constructor reads them back in that order.
 */
package com.solsanix.shop.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SkuAOEntity implements Parcelable{

    public List<GoodsPropertyAOEntity> specValueList;

    public List<GoodsPropertyAOEntity> getSpecValueList() {
        return specValueList;
    }

    public void setSpecValueList(List<GoodsPropertyAOEntity> specValueList) {
        this.specValueList = specValueList;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String price;

    /**
     * 库存
     */

    public String stock;

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getSkuSn() {
        return skuSn;
    }

    public void setSkuSn(String skuSn) {
        this.skuSn = skuSn;
    }

    public String skuSn;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each element together with its type information, so elements must be of
        // a type Parcel can write, such as a Parcelable.
        dest.writeList(this.specValueList);
        dest.writeString(this.price);
        dest.writeString(this.stock);
        dest.writeString(this.skuSn);
    }

    public SkuAOEntity() {
    }

    public SkuAOEntity(Parcel in) {
        // A fresh list is allocated before readList fills it, so the field is never null after
        // unparcelling; the GoodsPropertyAOEntity class loader is passed so the element classes
        // can be loaded.
        this.specValueList = new ArrayList<GoodsPropertyAOEntity>();
        in.readList(this.specValueList, GoodsPropertyAOEntity.class.getClassLoader());
        this.price = in.readString();
        this.stock = in.readString();
        this.skuSn = in.readString();
    }

    public static final Creator<SkuAOEntity> CREATOR = new Creator<SkuAOEntity>() {
        @Override
        public SkuAOEntity createFromParcel(Parcel source) {
            return new SkuAOEntity(source);
        }

        @Override
        public SkuAOEntity[] newArray(int size) {
            return new SkuAOEntity[size];
        }
    };
}
