/*
 * Holds one buyer review of a purchased item as the seller sees it, together with the seller's
 * reply, the platform's reply and a follow-up review, and lets it travel between Android
 * components as a Parcel. writeToParcel flattens every field in one fixed order. The Parcel
 * constructor, reached through CREATOR, reads the fields back in exactly that order, so the two
 * lists must always be edited together. Each field is public and also has a plain getter and
 * setter that do nothing beyond reading or assigning it.
 */
package com.solsanix.shop.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsCommentForSellerEntity implements Parcelable {
    public int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int shopId;//	店铺ID

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int orderDetailId;//	订单明细ID

    public int getOrderDetailId() {
        return orderDetailId;
    }

    public void setOrderDetailId(int orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public int skuId;//	SKUID

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String specDesc;//	商品规格属性

    public String getSpecDesc() {
        return specDesc;
    }

    public void setSpecDesc(String specDesc) {
        this.specDesc = specDesc;
    }

    public String reviewAttachment;//	图片

    public String getReviewAttachment() {
        return reviewAttachment;
    }

    public void setReviewAttachment(String reviewAttachment) {
        this.reviewAttachment = reviewAttachment;
    }

    public String nickName;//	昵称

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * The boolean field and its getter share the name isAnonymous, which Java allows; the setter
     * is named setAnonymous instead.
     */
    public boolean isAnonymous;//	是否匿名

    public boolean isAnonymous() {
        return isAnonymous;
    }

    public void setAnonymous(boolean anonymous) {
        isAnonymous = anonymous;
    }

    public int rating;//	分数

    public int getRating() {
        return rating;
    }

    public void setRating(int stars) {
        this.rating = stars;
    }

    public String reviewContent;//	评论内容

    public String getReviewContent() {
        return reviewContent;
    }

    public void setReviewContent(String reviewContent) {
        this.reviewContent = reviewContent;
    }

    public String avatar;//	头像

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long reviewTime;//	评论时间

    public long getReviewTime() {
        return reviewTime;
    }

    public void setReviewTime(long reviewTime) {
        this.reviewTime = reviewTime;
    }

    public String buyerAccount;//	用户账号

    public String getBuyerAccount() {
        return buyerAccount;
    }

    public void setBuyerAccount(String buyerAccount) {
        this.buyerAccount = buyerAccount;
    }

    public String goodsName;//	商品名称

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int buyerId;//	用户ID

    public int getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(int buyerId) {
        this.buyerId = buyerId;
    }

    public int orderId;//	订单ID

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int goodsId;//	商品ID

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Kept as an int rather than a boolean, so any integer the source sends is stored as is.
     */
    public int replystate;//	是否回复

    public int getReplystate() {
        return replystate;
    }

    public void setReplystate(int replystate) {
        this.replystate = replystate;
    }

    /**
     * Stored as a long and parcelled with writeLong; it stays 0 unless set.
     */
    public long countdown;//	评价回复倒计时

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public String replyContent;//	商家回复

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public long replyTime;//	商家回复时间

    public long getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(long replyTime) {
        this.replyTime = replyTime;
    }

    public String platformReviewContent;//	平台回复

    public String getPlatformReviewContent() {
        return platformReviewContent;
    }

    public void setPlatformReviewContent(String platformReviewContent) {
        this.platformReviewContent = platformReviewContent;
    }

    public long platformReviewTime;//	平台回复时间

    public long getPlatformReviewTime() {
        return platformReviewTime;
    }

    public void setPlatformReviewTime(long platformReviewTime) {
        this.platformReviewTime = platformReviewTime;
    }

    public String orderSn;//	订单编号

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    /**
     * The field and its getter share the name isAvailable; the setter is setAvailable.
     */
    public boolean isAvailable;//	是否可追评

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public String additionalReviewContent;//	追评

    public String getAdditionalReviewContent() {
        return additionalReviewContent;
    }

    public void setAdditionalReviewContent(String additionalReviewContent) {
        this.additionalReviewContent = additionalReviewContent;
    }

    public String listImage;//	商品图片

    public String getListImage() {
        return listImage;
    }

    public void setListImage(String listImage) {
        this.listImage = listImage;
    }

    public int helpfulcount;

    public int getHelpfulcount() {
        return helpfulcount;
    }

    public void setHelpfulcount(int helpfulcount) {
        this.helpfulcount = helpfulcount;
    }

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit no-arg constructor.
     * It leaves numbers at 0, booleans false and strings null.
     */
    public GoodsCommentForSellerEntity(){

    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Field order here is the wire format; the Parcel constructor below must read the same
        // types in the same order.
        out.writeInt(id);
        out.writeInt(shopId);
        out.writeInt(orderDetailId);
        out.writeInt(skuId);
        // writeString accepts null, and readString then returns null, so missing text fields
        // survive the round trip.
        out.writeString(specDesc);
        out.writeString(reviewAttachment);
        out.writeString(nickName);
        // Each boolean goes out as one byte, 0x01 for true and 0x00 for false; the reader treats
        // any nonzero byte as true.
        out.writeByte((byte) (isAnonymous ? 0x01 : 0x00));
        out.writeInt(rating);
        out.writeString(reviewContent);
        out.writeString(avatar);
        // The three time-like fields and countdown are longs; reading one of them back with
        // readInt would misalign every field after it.
        out.writeLong(reviewTime);
        out.writeString(buyerAccount);
        out.writeString(goodsName);
        out.writeInt(buyerId);
        out.writeInt(orderId);
        out.writeInt(goodsId);
        out.writeInt(replystate);
        out.writeLong(countdown);
        out.writeString(replyContent);
        out.writeLong(replyTime);
        out.writeString(platformReviewContent);
        out.writeLong(platformReviewTime);
        out.writeString(orderSn);
        out.writeByte((byte) (isAvailable ? 0x01 : 0x00));
        out.writeString(additionalReviewContent);
        out.writeString(listImage);
        out.writeInt(helpfulcount);
    }

    /**
     * Android looks up this exact public static field name to rebuild the object. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an empty typed array.
     */
    public static final Parcelable.Creator<GoodsCommentForSellerEntity> CREATOR = new Parcelable.Creator<GoodsCommentForSellerEntity>() {
        @Override
        public GoodsCommentForSellerEntity createFromParcel(Parcel in) {
            return new GoodsCommentForSellerEntity(in);
        }

        @Override
        public GoodsCommentForSellerEntity[] newArray(int size) {
            return new GoodsCommentForSellerEntity[size];
        }
    };

    /**
     * Reads must mirror writeToParcel one for one. For example, if an extra writeInt were added
     * after shopId without a matching read, orderDetailId would receive that value and every later
     * field would shift.
     */
    public GoodsCommentForSellerEntity(Parcel in) {
        id = in.readInt();
        shopId = in.readInt();
        orderDetailId = in.readInt();
        skuId = in.readInt();
        specDesc = in.readString();
        reviewAttachment = in.readString();
        nickName = in.readString();
        isAnonymous = in.readByte() != 0x00;
        rating = in.readInt();
        reviewContent = in.readString();
        avatar = in.readString();
        reviewTime = in.readLong();
        buyerAccount = in.readString();
        goodsName = in.readString();
        buyerId = in.readInt();
        orderId = in.readInt();
        goodsId = in.readInt();
        replystate = in.readInt();
        countdown = in.readLong();
        replyContent = in.readString();
        replyTime = in.readLong();
        platformReviewContent = in.readString();
        platformReviewTime = in.readLong();
        orderSn = in.readString();
        isAvailable = in.readByte() != 0x00;
        additionalReviewContent = in.readString();
        listImage = in.readString();
        // helpfulcount is the last value written, so it must stay the last value read.
        helpfulcount = in.readInt();
    }
}
