// Stand-in for LiteAVSDK's TRTCCloud (com.tencent.liteav:LiteAVSDK_Professional). The served
// engine's native media and its cloud service do not run under Robolectric. The stand-in keeps the
// call rooms in this process: entering needs an app id and a user signature (else error -100018,
// as the cloud answers a missing signature), and each member is told when another enters or
// leaves. Camera, microphone and audio route are only kept as state; nothing is captured or sent.
package com.tencent.trtc;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TRTCCloud {
    public static final int ERR_USER_SIG_CHECK_FAILED = -100018;
    static final Map<Integer, Map<String, TRTCCloud>> rooms = new ConcurrentHashMap<>();
    static TRTCCloud instance;

    final Handler main = new Handler(Looper.getMainLooper());
    TRTCCloudListener listener;
    Integer roomId;
    String userId;
    public TXCloudVideoView localView;
    public boolean audioMuted;
    public boolean frontCamera = true;
    public int audioRoute = TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        if (params.sdkAppId == 0 || params.userSig == null || params.userSig.isEmpty()) {
            main.post(() -> {
                if (listener != null) listener.onError(ERR_USER_SIG_CHECK_FAILED, "userSig check failed", new Bundle());
            });
            return;
        }
        exitRoom();
        roomId = params.roomId;
        userId = params.userId;
        Map<String, TRTCCloud> room = rooms.computeIfAbsent(roomId, k -> new ConcurrentHashMap<>());
        for (TRTCCloud other : room.values()) {
            other.main.post(() -> {
                if (other.listener != null) other.listener.onRemoteUserEnterRoom(params.userId);
            });
        }
        room.put(userId, this);
        main.post(() -> {
            if (listener != null) listener.onEnterRoom(1);
            for (String other : room.keySet()) {
                if (!other.equals(params.userId) && listener != null) listener.onRemoteUserEnterRoom(other);
            }
        });
    }

    public void exitRoom() {
        if (roomId == null) return;
        Map<String, TRTCCloud> room = rooms.get(roomId);
        String me = userId;
        if (room != null) {
            room.remove(me);
            for (TRTCCloud other : room.values()) {
                other.main.post(() -> {
                    if (other.listener != null) other.listener.onRemoteUserLeaveRoom(me, 0);
                });
            }
            if (room.isEmpty()) rooms.remove(roomId);
        }
        roomId = null;
        main.post(() -> {
            if (listener != null) listener.onExitRoom(0);
        });
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        localView = view;
        view.showingVideo = true;
    }

    public void stopLocalPreview() {
        if (localView != null) localView.showingVideo = false;
        localView = null;
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        view.showingVideo = true;
    }

    public void startLocalAudio() {
    }

    public void muteLocalAudio(boolean mute) {
        audioMuted = mute;
    }

    public void setAudioRoute(int route) {
        audioRoute = route;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }
}
