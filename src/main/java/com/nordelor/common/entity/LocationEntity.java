/*
 * A location record that travels between Android components as a Parcelable and refills empty
 * fields from the LocationStore singleton when they are read. Setters only assign. The getters for
 * coordinates, province, city and district fall back to stored keys only when the field is empty,
 * and they keep whatever they load. The parcel writes and reads the eight fields in one fixed
 * order, which the Parcel constructor must follow exactly.
 */
package com.nordelor.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util2.LocationStore;

public class LocationEntity implements Parcelable{

    /**
     * Longitude and latitude stay null until a setter, the parcel or a lazy load from
     * LocationStore fills them, so callers of getLng and getLat must handle null.
     */
    public Double mLng = null; // 经度
    public Double mLat = null; //纬度
    public String location;       //位置
    public String address;//地址
    /**
     * Province, city and district start with non-empty defaults, so their getters consult
     * LocationStore only after a setter or parcel has made them null or empty.
     */
    public String mProvince = "福建省";//省
    public String mCity = "泉州市";//城市
    public String mDistrict = "丰泽区";//行政区
    public long refreshTime; //刷新时间.


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Reads "locationCity" from LocationStore only when mCity is null or empty, and caches the
     * result in the field. If the store also yields null, it returns "" instead. The district and
     * province getters follow the same pattern.
     */
    public String getCity() {
        if(TextUtils.isEmpty(mCity)){
            mCity=LocationStore.getInstance().getString("locationCity");
        }

        return mCity==null?"":mCity;
    }

    public void setCity(String city) {
        this.mCity = city;
    }

    public String getDistrict() {
        if(TextUtils.isEmpty(mDistrict)){
            mDistrict=LocationStore.getInstance().getString("locationDistrict");
        }
        return mDistrict==null?"":mDistrict;
    }

    public void setDistrict(String district) {
        this.mDistrict = district;
    }

    /**
     * Parses "locationLat" lazily; for example a stored "24.9" becomes 24.9 and is cached. A value
     * that will not parse prints its stack trace and leaves mLat null, so the next call reads the
     * store again.
     */
    public Double getLat() {
        if(mLat==null){
            String lat=LocationStore.getInstance().getString("locationLat");
            if(!TextUtils.isEmpty(lat)){
                try{
                    mLat=Double.parseDouble(lat);
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }

        }
        return mLat;
    }

    public void setLat(Double lat) {
        this.mLat = lat;
    }

    public Double getLng() {
        if(mLng==null){
            String lng=LocationStore.getInstance().getString("locationLng");
            if(!TextUtils.isEmpty(lng)){
                try{
                    mLng=Double.parseDouble(lng);
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }

        }
        return mLng;
    }

    public void setLng(Double lng) {
        this.mLng = lng;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getProvince() {
        if(TextUtils.isEmpty(mProvince)){
            mProvince= LocationStore.getInstance().getString("locationProvince");
        }
        return mProvince==null?"":mProvince;

    }

    public void setProvince(String province) {
        this.mProvince = province;
    }

    public long getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Double fields so that null survives the round trip. The write
        // order here must match the reads in the Parcel constructor.
        dest.writeValue(this.mLng);
        dest.writeValue(this.mLat);
        dest.writeString(this.location);
        dest.writeString(this.address);
        dest.writeString(this.mProvince);
        dest.writeString(this.mCity);
        dest.writeString(this.mDistrict);
        dest.writeLong(this.refreshTime);

    }

    public LocationEntity() {
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. The Double class loader lets
     * readValue rebuild the boxed coordinates or null.
     */
    public LocationEntity(Parcel in) {
        this.mLng = (Double) in.readValue(Double.class.getClassLoader());
        this.mLat = (Double) in.readValue(Double.class.getClassLoader());
        this.location = in.readString();
        this.address = in.readString();
        this.mProvince = in.readString();
        this.mCity = in.readString();
        this.mDistrict = in.readString();
        this.refreshTime = in.readLong();
    }

    public static final Parcelable.Creator<LocationEntity> CREATOR = new Parcelable.Creator<LocationEntity>() {
        @Override
        public LocationEntity createFromParcel(Parcel source) {
            return new LocationEntity(source);
        }

        @Override
        public LocationEntity[] newArray(int size) {
            return new LocationEntity[size];
        }
    };
}
