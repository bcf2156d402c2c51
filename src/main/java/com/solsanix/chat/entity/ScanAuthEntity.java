/*
 * Describes an app authorization request reached through a QR code: the code itself, the app's id,
 * name and logo, a scope, and three interface values. It moves between Android components as a
 * Parcelable. writeToParcel writes the eight strings in a fixed order, and the Parcel constructor,
 * called from CREATOR, reads them back in that same order.
 */
package com.solsanix.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanAuthEntity implements Parcelable {
    public String qrCode;
    public String appId;
    public String appName;
    public String appLogo;
    public String scope;//（授权成功跳转地址）

    public String getAppId() {
        return appId;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public String getAppName() {
        return appName;
    }

    public String getInterfaceCode() {
        return interfaceCode;
    }

    public String getInterfaceIntro() {
        return interfaceIntro;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getScope() {
        return scope;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setInterfaceCode(String interfaceCode) {
        this.interfaceCode = interfaceCode;
    }

    public void setInterfaceIntro(String interfaceIntro) {
        this.interfaceIntro = interfaceIntro;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    /**
     * Declared after the accessors but still part of the parcel, written sixth, right after scope.
     */
    public String interfaceCode; //登录账号的编码
    public String interfaceName;
    public String interfaceIntro;


    /**
     * Leaves every field null, for callers that fill the object through setters or direct field
     * access.
     */
    public ScanAuthEntity() {
    }

    public static final Creator<ScanAuthEntity> CREATOR = new Creator<ScanAuthEntity>() {
        @Override
        public ScanAuthEntity createFromParcel(Parcel in) {
            return new ScanAuthEntity(in);
        }

        @Override
        public ScanAuthEntity[] newArray(int size) {
            return new ScanAuthEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest,  int flags) {

        // Parcel strings carry no names, so reading appName before appId in the constructor would
        // silently swap their values.
        dest.writeString(qrCode);
        dest.writeString(appId);
        dest.writeString(appName);
        dest.writeString(appLogo);
        dest.writeString(scope);
        dest.writeString(interfaceCode);
        dest.writeString(interfaceName);
        dest.writeString(interfaceIntro);
    }

    /**
     * Each readString takes the next string from the parcel, so this sequence must mirror
     * writeToParcel one to one; a null written there comes back as null.
     */
    public ScanAuthEntity(Parcel in) {
        this.qrCode = in.readString();
        this.appId = in.readString();
        this.appName = in.readString();
        this.appLogo = in.readString();
        this.scope = in.readString();
        this.interfaceCode = in.readString();
        this.interfaceName = in.readString();
        this.interfaceIntro = in.readString();
    }
}
