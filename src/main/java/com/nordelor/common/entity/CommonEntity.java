/*
 * Process-wide holder of session state, reached through getInstance, which creates the single
 * instance on its first call. It keeps the current User and a set of cached objects: push, shop,
 * location, video, web-site and sign settings, plus keyboard height and the last message id.
 * Several getters fill their cache lazily from preferences through SpUtil and parse stored JSON
 * with Gson. clearData wipes only part of this state, so the fields it skips survive until they
 * are overwritten.
 */
package com.nordelor.common.entity;

import com.solsanix.chat.MyApplication;
import com.nordelor.common.dao.room.entity.User;
import com.google.gson.Gson;

import app.constants.AppConstants;
import app.util2.SpUtil;

public class CommonEntity {
    public static CommonEntity mInstance;

    public User mUser;


    public static CommonEntity getInstance() {
        if (mInstance == null) {
            mInstance = new CommonEntity();
        }
        return mInstance;
    }

    /**
     * Resets the user, last message id, read session, push entity and both shop entities, and
     * restores userNo to its default. Language, deviceSn, keyboard height, location, video and
     * sign settings, resource node, web-site config, the shopping item, isShowUrl and nettyStatus
     * are kept. After this, getUserNo returns the default userNo and getPushEntity reloads from
     * preferences.
     */
    public void clearData() {
        mUser = null;
        lastMsgId = null;
        readSessionNO = null;
        mPushEntity = null;
        mShopStatusDetailsEntity = null;
        mSmallShopEntity = null;
        userNo = "123";
    }

    public ShopStatusDetailsEntity mShopStatusDetailsEntity;

    public boolean isShowUrl = false;

    public TCSignEntity mTCSignEntity;

    public int keyBoardHeight = 0;

    public String lastMsgId;

    public String readSessionNO;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String language;

    public PushEntity mPushEntity;

    public SmallShopEntity getSmallShopEntity() {
        return mSmallShopEntity;
    }

    public void setSmallShopEntity(SmallShopEntity smallShopEntity) {
        mSmallShopEntity = smallShopEntity;
    }

    public SmallShopEntity mSmallShopEntity;

    public int getNettyStatus() {
        return nettyStatus;
    }

    public void setNettyStatus(int nettyStatus) {
        this.nettyStatus = nettyStatus;
    }

    public int nettyStatus;

    public TcVideoConfigEntity mTcVideoConfigEntity;

    public LocationEntity mLocationEntity;

    public String resourceNote;

    public String userNo = "123";

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String deviceSn;

    public AddComWithVideoMessage mAddComWithVideoMessage;

    public WebSiteEntity mWebSiteEntity;

    public User getUser() {
        return mUser;
    }

    public void setUser(User user) {
        mUser = user;
    }

    public LocationEntity getLocationEntity() {
        // Never returns null: an empty LocationEntity is created and cached on first access.
        if (mLocationEntity == null)
            mLocationEntity = new LocationEntity();
        return mLocationEntity;
    }

    public void setLocationEntity(LocationEntity locationEntity) {
        mLocationEntity = locationEntity;
    }

    public boolean isShowUrl() {
        return isShowUrl;
    }

    public void setShowUrl(boolean showUrl) {
        isShowUrl = showUrl;
    }

    public TCSignEntity getTCSignEntity() {
        return mTCSignEntity;
    }

    public void setTCSignEntity(TCSignEntity TCSignEntity) {
        mTCSignEntity = TCSignEntity;
    }

    public int getKeyBoardHeight() {
        // Zero means not yet known, so the first call loads soft_input_height from preferences,
        // defaulting to 760 when nothing is stored, and caches the value. Setting 0 again forces a
        // reload on the next call.
        if (keyBoardHeight == 0) {
            keyBoardHeight = SpUtil.get(MyApplication.getInstance(), "soft_input_height", 760);
        }
        return keyBoardHeight;
    }

    public void setKeyBoardHeight(int keyBoardHeight) {
        this.keyBoardHeight = keyBoardHeight;
    }

    public String getLastMsgId() {
        // A null id reads as "0", so callers always get a string; setLastMsgId(null) resets to
        // that value.
        return lastMsgId == null ? "0" : lastMsgId;
    }

    public void setLastMsgId(String lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    public String getReadSessionNO() {
        return readSessionNO;
    }

    public void setReadSessionNO(String readSessionNO) {
        this.readSessionNO = readSessionNO;
    }
    public PushEntity getPushEntity() {
        // Cached after the first successful read of the push JSON; if no push preference exists
        // the result is null, and the preference is checked again on every later call.
        if (mPushEntity == null) {
            String strPush = SpUtil.get(MyApplication.getInstance(), "push", null);
            if (strPush != null) {
                mPushEntity = new Gson().fromJson(strPush, PushEntity.class);
            }
        }
        return mPushEntity;
    }

    public void setPushEntity(PushEntity pushEntity) {
        mPushEntity = pushEntity;
    }

    public String getResourceNote() {
        // Loaded once from sp_resource_node, falling back to AppConstants.baseUrl; once non-null
        // it is never reread, even if the preference changes.
        if (resourceNote == null)
            resourceNote = SpUtil.get(MyApplication.getInstance(), "sp_resource_node", AppConstants.baseUrl);
        return resourceNote;
    }

    public void setResourceNote(String resourceNote) {
        this.resourceNote = resourceNote;
    }

    public TcVideoConfigEntity getTcVideoConfigEntity() {
        return mTcVideoConfigEntity;
    }

    public void setTcVideoConfigEntity(TcVideoConfigEntity tcVideoConfigEntity) {
        mTcVideoConfigEntity = tcVideoConfigEntity;
    }

    public String getUserNo() {
        // A held User's own userNo takes precedence even when it is null, so setUserNo changes the
        // result only while no User is set.
        if(mUser != null) {
            return mUser.getUserNo();
        }
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public AddComWithVideoMessage getAddComWithVideoMessage() {
        return mAddComWithVideoMessage;
    }

    public void setAddComWithVideoMessage(AddComWithVideoMessage addComWithVideoMessage) {
        mAddComWithVideoMessage = addComWithVideoMessage;
    }

    public WebSiteEntity getWebSiteEntity(){
        if (mWebSiteEntity == null) {
           String strWebSite = SpUtil.get(MyApplication.getInstance(), "sp_web_config", null);
          // With no sp_web_config stored the string is null, Gson returns null for a null string,
          // and the cache stays empty, so each call rereads the preference until a config is
          // saved.
          mWebSiteEntity = new Gson().fromJson(strWebSite, WebSiteEntity.class);
        }
        return mWebSiteEntity;
    }

    public void setWebSiteEntity(WebSiteEntity siteEntity){
        mWebSiteEntity = siteEntity;
    }


    public ShopStatusDetailsEntity getShopStatusDetailsEntity() {
        return mShopStatusDetailsEntity;
    }

    public void setShopStatusDetailsEntity(ShopStatusDetailsEntity shopStatusDetailsEntity) {
        mShopStatusDetailsEntity = shopStatusDetailsEntity;
    }
}
