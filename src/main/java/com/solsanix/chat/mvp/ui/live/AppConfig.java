/*
 * A process-wide singleton, created lazily in the synchronized getInstance, that caches the live
 * session and server data. uid and token are read from SpUtil on first access, and setLoginInfo
 * and clearLoginInfo keep memory and storage in step. config and userBean are parsed from JSON by
 * setConfig and setUserBean. Their callback forms answer from the cache with code 0 and the object
 * turned back into JSON, or pass the callback to HttpUtil to fetch it. Level lookups scan the
 * config's lists for a matching level number.
 */
package com.solsanix.chat.mvp.ui.live;

import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.solsanix.chat.MyApplication;
import com.solsanix.chat.mvp.ui.live.bean.ConfigBean;
import com.solsanix.chat.mvp.ui.live.bean.LevelBean;
import com.solsanix.chat.mvp.ui.live.bean.UserBean;
import com.solsanix.chat.mvp.ui.live.bean.UserItemBean;
import com.solsanix.chat.mvp.ui.live.http.HttpCallback;
import com.solsanix.chat.mvp.ui.live.http.HttpUtil;

import java.util.List;

import app.constants.AppConstants;
import app.util2.SpUtil;

/**
 * The live module's session and settings: its host (the API host), the live uid and token from the
 * module config (010019), the user's live profile and the server's config.
 */
public class AppConfig {
    /**
     * Public and non-final, so it can be reassigned at run time; HtmlConfig.reset reads it.
     */
    public static String HOST = AppConstants.baseUrl;
    public static AppConfig instance;

    public String uid;
    public String token;
    public ConfigBean config;
    public UserBean userBean;
    public List<UserItemBean> userItemList;
    public List<?> giftList;
    public boolean launched;

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public String getUid() {
        // null means not read yet. After clearLoginInfo the next call reads storage again and,
        // with the keys removed, gets the default "-1".
        if (uid == null) {
            uid = SpUtil.getString(MyApplication.getInstance(), "live_uid", "-1");
        }
        return uid;
    }

    public String getToken() {
        if (token == null) {
            token = SpUtil.getString(MyApplication.getInstance(), "live_token", "");
        }
        return token;
    }

    /**
     * With save false the values live only in memory, so a new process falls back to whatever
     * storage holds.
     */
    public void setLoginInfo(String uid, String token, boolean save) {
        this.uid = uid;
        this.token = token;
        if (save) {
            SpUtil.putString(MyApplication.getInstance(), "live_uid", uid);
            SpUtil.putString(MyApplication.getInstance(), "live_token", token);
        }
    }

    /**
     * Clears the cached user fields and the stored keys together. config, giftList and launched
     * are left as they are.
     */
    public void clearLoginInfo() {
        uid = null;
        token = null;
        userBean = null;
        userItemList = null;
        SpUtil.remove(MyApplication.getInstance(), "live_uid");
        SpUtil.remove(MyApplication.getInstance(), "live_token");
    }

    public ConfigBean getConfig() {
        return config;
    }

    /** Hands on the config, fetching it first when it is not known yet. */
    public void getConfig(HttpCallback<ConfigBean> callback) {
        if (config != null) {
            // A cached config is answered at once, inside this call, through the same onSuccess
            // path a server answer uses, so callers parse both the same way.
            callback.onSuccess(0, "", new String[]{new Gson().toJson(config)});
        } else {
            HttpUtil.getConfig(callback, MyApplication.getInstance());
        }
    }

    public void setConfig(String json) {
        config = new Gson().fromJson(json, ConfigBean.class);
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void getUserBean(HttpCallback<UserBean> callback) {
        if (userBean != null) {
            callback.onSuccess(0, "", new String[]{new Gson().toJson(userBean)});
        } else {
            HttpUtil.getBaseInfo(callback);
        }
    }

    /** Keeps the live profile from a getBaseInfo answer, with its list of profile entries. */
    public void setUserBean(String json) {
        userBean = new Gson().fromJson(json, UserBean.class);
        // userItemList is replaced only when the answer has a list; otherwise the previous list
        // stays.
        if (userBean != null && userBean.getList() != null) {
            userItemList = userBean.getList();
        }
    }

    public List<UserItemBean> getUserItemList() {
        return userItemList;
    }

    public String getCoinName() {
        // Falls back to "coin" while config is missing or has no coin name.
        return config != null && config.getCoinName() != null ? config.getCoinName() : "coin";
    }

    public LevelBean getLevel(int level) {
        return find(config == null ? null : config.getLevel(), level);
    }

    public LevelBean getAnchorLevel(int level) {
        return find(config == null ? null : config.getLevelAnchor(), level);
    }

    /**
     * A linear search that returns the first entry with the given level. It returns null for a
     * missing list or no match, so callers must check.
     */
    public static LevelBean find(List<LevelBean> levels, int level) {
        if (levels != null) {
            for (LevelBean bean : levels) {
                if (bean.getLevel() == level) {
                    return bean;
                }
            }
        }
        return null;
    }

    public void setGiftList(List<?> giftList) {
        this.giftList = giftList;
    }

    public void setLaunched(boolean launched) {
        this.launched = launched;
    }

    public static boolean isAppExist(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // that becomes false.
            MyApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
