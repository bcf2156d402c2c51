/*
 * Describes one property with an id, type, name, colour and required flags and a content string,
 * plus value entries kept both as a raw JSON string and as a parsed list of GoodsValueEntity.
 * getList fills the list from the JSON with Gson when it finds the list null, then caches the
 * result. Parceling carries the JSON and the list field as they stand, so a list never read before
 * writeToParcel arrives as null and is parsed again on the receiving side.
 */
package com.solsanix.shop.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class GoodsSkuEntity implements Parcelable {
    public String goodsTypePropValueJson;// json
    public int propId;//属性id
    public int propType;
    public String propName;//属性名称

    public boolean isColorProp;//是否颜色属性
    public boolean isMustProp;//是否必填属性

    public String Content;
    public List<GoodsValueEntity> list;

    public GoodsSkuEntity() {
    }

    public GoodsSkuEntity(Parcel in) {
        goodsTypePropValueJson = in.readString();
        propId = in.readInt();
        propType = in.readInt();
        propName = in.readString();
        isColorProp = in.readByte() != 0;
        isMustProp = in.readByte() != 0;
        // The list is read before Content because writeToParcel writes it before Content; the two
        // orders must change together.
        list = in.createTypedArrayList(GoodsValueEntity.CREATOR);
        Content = in.readString();
    }

    public static final Creator<GoodsSkuEntity> CREATOR = new Creator<GoodsSkuEntity>() {
        @Override
        public GoodsSkuEntity createFromParcel(Parcel in) {
            return new GoodsSkuEntity(in);
        }

        @Override
        public GoodsSkuEntity[] newArray(int size) {
            return new GoodsSkuEntity[size];
        }
    };

    public String getContent() {
        return Content;
    }

    public String getGoodsTypePropValueJson() {
        return goodsTypePropValueJson;
    }

    /**
     * If goodsTypePropValueJson is null, Gson returns null, so list stays null and the parse is
     * tried again on every call. A malformed JSON string makes Gson throw a JsonSyntaxException
     * out of this getter.
     */
    public List<GoodsValueEntity> getList() {
        // parse lazily from the JSON value on first access
        if(list==null){
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds GoodsValueEntity items rather than untyped maps.
            Type type = new TypeToken<List<GoodsValueEntity>>(){}.getType();
            list = gson.fromJson(goodsTypePropValueJson,type);
        }
        return list;
    }

    public int getPropId() {
        return propId;
    }

    public String getPropName() {
        return propName;
    }

    public int getPropType() {
        return propType;
    }

    public boolean isColorProp() {
        return isColorProp;
    }

    public boolean isMustProp() {
        return isMustProp;
    }

    public void setColorProp(boolean colorProp) {
        isColorProp = colorProp;
    }

    public void setContent(String content) {
        Content = content;
    }

    /**
     * Replacing the JSON does not clear list, so once a parse has happened, getList keeps
     * returning the earlier result.
     */
    public void setGoodsTypePropValueJson(String goodsTypePropValueJson) {
        this.goodsTypePropValueJson = goodsTypePropValueJson;
    }

    public void setMustProp(boolean mustProp) {
        isMustProp = mustProp;
    }

    public void setPropId(int propId) {
        this.propId = propId;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public void setPropType(int propType) {
        this.propType = propType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsTypePropValueJson);
        dest.writeInt(this.propId);
        dest.writeInt(this.propType);
        dest.writeString(this.propName);
        dest.writeByte(this.isColorProp ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMustProp ? (byte) 1 : (byte) 0);
        // Writes the field rather than calling getList(), so no parse happens here. A null list is
        // sent as a -1 count, and the receiver can still parse from the JSON string written first.
        dest.writeTypedList(this.list);
        dest.writeString(this.Content);
    }
}
