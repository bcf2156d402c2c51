// Stand-in for Kingsoft's KSYStreamer (com.ksyun.media.streamer, not served): a camera capture and
// RTMP push engine, which is not rebuilt. The stand-in keeps the settings and listeners the app
// gives it; it opens no camera, pushes nothing and so reports no event.
package com.ksyun.media.streamer.kit;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.ksyun.media.streamer.logstats.StatsLogReport;

public class KSYStreamer {
    public interface OnInfoListener {
        void onInfo(int what, int msg1, int msg2);
    }

    public interface OnErrorListener {
        void onError(int what, int msg1, int msg2);
    }

    public String url;
    public int previewWidth;
    public int previewHeight;
    public OnInfoListener onInfoListener;
    public OnErrorListener onErrorListener;
    public StatsLogReport.OnLogEventListener onLogEventListener;

    public KSYStreamer(Context context) {
    }

    public void setPreviewFps(float fps) {
    }

    public void setTargetFps(float fps) {
    }

    public void setVideoKBitrate(int initBitrate, int maxBitrate, int minBitrate) {
    }

    public void setAudioKBitrate(int bitrate) {
    }

    public void setCameraCaptureResolution(int index) {
    }

    public void setPreviewResolution(int index) {
    }

    public void setTargetResolution(int index) {
    }

    public void setVideoCodecId(int codecId) {
    }

    public void setEncodeMethod(int method) {
    }

    public void setVideoEncodeScene(int scene) {
    }

    public void setVideoEncodeProfile(int profile) {
    }

    public void setAudioChannels(int channels) {
    }

    public void setVoiceVolume(float volume) {
    }

    public void setEnableRepeatLastFrame(boolean enable) {
    }

    public void setEnableAutoRestart(boolean enable, int interval) {
    }

    public void setCameraFacing(int facing) {
    }

    public void setFrontCameraMirror(boolean mirror) {
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnLogEventListener(StatsLogReport.OnLogEventListener listener) {
        onLogEventListener = listener;
    }

    public void setDisplayPreview(GLSurfaceView view) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void startCameraPreview() {
    }

    public void stopCameraPreview() {
    }

    public boolean startStream() {
        // Always false, so every start reports failure.
        return false;
    }

    public boolean stopStream() {
        return true;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void setOffscreenPreview(int width, int height) {
    }

    public int getPreviewWidth() {
        // Stays zero unless the caller writes the field; the resolution setters store nothing,
        // while the real streamer reports its preview size.
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public void release() {
    }
}
