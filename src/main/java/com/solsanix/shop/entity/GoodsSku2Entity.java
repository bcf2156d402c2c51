/*
 * Holds one SKU entry: goods and shop ids, a price string, a shown stock count, spec text in two
 * string forms, a list of SpecValuesObjBean pairs and an images string. Both the outer class and
 * the nested bean are Parcelable. The outer writeToParcel embeds each bean through the bean's own
 * writeToParcel, and the outer Parcel constructor reads the beans back through
 * SpecValuesObjBean.CREATOR. Each reader must consume fields in exactly the order its writer emits
 * them.
 */
package com.solsanix.shop.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodsSku2Entity implements Parcelable{

    public int goodsId;
    public int id;
    public String price;
    public int shopId;
    public int showStock;
    public String specDesc;
    public String specValues;
    /**
     * Kept apart from specValues and specDesc; no method here derives one from another, so each
     * must be set on its own.
     */
    public List<SpecValuesObjBean> specValuesObj;
    public String mainImages;

    public GoodsSku2Entity() {
    }

    /**
     * Reads fields in the order writeToParcel writes them, with the bean list before mainImages;
     * swapping those two on one side only would misread the final string.
     */
    public GoodsSku2Entity(Parcel in) {
        goodsId = in.readInt();
        id = in.readInt();
        price = in.readString();
        shopId = in.readInt();
        showStock = in.readInt();
        specDesc = in.readString();
        specValues = in.readString();
        // Rebuilds each bean through SpecValuesObjBean.CREATOR; a null list written as a -1 count
        // comes back null.
        specValuesObj = in.createTypedArrayList(SpecValuesObjBean.CREATOR);
        mainImages = in.readString();
    }

    /**
     * Static creator the framework finds by name when unparceling; newArray returns an array
     * filled with nulls.
     */
    public static final Creator<GoodsSku2Entity> CREATOR = new Creator<GoodsSku2Entity>() {
        @Override
        public GoodsSku2Entity createFromParcel(Parcel in) {
            return new GoodsSku2Entity(in);
        }

        @Override
        public GoodsSku2Entity[] newArray(int size) {
            return new GoodsSku2Entity[size];
        }
    };

    public int getGoodsId() {
        return goodsId;
    }

    public int getId() {
        return id;
    }

    public String getMainImages() {
        return mainImages;
    }

    public String getPrice() {
        return price;
    }

    public int getShopId() {
        return shopId;
    }

    public int getShowStock() {
        return showStock;
    }

    public String getSpecDesc() {
        return specDesc;
    }

    public String getSpecValues() {
        return specValues;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this SKU.
     */
    public List<SpecValuesObjBean> getSpecValuesObj() {
        return specValuesObj;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMainImages(String mainImages) {
        this.mainImages = mainImages;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShowStock(int showStock) {
        this.showStock = showStock;
    }

    public void setSpecDesc(String specDesc) {
        this.specDesc = specDesc;
    }

    public void setSpecValues(String specValues) {
        this.specValues = specValues;
    }

    public void setSpecValuesObj(List<SpecValuesObjBean> specValuesObj) {
        this.specValuesObj = specValuesObj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.goodsId);
        dest.writeInt(this.id);
        dest.writeString(this.price);
        dest.writeInt(this.shopId);
        dest.writeInt(this.showStock);
        dest.writeString(this.specDesc);
        dest.writeString(this.specValues);
        // Written before mainImages to match the constructor's read order.
        dest.writeTypedList(this.specValuesObj);
        dest.writeString(this.mainImages);
    }

    /**
     * A nested pair of two ints and two strings, parceled as vid, pid, key, value.
     */
    public static class SpecValuesObjBean implements Parcelable {

        public int vid;
        public int pid;
        public String key;
        public String value;

        public SpecValuesObjBean() {
        }

        /**
         * Reads vid before pid, the same order that writeToParcel uses.
         */
        public SpecValuesObjBean(Parcel in) {
            vid = in.readInt();
            pid = in.readInt();
            key = in.readString();
            value = in.readString();
        }

        public static final Creator<SpecValuesObjBean> CREATOR = new Creator<SpecValuesObjBean>() {
            @Override
            public SpecValuesObjBean createFromParcel(Parcel in) {
                return new SpecValuesObjBean(in);
            }

            @Override
            public SpecValuesObjBean[] newArray(int size) {
                return new SpecValuesObjBean[size];
            }
        };

        /**
         * Sets only key and value and leaves vid and pid at 0, so a bean built this way parcels 0
         * for both ids.
         */
        public SpecValuesObjBean(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public int getPid() {
            return pid;
        }

        public String getValue() {
            return value;
        }

        public int getVid() {
            return vid;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setVid(int vid) {
            this.vid = vid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.vid);
            dest.writeInt(this.pid);
            dest.writeString(this.key);
            dest.writeString(this.value);
        }
    }
}
