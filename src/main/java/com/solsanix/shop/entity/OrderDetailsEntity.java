/*
 * A read-only view of an order line: the fields are public, but only getters are offered, and
 * values come either from filling the fields or from reading a Parcel. The Parcel format is six
 * ints (id through skuId), three strings, quantity, the two price strings, orderStatus, then
 * isAftersale as a byte. writeToParcel and the Parcel constructor must match this field for field.
 * Prices are strings, so any arithmetic on finalPrice or subtotalAmount needs the caller to parse
 * them.
 */
package com.solsanix.shop.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One line (goods and SKU) of an order, passed between screens as a Parcelable. Money values stay
 * text as received.
 */
public class OrderDetailsEntity implements Parcelable {

    public int id;//订单明细id
    public int orderId;
    public int buyerId;
    public int shopId;
    public int goodsId;
    public int skuId;
    public String goodsName;
    public String specDesc;//规格描述
    public String listImage;
    /**
     * Item count as an int. subtotalAmount arrives as its own value and is not computed here from
     * quantity and finalPrice.
     */
    public int quantity;
    public String finalPrice;
    public String subtotalAmount;
    public int orderStatus;
    public boolean isAftersale;//是否已申请售后

    public int getId() {
        return id;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getBuyerId() {
        return buyerId;
    }

    public int getShopId() {
        return shopId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSpecDesc() {
        return specDesc;
    }

    public String getListImage() {
        return listImage;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public String getSubtotalAmount() {
        return subtotalAmount;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public boolean isAftersale() {
        return isAftersale;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: quantity is written between the strings and the prices,
        // so the reader must read it at that same point.
        dest.writeInt(this.id);
        dest.writeInt(this.orderId);
        dest.writeInt(this.buyerId);
        dest.writeInt(this.shopId);
        dest.writeInt(this.goodsId);
        dest.writeInt(this.skuId);
        dest.writeString(this.goodsName);
        dest.writeString(this.specDesc);
        dest.writeString(this.listImage);
        dest.writeInt(this.quantity);
        dest.writeString(this.finalPrice);
        dest.writeString(this.subtotalAmount);
        dest.writeInt(this.orderStatus);
        // True becomes 1 and false 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.isAftersale ? (byte) 1 : (byte) 0);
    }

    /**
     * Empty instance with every int 0, every string null and isAftersale false.
     */
    public OrderDetailsEntity() {
    }

    protected OrderDetailsEntity(Parcel in) {
        this.id = in.readInt();
        this.orderId = in.readInt();
        this.buyerId = in.readInt();
        this.shopId = in.readInt();
        this.goodsId = in.readInt();
        this.skuId = in.readInt();
        this.goodsName = in.readString();
        this.specDesc = in.readString();
        this.listImage = in.readString();
        this.quantity = in.readInt();
        this.finalPrice = in.readString();
        this.subtotalAmount = in.readString();
        this.orderStatus = in.readInt();
        this.isAftersale = in.readByte() != 0;
    }

    public static final Creator<OrderDetailsEntity> CREATOR = new Creator<OrderDetailsEntity>() {
        @Override
        public OrderDetailsEntity createFromParcel(Parcel source) {
            return new OrderDetailsEntity(source);
        }

        @Override
        public OrderDetailsEntity[] newArray(int size) {
            return new OrderDetailsEntity[size];
        }
    };
}
