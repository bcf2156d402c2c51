/*
 * Describes one image of a goods item: its path, its sort number, its shop and two main-image
 * flags. It is parcelled so GoodsDetailsEntity can carry its list through createTypedArrayList
 * with this class's CREATOR. The two flags, main and isMain, are independent fields, each with its
 * own accessors. Both are written and read back in the same order.
 */
package com.solsanix.shop.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsImageEntity  implements Parcelable {

    public int goodsId;//	商品ID

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String goodsImage;//	路径

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public int id;//	商品图片ID

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean main;//	是否主图

    public boolean isMain() {
        return main;
    }

    public void setMain(boolean main) {
        this.main = main;
    }

    /**
     * A separate field from main. setIsMain never changes main, and setMain never changes isMain,
     * so the two can disagree.
     */
    public boolean isMain;

    public boolean isIsMain() {
        return isMain;
    }

    public void setIsMain(boolean main) {
        isMain = main;
    }

    public int orderNum;//	排序

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int shopId;//	店铺

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    /**
     * Explicit no-arg constructor; the Parcel constructor would otherwise remove the implicit one.
     */
    public GoodsImageEntity(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeInt(goodsId);
        out.writeString(goodsImage);
        out.writeInt(id);

        // isMain is written before main. The constructor reads them in that same order; swapping
        // only one side would exchange the two flags.
        out.writeByte((byte) (isMain ? 0x01 : 0x00));
        out.writeByte((byte) (main ? 0x01 : 0x00));

        out.writeInt(orderNum);
        out.writeInt(shopId);
    }

    /**
     * Rebuilds entries through the Parcel constructor; newArray only allocates an empty array.
     */
    public static final Parcelable.Creator<GoodsImageEntity> CREATOR = new Parcelable.Creator<GoodsImageEntity>() {
        public GoodsImageEntity createFromParcel(Parcel in) {
            return new GoodsImageEntity(in);
        }

        public GoodsImageEntity[] newArray(int size) {
            return new GoodsImageEntity[size];
        }
    };

    public GoodsImageEntity(Parcel in) {
        goodsId = in.readInt();
        goodsImage = in.readString();
        id = in.readInt();

        isMain = in.readByte() != 0x00;
        main = in.readByte() != 0x00;

        orderNum = in.readInt();
        shopId = in.readInt();
    }
}
