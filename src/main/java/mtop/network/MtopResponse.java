/*
 * Carries the outcome of an Mtop call to DataCallback listeners: success flag, error code, code
 * list and message, parsed result, raw bytes, API name, version and response headers.
 */
package mtop.network;

import java.io.Serializable;
import java.util.Map;

/**
 * Mtop回调的响应结果
 * 
 * 
 */
public class MtopResponse implements Serializable {

    /**
     * 请求是否成功
     */
    public boolean success;

    /**
     * 错误码
     */
    public String retCode;

    /**
     * 错误码列表
     */
    public String[] retCodes;

    /**
     * 错误消息
     */
    public String retMsg;

    /**
     * 返回的数据
     */
    public Object result;

    /**
     * 返回的原始数据
     */
    public byte [] data;

    /**
     * 请求的api
     */
    public String apiName;

    /**
     * 请求的api的版本
     */
    public String apiVersion;

    /**
     * 请求的返回的头部
     */
    public Map<String, Object> headers;
    
    /**
     * mtop的请求是否成功
     */
    public boolean isSuccess() {
        // Returns the public success field as is, with no other check.
        return success;
    }

}
