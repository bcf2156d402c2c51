/*
 * Holds process-wide SDK settings in static fields, so every caller shares one set of values. init
 * stores the Application, app key, channel id and device identifier. Setters change the app name
 * and version, and getters read them back along with the device model and OS release. init must
 * succeed before getUtdid, getChannelId or isReady report anything but their starting values.
 */
package app.config;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.ut.device.UTDevice;

/**
 * 统一封装 SDK 的 android 相关能力
 */
public class SdkConfig {
    public static final String PLATFORM_KEY = "platform";
    public static final String APP_KEY_KEY = "appkey";
    public static final String APP_VERSION_KEY = "app_version";
    public static final String SDK_VERSION_KEY = "sdk_version";

    /**
     * sdk版本
     */
    public static String SDK_VERSION = "3.2.0.0";

    /**
     * 是否已初始化
     */
    public static boolean initialized = false;

    /**
     * 操作系统名称
     */
    public static final String OS_NAME = "android";

    /**
     * app的appName
     */
    public static String appName = "";

    /**
     * app的appVersion，默认是“1.0.0”
     */
    public static String appVersion = "1.0.0";

    /**
     * app的appKey, 软件密钥
     */
    public static String appKey = "";

    /**
     * 系统的Application，有的操作需要Context，Activity，Application都可以
     */
    public static Application application;

    /**
     * sdk当前运行环境
     */
    public static Environment2 environment = Environment2.ONLINE;

    /**
     * 渠道id
     */
    public static String channelId;

    /**
     * Device identifier read from UTDevice during init; it stays null until init succeeds with a
     * non-null Application.
     */
    public static String utdid;

    public static String getChannelId() {
        return channelId;
    }

    /**
     * 设置应用版本号，默认是"1.0.0"
     *
     * @param appVersion
     */
    public static void setAppVersion(String appVersion) {
        SdkConfig.appVersion = appVersion;
    }

    /**
     * 设置App的标识
     *
     * @param appName
     */
    public static void setAppName(String appName) {
        SdkConfig.appName = appName;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getUtdid() {
        return utdid;
    }

    /**
     * 保存配置；application为空时不做任何修改并返回false，appKey为空时使用"99"
     */
    public static Boolean init(Application mApplication, String mAppKey, String mChannelId) {
        boolean result;
        // A null Application leaves every field untouched, including values kept from an earlier
        // successful call.
        if (mApplication == null) {
            result = false;
        } else {
            SdkConfig.application = mApplication;
            // Only a null key is replaced by "99"; an empty string is stored as given, and isReady
            // then returns false.
            SdkConfig.appKey = mAppKey == null ? "99" : mAppKey;
            // Null and empty channel ids both become "", so getChannelId returns "" after a
            // successful init but null before one.
            SdkConfig.channelId = TextUtils.isEmpty(mChannelId) ? "" : mChannelId;
            SdkConfig.utdid = UTDevice.getUtdid(mApplication);
            result = true;
        }
        return result;
    }

    public static void setTag(String mTag) {
    }


    /**
     * application和appKey是否都已设置
     */
    public static boolean isReady() {
        return application != null && !TextUtils.isEmpty(appKey);
    }

    /**
     * 标识SDK已经被初始化
     */
    public static void markInitialized() {
        initialized = true;
    }

    /**
     * Sets the same flag as markInitialized, so reading initialized cannot tell which of the two
     * was called.
     */
    public static void markStarted() {
        initialized = true;
    }
}
