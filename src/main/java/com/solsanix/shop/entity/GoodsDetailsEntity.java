/*
 * Bundles what a goods detail view receives: image list, goods summary, shop, SKU list and
 * reviews. It parcels them by handing each element to its own type's Parcelable code. Both
 * directions use the same order: images, goodsVo, shop, skus, reviews.
 */
package com.solsanix.shop.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodsDetailsEntity implements Parcelable {

    public List<GoodsImageEntity> goodImages;

    public List<GoodsImageEntity> getGoodImages() {
        return goodImages;
    }

    public void setGoodImages(List<GoodsImageEntity> goodImages) {
        this.goodImages = goodImages;
    }

    public GoodsListVoListResultEntity goodsVo;

    public GoodsListVoListResultEntity getGoodsVo() {
        return goodsVo;
    }

    public void setGoodsVo(GoodsListVoListResultEntity goodsVo) {
        this.goodsVo = goodsVo;
    }

    public ShopEntity shop;

    public ShopEntity getShop() {
        return shop;
    }

    public void setShop(ShopEntity shop) {
        this.shop = shop;
    }

    public List<GoodsSku2Entity> skus;

    public List<GoodsSku2Entity> getSkus() {
        return skus;
    }

    public void setSkus(List<GoodsSku2Entity> skus) {
        this.skus = skus;
    }


    public List<GoodsCommentEntity> reviews;

    public List<GoodsCommentEntity> getReviews() {
        return reviews;
    }

    public void setReviews(List<GoodsCommentEntity> reviews) {
        this.reviews = reviews;
    }

    /**
     * Declared explicitly because the Parcel constructor below would otherwise remove the no-arg
     * one; every reference starts null.
     */
    public GoodsDetailsEntity(){

    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeTypedList writes a count followed by each element without its class name, and a
        // null list is written as count -1. createTypedArrayList turns that back into null, so a
        // null list round-trips as null rather than as an empty list.
        out.writeTypedList(goodImages);
        // writeParcelable writes the class name before the contents (or a null marker), which is
        // why the matching reads need a class loader to resolve that name.
        out.writeParcelable(goodsVo, flags);
        out.writeParcelable(shop, flags);
        out.writeTypedList(skus);
        out.writeTypedList(reviews);
    }

    public static final Parcelable.Creator<GoodsDetailsEntity> CREATOR = new Parcelable.Creator<GoodsDetailsEntity>() {
        @Override
        public GoodsDetailsEntity createFromParcel(Parcel in) {
            return new GoodsDetailsEntity(in);
        }

        @Override
        public GoodsDetailsEntity[] newArray(int size) {
            return new GoodsDetailsEntity[size];
        }
    };

    public GoodsDetailsEntity(Parcel in){
        // Each typed list is rebuilt through the element type's CREATOR, which must match the type
        // written into that slot.
        goodImages = in.createTypedArrayList(GoodsImageEntity.CREATOR);
        goodsVo = in.readParcelable(GoodsListVoListResultEntity.class.getClassLoader());
        shop = in.readParcelable(ShopEntity.class.getClassLoader());
        skus = in.createTypedArrayList(GoodsSku2Entity.CREATOR);
        reviews = in.createTypedArrayList(GoodsCommentEntity.CREATOR);
    }
}
