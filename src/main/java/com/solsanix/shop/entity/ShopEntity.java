/*
 * Holds a shop's profile, counters and flags, and lets it pass between Android components by
 * flattening it into a Parcel. writeToParcel writes the fields in a fixed sequence, and the Parcel
 * constructor reads them back in that same sequence, with CREATOR as the entry point Android uses
 * to rebuild instances. The getters and setters only read and assign fields, and the fields are
 * also public, so any of them can be changed directly.
 */
package com.solsanix.shop.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopEntity implements Parcelable{
    /**
     * followShopCount : 关注人数
     * goodsCount : 商品数量
     * orderCount : 订单数量
     * isHasflashSale : 是否定义闪购
     * isHasCoupon : 是否定义优惠劵
     * isSelfSale : 是不是自营店铺
     * customerServiceQq : 客户qq
     * sellerUserNo : 商家账号
     */

    public int id;
    /**
     * Identifiers and strings below carry no validation; a String left null is written and read
     * back as null by Parcel.
     */
    public int sellerId;
    /**
     * 店铺等级
     */
    public int shopLevel;
    public String shopName;
    public String regionNamePath;
    public String shopDomain;
    //店铺类型
    public int shopType;
    public int shopStatus;
    public String shopDesc;
    public String shopLogo;
    public String shopSigns;
    public int mainBusinessScope;
    public String mainBusinessScopeName;
    public String comments;
    public int openingTime;
    public int approvalProcessId;
    public int approvalStatus;

    /**
     * Counters are plain ints set from outside; nothing here increments them or keeps them
     * consistent with each other.
     */
    public int goodsCount;
    public int followShopCount;
    public int orderCount;
    /**
     * The three boolean flags travel as single bytes in writeToParcel and are decoded in the
     * Parcel constructor.
     */
    public boolean isHasflashSale;
    public boolean isHasCoupon;
    public boolean isSelfSale;
    public String customerServiceQq;
    public String sellerUserNo;



    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }


    public int getFollowShopCount() {
        return followShopCount;
    }

    public void setFollowShopCount(int followShopCount) {
        this.followShopCount = followShopCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }


    public boolean isHasflashSale() {
        return isHasflashSale;
    }

    /**
     * Setter names drop the is prefix of the field, so the boolean property pairs isHasflashSale
     * with setHasflashSale.
     */
    public void setHasflashSale(boolean hasflashSale) {
        isHasflashSale = hasflashSale;
    }


    public boolean isHasCoupon() {
        return isHasCoupon;
    }

    public void setHasCoupon(boolean hasCoupon) {
        isHasCoupon = hasCoupon;
    }


    public boolean isSelfSale() {
        return isSelfSale;
    }

    public void setSelfSale(boolean selfSale) {
        isSelfSale = selfSale;
    }


    public String getCustomerServiceQq() {
        return customerServiceQq;
    }

    public void setCustomerServiceQq(String customerServiceQq) {
        this.customerServiceQq = customerServiceQq;
    }


    public String getSellerUserNo() {
        return sellerUserNo;
    }

    public void setSellerUserNo(String sellerUserNo) {
        this.sellerUserNo = sellerUserNo;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public int getShopLevel() {
        return shopLevel;
    }

    public void setShopLevel(int shopLevel) {
        this.shopLevel = shopLevel;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getRegionNamePath() {
        return regionNamePath;
    }

    public void setRegionNamePath(String regionNamePath) {
        this.regionNamePath = regionNamePath;
    }

    public String getShopDomain() {
        return shopDomain;
    }

    public void setShopDomain(String shopDomain) {
        this.shopDomain = shopDomain;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public int getShopStatus() {
        return shopStatus;
    }

    public void setShopStatus(int shopStatus) {
        this.shopStatus = shopStatus;
    }

    public String getShopDesc() {
        return shopDesc;
    }

    public void setShopDesc(String shopDesc) {
        this.shopDesc = shopDesc;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getShopSigns() {
        return shopSigns;
    }

    public void setShopSigns(String shopSigns) {
        this.shopSigns = shopSigns;
    }

    public int getMainBusinessScope() {
        return mainBusinessScope;
    }

    public void setMainBusinessScope(int mainBusinessScope) {
        this.mainBusinessScope = mainBusinessScope;
    }

    public String getMainBusinessScopeName() {
        return mainBusinessScopeName;
    }

    public void setMainBusinessScopeName(String mainBusinessScopeName) {
        this.mainBusinessScopeName = mainBusinessScopeName;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public int getOpeningTime() {
        return openingTime;
    }

    public void setOpeningTime(int openingTime) {
        this.openingTime = openingTime;
    }

    public int getApprovalProcessId() {
        return approvalProcessId;
    }

    public void setApprovalProcessId(int approvalProcessId) {
        this.approvalProcessId = approvalProcessId;
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    /**
     * Returns 0 because none of the written values is a file descriptor, the only content flag
     * Parcelable defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.sellerId);
        dest.writeInt(this.shopLevel);
        dest.writeString(this.shopName);
        dest.writeString(this.regionNamePath);
        dest.writeString(this.shopDomain);
        dest.writeInt(this.shopType);
        dest.writeInt(this.shopStatus);
        dest.writeString(this.shopDesc);
        dest.writeString(this.shopLogo);
        dest.writeString(this.shopSigns);
        dest.writeInt(this.mainBusinessScope);
        dest.writeString(this.mainBusinessScopeName);
        dest.writeString(this.comments);
        dest.writeInt(this.openingTime);
        dest.writeInt(this.approvalProcessId);
        dest.writeInt(this.approvalStatus);
        dest.writeInt(this.goodsCount);
        dest.writeInt(this.followShopCount);
        dest.writeInt(this.orderCount);
        // Booleans are encoded as one byte, 1 for true and 0 for false, because each is read back
        // with readByte.
        dest.writeByte(this.isHasflashSale ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHasCoupon ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelfSale ? (byte) 1 : (byte) 0);
        dest.writeString(this.customerServiceQq);
        dest.writeString(this.sellerUserNo);
    }

    /**
     * Leaves every int at 0, every boolean false and every String null, for callers that fill
     * fields through setters.
     */
    public ShopEntity() {
    }

    /**
     * Rebuilds a shop from a Parcel produced by writeToParcel, consuming values in exactly the
     * written order; a Parcel from any other writer yields shifted fields.
     */
    public ShopEntity(Parcel in) {
        this.id = in.readInt();
        this.sellerId = in.readInt();
        this.shopLevel = in.readInt();
        this.shopName = in.readString();
        this.regionNamePath = in.readString();
        this.shopDomain = in.readString();
        this.shopType = in.readInt();
        this.shopStatus = in.readInt();
        this.shopDesc = in.readString();
        this.shopLogo = in.readString();
        this.shopSigns = in.readString();
        this.mainBusinessScope = in.readInt();
        this.mainBusinessScopeName = in.readString();
        this.comments = in.readString();
        this.openingTime = in.readInt();
        this.approvalProcessId = in.readInt();
        this.approvalStatus = in.readInt();
        this.goodsCount = in.readInt();
        this.followShopCount = in.readInt();
        this.orderCount = in.readInt();
        // Any nonzero byte counts as true; with the writer above, 1 becomes true and 0 becomes
        // false.
        this.isHasflashSale = in.readByte() != 0;
        this.isHasCoupon = in.readByte() != 0;
        this.isSelfSale = in.readByte() != 0;
        this.customerServiceQq = in.readString();
        this.sellerUserNo = in.readString();
    }

    /**
     * Android finds this public static CREATOR field by name when unparcelling a ShopEntity, so it
     * must keep that name and those modifiers.
     */
    public static final Creator<ShopEntity> CREATOR = new Creator<ShopEntity>() {
        @Override
        public ShopEntity createFromParcel(Parcel source) {
            return new ShopEntity(source);
        }

        @Override
        public ShopEntity[] newArray(int size) {
            return new ShopEntity[size];
        }
    };
}
