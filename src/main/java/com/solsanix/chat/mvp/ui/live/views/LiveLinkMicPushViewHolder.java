/*
 * Drives a KSYStreamer that captures camera and audio, shows a preview in the layout's
 * GLSurfaceView and pushes the stream to an RTMP URL. init configures the streamer and registers
 * this holder as its info, error and log listener. startPush then starts preview and streaming,
 * and the callbacks pass preview-ready, push-start and failure on to the LivePushListener. pause
 * and resume move the preview offscreen and back only after the push has started. release stops
 * and drops the streamer, after which every method that checks mStreamer does nothing.
 */
package com.solsanix.chat.mvp.ui.live.views;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.ViewGroup;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.live.LiveConfig;
import com.solsanix.chat.mvp.ui.live.interfaces.LivePushListener;
import com.solsanix.chat.mvp.ui.live.utils.L;
import com.ksyun.media.streamer.kit.KSYStreamer;
import com.ksyun.media.streamer.logstats.StatsLogReport;

import app.util2.ToastUtils;

public class LiveLinkMicPushViewHolder extends AbsViewHolder implements KSYStreamer.OnInfoListener, KSYStreamer.OnErrorListener, StatsLogReport.OnLogEventListener {

    public static final String TAG = "LivePushViewHolder";
    public LivePushListener mLivePushListener;
    public KSYStreamer mStreamer;
    /**
     * Set by pause and cleared by resume; resume reattaches the preview only when this flag is
     * set.
     */
    public boolean mPaused;
    /**
     * Becomes true only on info code 0 and is never reset here, so pause and resume act only once
     * a push has been reported as started.
     */
    public boolean mStartPush;

    public LiveLinkMicPushViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }



    @Override
    public int getLayoutId() {
        return R.layout.view_link_mic_push;
    }

    @Override
    public void init() {
        mStreamer = new KSYStreamer(mContext);
        mStreamer.setPreviewFps(15);// 15
        mStreamer.setTargetFps(15);// 15
        mStreamer.setVideoKBitrate(600, 800, 200);
        mStreamer.setAudioKBitrate(48);
        mStreamer.setCameraCaptureResolution(0);
        mStreamer.setPreviewResolution(0);
        mStreamer.setTargetResolution(0);
        mStreamer.setVideoCodecId(1);// 1
        mStreamer.setEncodeMethod(LiveConfig.PUSH_ENCODE_METHOD);
        mStreamer.setVideoEncodeScene(1);
        mStreamer.setVideoEncodeProfile(LiveConfig.PUSH_ENCODE_PROFILE);
        mStreamer.setAudioChannels(2);
        mStreamer.setVoiceVolume(2);
        mStreamer.setEnableRepeatLastFrame(false);
        mStreamer.setEnableAutoRestart(true, 3000);
        mStreamer.setCameraFacing(1);
        mStreamer.setFrontCameraMirror(true);
        // Registers this holder so that onInfo, onError and onLogEvent receive this streamer's
        // events.
        mStreamer.setOnInfoListener(this);
        mStreamer.setOnErrorListener(this);
        mStreamer.setOnLogEventListener(this);
        // resume binds the same camera_preview view again after pause has moved rendering
        // offscreen.
        mStreamer.setDisplayPreview((GLSurfaceView) findViewById(R.id.camera_preview));//预览view
    }
    /*
    设置推流监听事件跳转
     */
    public void setLivePushListener(LivePushListener listener) {
        mLivePushListener = listener;
    }



    @Override
    public void onError(int what, int msg1, int msg2) {
        // Each listed code only logs its own message. Listed and unlisted codes alike then fall
        // through to the shared failure handling below.
        switch (what) {
            case -2001:
                L.e(TAG,"mStearm--->" + "摄像头未知错误");
                break;
            case -2002:
                L.e(TAG,"mStearm--->" + "打开摄像头失败");
                break;
            case -2003:
                L.e(TAG,"mStearm--->" + "录音开启失败");
                break;
            case -2007:
                L.e(TAG,"mStearm--->" + "Camera服务异常退出");
                break;
            case -2006:
                L.e(TAG,"mStearm--->" + "系统Camera服务进程退出");
                break;
            case -2005:
                L.e(TAG,"mStearm--->" + "录音开启未知错误");
                break;
            case -2004:
                L.e(TAG,"mStearm--->" + "音视频采集pts差值超过5s");
                break;
            case -1009:
                L.e(TAG,"mStearm--->" + "推流url域名解析失败");
                break;
            case -1006:
                L.e(TAG,"mStearm--->" + "网络连接失败，无法建立连接");
                break;
            case -1008:
                L.e(TAG,"mStearm--->" + "音频初始化失败");
                break;
            case -1010:
                L.e(TAG,"mStearm--->" + "跟RTMP服务器完成握手后,推流失败");
                break;
            case -1007:
                L.e(TAG,"mStearm--->" + "网络连接断开");
                break;
            case -1011:
                L.e(TAG,"mStearm--->" + "音频编码失败");
                break;
            case -1003:
                L.e(TAG,"mStearm--->" + "视频编码失败");
                break;
            case -1004:
                L.e(TAG,"mStearm--->" + "编码器初始化失败");
                break;
        }
        // Stops the preview, shows the failure toast and notifies the listener. After release
        // mStreamer is null, so a late error does nothing.
        if (mStreamer != null) {
            mStreamer.stopCameraPreview();
            ToastUtils.show(R.string.live_push_failed);
            if (mLivePushListener != null) {
                mLivePushListener.onPushFailed();
            }
        }
    }

    @Override
    public void onInfo(int what, int msg1, int msg2) {
        // Code 0 marks the push as started and notifies the listener, and code 1000 reports that
        // the preview is ready. All other codes are ignored.
        switch (what) {
            case 0:
                L.e(TAG,"mStearm--->" + "推流成功");
                mStartPush = true;
                if (mLivePushListener != null) {
                    mLivePushListener.onPushStart();
                }
                break;
            case 1000:
                L.e(TAG,"mStearm--->" + "初始化完毕");
                if (mLivePushListener != null) {
                    mLivePushListener.onPreviewStart();
                }
        }
    }

    @Override
    public void onLogEvent(StringBuilder singleLog) {

    }
    /*
    开始推流地址rtmp
     */
    public void startPush(String rtmpPushUrl) {
        if (mStreamer != null) {
            // The URL is set before startStream so that the stream goes to it. The outcome arrives
            // later, through onInfo code 0 on success or onError on failure.
            mStreamer.startCameraPreview();
            mStreamer.setUrl(rtmpPushUrl);
            mStreamer.startStream();
        }
    }

    public void pause() {
        mPaused = true;
        if (mStartPush) {
            if (mStreamer != null) {
                // The streamer is paused and its preview is switched to an offscreen surface of
                // the current preview width and height.
                mStreamer.onPause();
                mStreamer.setOffscreenPreview(mStreamer.getPreviewWidth(), mStreamer.getPreviewHeight());
            }
        }
    }

    public void resume() {
        if (mPaused) {
            if (mStartPush) {
                if (mStreamer != null) {
                    // The display view is reattached before onResume so that rendering returns to
                    // it. mPaused is cleared in every case, so a second resume does nothing.
                    mStreamer.setDisplayPreview((GLSurfaceView) findViewById(R.id.camera_preview));
                    mStreamer.onResume();
                }
            }
        }
        mPaused = false;
    }

    public void release() {
        // The listener is cleared first so that nothing reaches it during teardown. The streamer
        // is then stopped, released and unhooked from this holder, and finally nulled.
        mLivePushListener = null;
        if (mStreamer != null) {
            mStreamer.stopStream();
            mStreamer.stopCameraPreview();
            mStreamer.release();
            mStreamer.setOnInfoListener(null);
            mStreamer.setOnErrorListener(null);
            mStreamer.setOnLogEventListener(null);
        }
        mStreamer = null;
    }
}
