/*
 * Groups one shop's part of a confirmed order: the shop id and name, a fare price and an order
 * message as text, and the list of ConfirmGoodsEntity lines bought from that shop. The whole tree
 * parcels as one unit: writeToParcel writes the scalar fields and then the list, and the Parcel
 * constructor reads them back in the same order.
 */
package com.solsanix.shop.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单-店铺信息
 */

public class ConfirmShopEntity implements Parcelable {

    public int shopId;
    public String shopName;
    public String goodsFarePrice;
    public String orderMessage;
    /**
     * Reachable directly and through getList/setList, which pass the same list reference around
     * rather than a copy.
     */
    public List<ConfirmGoodsEntity> mList;

    public ConfirmShopEntity() {
    }

    public ConfirmShopEntity(Parcel in) {
        shopId = in.readInt();
        shopName = in.readString();
        goodsFarePrice = in.readString();
        orderMessage = in.readString();
        // A fresh list is needed because readList fills an existing list. The ConfirmGoodsEntity
        // class loader lets each item be rebuilt from its Parcelable data.
        mList= new ArrayList<>();
        in.readList(mList,ConfirmGoodsEntity.class.getClassLoader());
    }

    public static final Creator<ConfirmShopEntity> CREATOR = new Creator<ConfirmShopEntity>() {
        @Override
        public ConfirmShopEntity createFromParcel(Parcel in) {
            return new ConfirmShopEntity(in);
        }

        @Override
        public ConfirmShopEntity[] newArray(int size) {
            return new ConfirmShopEntity[size];
        }
    };

    public String getGoodsFarePrice() {
        return goodsFarePrice;
    }

    public List<ConfirmGoodsEntity> getList() {
        return mList;
    }

    public String getOrderMessage() {
        return orderMessage;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setGoodsFarePrice(String goodsFarePrice) {
        this.goodsFarePrice = goodsFarePrice;
    }

    public void setList(List<ConfirmGoodsEntity> list) {
        mList = list;
    }

    public void setOrderMessage(String orderMessage) {
        this.orderMessage = orderMessage;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(shopId);
        dest.writeString(shopName);
        dest.writeString(goodsFarePrice);
        dest.writeString(orderMessage);
        dest.writeList(mList);
    }
}
