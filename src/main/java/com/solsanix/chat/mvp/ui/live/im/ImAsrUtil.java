/*
 * Wraps a speech-recognition EventManager so callers can start and stop recognition and receive
 * interim text. The constructor creates the manager, registers a listener that maps event names to
 * numeric statuses, and builds the start parameters once as a JSON string. start() sends that
 * string with asr.start, and only partial-result events reach the AsrCallback, as the first entry
 * of results_recognition. release() cancels, unregisters and nulls the manager and callback, after
 * which start() and stop() do nothing because both check for null.
 */
package com.solsanix.chat.mvp.ui.live.im;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;

/**
 * <p>描述：语音识别工具类</p>
 */
public class ImAsrUtil {

    /**
     * Becomes null after release(), and every send is guarded so calls made afterwards are
     * ignored.
     */
    public EventManager mManager;
    public EventListener mEventListener;
    /**
     * May be null; partial results are dropped until setAsrCallback supplies a receiver.
     */
    public AsrCallback mCallback;
    /**
     * Built once in the constructor and reused unchanged by every start().
     */
    public String mJsonString;

    public ImAsrUtil(Context context) {
        mManager = EventManagerFactory.create(context, "");
        mEventListener = new EventListener() {
            @Override
            public void onEvent(String name, String params, byte[] data, int offset, int length) {
                // These codes are local only: ready 0, begin 1, end 2, partial 3, finish 4,
                // long-speech finish 5, anything else -1; only 3 is acted on.
                int status;
                switch (name) {
                    case "asr.ready":
                        status = 0;
                        break;
                    case "asr.begin":
                        status = 1;
                        break;
                    case "asr.end":
                        status = 2;
                        break;
                    case "asr.partial":
                        status = 3;
                        break;
                    case "asr.finish":
                        status = 4;
                        break;
                    case "asr.long-speech.finish":
                        status = 5;
                        break;
                    default:
                        status = -1;
                        break;
                }
                switch (status) {
                    case 3://识别中间结果
                        // For a partial event params is parsed as JSON, e.g.
                        // {"results_recognition":["hel"]} yields "hel"; only index 0 is read.
                        String result = com.alibaba.fastjson.JSON.parseObject(params)
                                .getJSONArray("results_recognition").getString(0);
                        if (mCallback != null) {
                            mCallback.onResult(result);
                        }
                    default:
                        break;
                }
            }
        };

        //注册自己的输出事件类
        mManager.registerListener(mEventListener);

        //初始化输入参数
        JSONObject json = new JSONObject();
        // Options passed as-is with asr.start; the booleans turn off punctuation and the volume
        // and audio-data events.
        json.put("decoder", 0);
        json.put("vad.endpoint-timeout", 0);
        json.put("", "touch");
        json.put("disable-punctuation", true);
        json.put("accept-audio-volume", false);
        json.put("accept-audio-data", false);
        mJsonString = json.toJSONString();
    }

    /**
     * 释放
     */
    public void release() {
        // Cancels a running recognition before unregistering the listener; a second call only
        // clears the fields, since mManager is already null.
        if (mManager != null) {
            mManager.send("asr.cancel", "{}", null, 0, 0);
            mManager.unregisterListener(mEventListener);
        }
        mManager = null;
        mCallback = null;
    }

    /**
     * 设置语音识别回调
     */
    public void setAsrCallback(AsrCallback callback) {
        mCallback = callback;
    }

    /**
     * 开始语音识别
     */
    public void start() {
        if (mManager != null) {
            mManager.send("asr.start", mJsonString, null, 0, 0);
        }
    }

    /**
     * 结束语音识别
     */
    public void stop() {
        // Ends with asr.cancel; does nothing after release().
        if (mManager != null) {
            mManager.send("", null, null, 0, 0);
            mManager.send("asr.cancel", "{}", null, 0, 0);
        }
    }

    /**
     * Implemented by callers to receive each partial recognition result; finish events are not
     * forwarded.
     */
    public interface AsrCallback {

        /**
         * 语音识别的返回结果
         *
         * @param result
         */
        void onResult(String result);
    }
}
