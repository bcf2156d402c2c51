/*
 * Describes one network call: API name, version, parameters, headers and credentials. Flags cover
 * POST, encryption, auth, WUA, HTTPS, session and device info, plus a timeout. MtopRequestBase
 * fills some of these fields. The listeners read requestHash to tag the responses they forward.
 */
package mtop.network;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;

/**
 * 核心的网络请求对象
 * 
 */
public class NetworkRequest implements Serializable {
    /**
     * This is an explicit serialization ID, and Java serialization rejects a stream whose ID
     * differs from it. Keep it in step with the serialized field set.
     */
    public static final long serialVersionUID = 3052085037769716049L;

    /**
     * 请求的hash值
     */
    public int requestHash;

    /**
     * 请求的AppKey
     */
    public String openAppKey;

    /**
     * 请求的AccessToken
     */
    public String accessToken;

    /**
     * 请求的ttid
     */
    public String ttid;

    /**
     * 请求的api名称
     */
    public String apiName;

    /**
     * 请求的版本号
     */
    public String apiVersion = "1.0";

    /**
     * 请求的参数列表
     */
    public Map<String, Serializable> params;

    /**
     * Header
     */
    public Map<String, String> headers;
    
    /**
     * 请求是否是Post请求，true为Post请求，false为Get请求
     */
    public boolean isPost = false;

    /**
     * 请求是否加密
     */
    public boolean isEncrypt = false;

    /**
     * 是否需要鉴权 默认为false
     */
    public boolean needAuth = false;

    /**
     * 是否需要WUA加密 默认为false
     */
    public boolean needWua = false;

    /**
     * 是否需要通过HTTPS来跑 默认为false
     */
    public boolean isSecure = false;
    
    
    
    /**
     * 是否需要带Session信息 默认为true
     */
    public boolean needSession = true;
    
    /**
     * 是否需要带加密的Device信息 默认为false
     */
    public boolean needEcode = false;
    
    
    /**
     * 请求使用的设备ID
     */
    public String deviceId = "";

    /**
     * 超时时间设置
     */
    public int timeout = -1;

    /**
     * A request is valid only when both apiName and apiVersion are non-empty. TextUtils.isEmpty
     * treats null and "" alike, so setting apiVersion to null also makes the request invalid.
     */
    public boolean isValid() {
        if (TextUtils.isEmpty(apiName) || TextUtils.isEmpty(apiVersion)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Prints only some of the fields; headers, deviceId, timeout and most flags are left out.
     */
    @Override
    public String toString() {
        return "NetworkRequest [apiName=" + apiName + ", apiVersion=" + apiVersion + ", params=" + params + ", openAppKey="
                + openAppKey + ", accessToken=" + accessToken + ", ttid=" + ttid + ", needAuth=" + needAuth + ", needWua="
                + needWua + "]";
    }
}
