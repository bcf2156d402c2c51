/*
 * Carries the data shown when a commodity is shared: title, content, first image, price, coupon
 * and a relation number. It moves between components as a Parcelable. Price and coupon are boxed
 * Long values so they can be null, which is why they go through writeValue and readValue rather
 * than a plain long. The Parcel constructor reads in the same order that writeToParcel writes, and
 * CREATOR links the two.
 */
package com.solsanix.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * class desc:   商品的分享类
 */

public class ContentShareCommodityEntity implements Parcelable {

    public String title;
    public String content; //内容
    public String abbrImg; //首图
    /**
     * Null means no price was set, so callers that unbox getPrice into a long must check for null
     * first. The same applies to coupon.
     */
    public Long price;     //商品价格
    public Long coupon;    //商品优惠券
    public String relationNo;//  关联关系编号

    public String getAbbrImg() {
        return abbrImg;
    }

    public String getContent() {
        return content;
    }

    public Long getCoupon() {
        return coupon;
    }

    public Long getPrice() {
        return price;
    }

    public String getRelationNo() {
        return relationNo;
    }

    public String getTitle() {
        return title;
    }

    public void setAbbrImg(String abbrImg) {
        this.abbrImg = abbrImg;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoupon(Long coupon) {
        this.coupon = coupon;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public void setRelationNo(String relationNo) {
        this.relationNo = relationNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.abbrImg);
        // writeValue records a type tag before each value, so a null price or coupon survives the
        // Parcel and reads back as null.
        dest.writeValue(this.price);
        dest.writeValue(this.coupon);
        dest.writeString(this.relationNo);
    }

    public ContentShareCommodityEntity() { }

    public ContentShareCommodityEntity(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.abbrImg = in.readString();
        // The cast matches what writeValue stored at this position, which is either a Long or
        // null.
        this.price = (Long) in.readValue(Long.class.getClassLoader());
        this.coupon = (Long) in.readValue(Long.class.getClassLoader());
        this.relationNo = in.readString();
    }

    public static final Creator<ContentShareCommodityEntity> CREATOR = new Creator<ContentShareCommodityEntity>() {
        @Override
        public ContentShareCommodityEntity createFromParcel(Parcel source) {
            return new ContentShareCommodityEntity(source);
        }

        @Override
        public ContentShareCommodityEntity[] newArray(int size) {
            return new ContentShareCommodityEntity[size];
        }
    };
}
