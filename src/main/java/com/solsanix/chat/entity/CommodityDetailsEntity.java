/*
 * Carries one product's listing data (identifiers, titles, platform key, images, prices, coupon
 * and link fields) plus a check flag for selection, and implements Parcelable so it can be passed
 * between screens. getShoppingName maps the shoppingPlatform key to a localized label.
 * getSpannableString puts that label in front of itemName as a red tag, builds the result once and
 * caches it. writeToParcel and the Parcel constructor handle every field except the cached span,
 * in the same order.
 */
package com.solsanix.chat.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;

import androidx.core.content.ContextCompat;

import com.solsanix.chat.MyApplication;
import com.solsanix.chat.R;

import app.util2.TagSpan;

import java.util.List;

public class CommodityDetailsEntity implements Parcelable {

    public String itemNo;
    public String productId;
    public String itemName;
    public String productTitle;
    public String itemVideoTitle;
    public String shoppingPlatform;
    public String categoryNo;
    public String itemImg;
    /**
     * Parcelled with writeStringList, so a null list comes back null after a round trip.
     */
    public List<String> picImgList;
    public String itemUrl;
    public int reservePrice;
    public int itemPrice;
    public String saleAmount;
    public int earnAmount;
    public int itemCoupon;
    public String categoryName;
    public String itemSameUrl;
    public String itemSameImgs;
    public String itemLable;
    public String visitCount;
    public String shopNo;
    public String couponClickUrl;
    public String couponEndTime;
    public String couponStartTime;
    public String maxCommissionRate;
    public int linkType;
    /**
     * Selection state kept alongside the data. It is parcelled, so a copy passed to another screen
     * keeps whether it was selected.
     */
    public boolean check = false;//默认是未选中

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryNo() {
        return categoryNo;
    }

    public String getCouponClickUrl() {
        return couponClickUrl;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public int getEarnAmount() {
        return earnAmount;
    }

    public int getItemCoupon() {
        return itemCoupon;
    }

    public String getItemImg() {
        return itemImg;
    }

    public String getItemLable() {
        return itemLable;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemNo() {
        return itemNo;
    }

    public int getItemPrice() {
        return itemPrice;
    }

    public String getItemSameImgs() {
        return itemSameImgs;
    }

    public String getItemSameUrl() {
        return itemSameUrl;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public String getItemVideoTitle() {
        return itemVideoTitle;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getMaxCommissionRate() {
        return maxCommissionRate;
    }

    public List<String> getPicImgList() {
        return picImgList;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public int getReservePrice() {
        return reservePrice;
    }

    public String getSaleAmount() {
        return saleAmount;
    }

    public String getShopNo() {
        return shopNo;
    }

    /**
     * Maps the three known keys to string resources through the application instance, not through
     * a caller's context. Any other value, including null, gives "" because equals is called on
     * the literal.
     */
    public String getShoppingName(){
        if ("taobao".equals(getShoppingPlatform())) {
            return MyApplication.getInstance().getString(R.string.taobao);
        }else if ("jingdong".equals(getShoppingPlatform())) {
            return MyApplication.getInstance().getString(R.string.jingdong);
        }else if ("xiaodian".equals(getShoppingPlatform())) {
            return MyApplication.getInstance().getString(R.string.small_shop);
        }else {
            return "";
        }
    }

    public String getShoppingPlatform() {
        return shoppingPlatform;
    }

    public String getVisitCount() {
        return visitCount;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryNo(String categoryNo) {
        this.categoryNo = categoryNo;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setCouponClickUrl(String couponClickUrl) {
        this.couponClickUrl = couponClickUrl;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public void setEarnAmount(int earnAmount) {
        this.earnAmount = earnAmount;
    }

    public void setItemCoupon(int itemCoupon) {
        this.itemCoupon = itemCoupon;
    }

    public void setItemImg(String itemImg) {
        this.itemImg = itemImg;
    }

    public void setItemLable(String itemLable) {
        this.itemLable = itemLable;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public void setItemPrice(int itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setItemSameImgs(String itemSameImgs) {
        this.itemSameImgs = itemSameImgs;
    }

    public void setItemSameUrl(String itemSameUrl) {
        this.itemSameUrl = itemSameUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public void setItemVideoTitle(String itemVideoTitle) {
        this.itemVideoTitle = itemVideoTitle;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setMaxCommissionRate(String maxCommissionRate) {
        this.maxCommissionRate = maxCommissionRate;
    }

    public void setPicImgList(List<String> picImgList) {
        this.picImgList = picImgList;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public void setReservePrice(int reservePrice) {
        this.reservePrice = reservePrice;
    }

    public void setSaleAmount(String saleAmount) {
        this.saleAmount = saleAmount;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public void setShoppingPlatform(String shoppingPlatform) {
        this.shoppingPlatform = shoppingPlatform;
    }

    public void setVisitCount(String visitCount) {
        this.visitCount = visitCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same field order as the Parcel constructor, so change both together. check is written as one
     * byte, 1 or 0, and mSpannableString is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemNo);
        dest.writeString(this.productId);
        dest.writeString(this.itemName);
        dest.writeString(this.productTitle);
        dest.writeString(this.itemVideoTitle);
        dest.writeString(this.shoppingPlatform);
        dest.writeString(this.categoryNo);
        dest.writeString(this.itemImg);
        dest.writeStringList(this.picImgList);
        dest.writeString(this.itemUrl);
        dest.writeInt(this.reservePrice);
        dest.writeInt(this.itemPrice);
        dest.writeString(this.saleAmount);
        dest.writeInt(this.earnAmount);
        dest.writeInt(this.itemCoupon);
        dest.writeString(this.categoryName);
        dest.writeString(this.itemSameUrl);
        dest.writeString(this.itemSameImgs);
        dest.writeString(this.itemLable);
        dest.writeString(this.visitCount);
        dest.writeString(this.shopNo);
        dest.writeString(this.couponClickUrl);
        dest.writeString(this.couponEndTime);
        dest.writeString(this.couponStartTime);
        dest.writeString(this.maxCommissionRate);
        dest.writeInt(this.linkType);
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every field at its default: object fields null, ints 0 and check false.
     */
    public CommodityDetailsEntity() {
    }

    /**
     * Reads the fields back in writeToParcel's order. A restored copy has no cached span, so it
     * builds one again on first use.
     */
    public CommodityDetailsEntity(Parcel in) {
        this.itemNo = in.readString();
        this.productId = in.readString();
        this.itemName = in.readString();
        this.productTitle = in.readString();
        this.itemVideoTitle = in.readString();
        this.shoppingPlatform = in.readString();
        this.categoryNo = in.readString();
        this.itemImg = in.readString();
        this.picImgList = in.createStringArrayList();
        this.itemUrl = in.readString();
        this.reservePrice = in.readInt();
        this.itemPrice = in.readInt();
        this.saleAmount = in.readString();
        this.earnAmount = in.readInt();
        this.itemCoupon = in.readInt();
        this.categoryName = in.readString();
        this.itemSameUrl = in.readString();
        this.itemSameImgs = in.readString();
        this.itemLable = in.readString();
        this.visitCount = in.readString();
        this.shopNo = in.readString();
        this.couponClickUrl = in.readString();
        this.couponEndTime = in.readString();
        this.couponStartTime = in.readString();
        this.maxCommissionRate = in.readString();
        this.linkType = in.readInt();
        this.check = in.readByte() != 0;
    }

    /**
     * Rebuilds entities through the Parcel constructor; newArray only allocates the array.
     */
    public static final Creator<CommodityDetailsEntity> CREATOR = new Creator<CommodityDetailsEntity>() {
        @Override
        public CommodityDetailsEntity createFromParcel(Parcel source) {
            return new CommodityDetailsEntity(source);
        }

        @Override
        public CommodityDetailsEntity[] newArray(int size) {
            return new CommodityDetailsEntity[size];
        }
    };

    /**
     * Cache for getSpannableString. It is public and nothing here clears it, so changes to
     * itemName or shoppingPlatform after the first build do not show until it is set back to null.
     */
    public SpannableString mSpannableString;
    /**
     * The context supplies the tag colors only on the first build, and later calls return the
     * cached span whatever context is passed.
     */
    public SpannableString getSpannableString(Context context) {
        if(mSpannableString == null){
            // The text is the label, four spaces, then the item name. For example, label "AB" and
            // itemName "Cup" give a 9-character string with the tag over 0 to 2. A null itemName
            // appears as the text "null", and an unknown platform gives an empty label, so the tag
            // covers nothing.
            mSpannableString = new SpannableString(getShoppingName() + "    " + getItemName());
            // The end index calls getShoppingName again, which returns the same label because
            // nothing changes in between. Red is passed for both TagSpan color arguments, and the
            // span is INCLUSIVE_INCLUSIVE at both ends.
            mSpannableString.setSpan(new TagSpan(context, ContextCompat.getColor(context, R.color.red), ContextCompat.getColor(context, R.color.red)), 0, getShoppingName().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return mSpannableString;
    }
}
