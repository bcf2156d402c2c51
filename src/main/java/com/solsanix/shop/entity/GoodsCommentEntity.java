/*
 * Holds one product review with its shop, goods, order and buyer context, the seller and platform
 * replies, and review tallies, and moves it between Android components as a Parcel. writeToParcel
 * writes all 35 fields in an order different from the declaration order. The Parcel constructor,
 * used by CREATOR, reads them in exactly that write order, so adding, removing or reordering a
 * field means editing both lists in step. Getters and setters only read and assign the public
 * fields.
 */
package com.solsanix.shop.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品评论
 */

public class GoodsCommentEntity implements Parcelable {
    public int id;
    public int buyerId;
    public int goodsId;
    public int skuId;
    public String specDesc;
    public int orderId;
    public int orderDetailId;
    public int rating;
    public String reviewContent;
    public String reviewAttachment;
    /**
     * Times are longs and travel with writeLong/readLong; reading one with readInt would shift
     * every field after it.
     */
    public long reviewTime;
    /**
     * isAnonymous is a plain int carried with writeInt/readInt. isAvailable below is a boolean and
     * is sent as a single byte.
     */
    public int isAnonymous;
    public boolean isAvailable;
    public String additionalReviewContent;
    public int helpfulCount;
    public int itemAsDescribed;
    public String replyContent;
    public long replyTime;
    public String platformReviewContent;
    public long platformReviewTime;
    public String shopName;
    public String goodsName;
    public long orderTime;
    /**
     * price is text and is parceled as a string, like the price fields of the order entities.
     */
    public String price;
    public String avatar;
    public String nickName;
    public String buyerAccount;
    public String buyerLevelName;
    /**
     * The review tallies are plain ints set from outside; nothing in this class keeps them
     * consistent with one another.
     */
    public int reviewCount;
    public int positiveReviewCount;
    public int neutralReviewCount;
    public int negativeReviewCount;
    public int picReviewCount;
    public int orderRating;
    public int shopId;

    /**
     * Leaves every int and long at 0, the boolean false and strings null, and a review built this
     * way is parceled with those defaults.
     */
    public GoodsCommentEntity() {
    }

    /**
     * Reads in write order, not declaration order: id, shop, goods and price text, orderRating,
     * buyer display strings, the id block, the review body and times, replies, tallies,
     * buyerLevelName and finally orderTime. For example, the first readString yields shopName
     * because writeToParcel writes shopName right after id.
     */
    public GoodsCommentEntity(Parcel in) {
        id = in.readInt();
        shopName = in.readString();
        goodsName = in.readString();
        price = in.readString();
        orderRating = in.readInt();
        nickName = in.readString();
        buyerAccount = in.readString();
        avatar = in.readString();
        orderDetailId = in.readInt();
        shopId = in.readInt();
        buyerId = in.readInt();
        orderId = in.readInt();
        goodsId = in.readInt();
        skuId = in.readInt();
        specDesc = in.readString();
        // rating and itemAsDescribed are read back to back as ints right after specDesc, mirroring
        // the write side.
        rating = in.readInt();
        itemAsDescribed = in.readInt();
        reviewContent = in.readString();
        reviewAttachment = in.readString();
        reviewTime = in.readLong();
        isAnonymous = in.readInt();
        // Any nonzero byte counts as true; writeToParcel only ever writes 1 or 0.
        isAvailable = in.readByte() != 0;
        additionalReviewContent = in.readString();
        helpfulCount = in.readInt();
        replyContent = in.readString();
        replyTime = in.readLong();
        platformReviewContent = in.readString();
        platformReviewTime = in.readLong();
        reviewCount = in.readInt();
        positiveReviewCount = in.readInt();
        neutralReviewCount = in.readInt();
        negativeReviewCount = in.readInt();
        picReviewCount = in.readInt();
        buyerLevelName = in.readString();
        // orderTime is written last and so read last; a field appended at the end of both methods
        // keeps every earlier field aligned.
        orderTime = in.readLong();
    }

    /**
     * Parcelable hook the framework uses to rebuild single instances and to allocate typed arrays
     * of this class.
     */
    public static final Creator<GoodsCommentEntity> CREATOR = new Creator<GoodsCommentEntity>() {
        @Override
        public GoodsCommentEntity createFromParcel(Parcel in) {
            return new GoodsCommentEntity(in);
        }

        @Override
        public GoodsCommentEntity[] newArray(int size) {
            return new GoodsCommentEntity[size];
        }
    };

    public String getAdditionalReviewContent() {
        return additionalReviewContent;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBuyerAccount() {
        return buyerAccount;
    }

    public int getBuyerId() {
        return buyerId;
    }

    public String getBuyerLevelName() {
        return buyerLevelName;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getHelpfulCount() {
        return helpfulCount;
    }

    public int getId() {
        return id;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public int getItemAsDescribed() {
        return itemAsDescribed;
    }

    public int getNegativeReviewCount() {
        return negativeReviewCount;
    }

    public int getNeutralReviewCount() {
        return neutralReviewCount;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOrderDetailId() {
        return orderDetailId;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getOrderRating() {
        return orderRating;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public int getPicReviewCount() {
        return picReviewCount;
    }

    public String getPlatformReviewContent() {
        return platformReviewContent;
    }

    public long getPlatformReviewTime() {
        return platformReviewTime;
    }

    public int getPositiveReviewCount() {
        return positiveReviewCount;
    }

    public String getPrice() {
        return price;
    }

    public int getRating() {
        return rating;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public long getReplyTime() {
        return replyTime;
    }

    public String getReviewAttachment() {
        return reviewAttachment;
    }

    public String getReviewContent() {
        return reviewContent;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public long getReviewTime() {
        return reviewTime;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getSpecDesc() {
        return specDesc;
    }

    /**
     * The boolean getter uses the isX form, so the bean property is "available" and its setter is
     * setAvailable, while the field keeps the name isAvailable.
     */
    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAdditionalReviewContent(String additionalReviewContent) {
        this.additionalReviewContent = additionalReviewContent;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBuyerAccount(String buyerAccount) {
        this.buyerAccount = buyerAccount;
    }

    public void setBuyerId(int buyerId) {
        this.buyerId = buyerId;
    }

    public void setBuyerLevelName(String buyerLevelName) {
        this.buyerLevelName = buyerLevelName;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setHelpfulCount(int helpfulCount) {
        this.helpfulCount = helpfulCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Takes the raw int with no range check; any value is stored and parceled as given.
     */
    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public void setItemAsDescribed(int itemAsDescribed) {
        this.itemAsDescribed = itemAsDescribed;
    }

    public void setNegativeReviewCount(int negativeReviewCount) {
        this.negativeReviewCount = negativeReviewCount;
    }

    public void setNeutralReviewCount(int neutralReviewCount) {
        this.neutralReviewCount = neutralReviewCount;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrderDetailId(int orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderRating(int orderRating) {
        this.orderRating = orderRating;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public void setPicReviewCount(int picReviewCount) {
        this.picReviewCount = picReviewCount;
    }

    public void setPlatformReviewContent(String platformReviewContent) {
        this.platformReviewContent = platformReviewContent;
    }

    public void setPlatformReviewTime(long platformReviewTime) {
        this.platformReviewTime = platformReviewTime;
    }

    public void setPositiveReviewCount(int positiveReviewCount) {
        this.positiveReviewCount = positiveReviewCount;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyTime(long replyTime) {
        this.replyTime = replyTime;
    }

    public void setReviewAttachment(String reviewAttachment) {
        this.reviewAttachment = reviewAttachment;
    }

    public void setReviewContent(String reviewContent) {
        this.reviewContent = reviewContent;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setReviewTime(long reviewTime) {
        this.reviewTime = reviewTime;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSpecDesc(String specDesc) {
        this.specDesc = specDesc;
    }

    /**
     * 0 means no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract for the Parcel constructor. String fields may be null,
     * since writeString and readString carry null through unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(shopName);
        dest.writeString(goodsName);
        dest.writeString(price);
        // orderRating is written beside the price text rather than next to rating; the constructor
        // reads it back at that same position.
        dest.writeInt(orderRating);
        dest.writeString(nickName);
        dest.writeString(buyerAccount);
        dest.writeString(avatar);
        dest.writeInt(orderDetailId);
        dest.writeInt(shopId);
        dest.writeInt(buyerId);
        dest.writeInt(orderId);
        dest.writeInt(goodsId);
        dest.writeInt(skuId);
        dest.writeString(specDesc);
        dest.writeInt(rating);
        dest.writeInt(itemAsDescribed);
        dest.writeString(reviewContent);
        dest.writeString(reviewAttachment);
        dest.writeLong(reviewTime);
        dest.writeInt(isAnonymous);
        // The boolean becomes byte 1 or 0, matching the != 0 test on read.
        dest.writeByte((byte) (isAvailable ? 1 : 0));
        dest.writeString(additionalReviewContent);
        dest.writeInt(helpfulCount);
        dest.writeString(replyContent);
        dest.writeLong(replyTime);
        dest.writeString(platformReviewContent);
        dest.writeLong(platformReviewTime);
        dest.writeInt(reviewCount);
        dest.writeInt(positiveReviewCount);
        dest.writeInt(neutralReviewCount);
        dest.writeInt(negativeReviewCount);
        dest.writeInt(picReviewCount);
        // buyerLevelName comes after the tallies and before orderTime, so it is read as the
        // second-to-last value.
        dest.writeString(buyerLevelName);
        dest.writeLong(orderTime);
    }

}
