/*
 * Drives one call through three states, calling, incoming and talking, which are kept in viewState
 * and drawn by updateView. initData reads the TRTCEntity, registers with EventBus and sets a
 * CallListener on the shared TRTCCloud. A caller then sends the invite and enters the room at
 * once, while an incoming call waits for accept; a CallTimeoutTimer starts either way.
 * CallListener moves to talking when the other user enters, and hangUp and onError store
 * resultType and resultContent, then finish. onDestroy sends them as the end message while
 * resultType is still set, and leaveCall and sending an end message both clear it.
 */
package com.solsanix.chat.mvp.ui.trtc;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.entity.TRTCEntity;
import com.nordelor.common.enums.MessageContentType;
import com.solsanix.chat.R;
import com.solsanix.th_im_lib.bean.MessageType;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Locale;

import app.dialog.SmsCodeDialog;
import app.image.ImageLoader;
import app.im.client.MessageDispatcher;
import app.im.message.ReceivedMessageEvent;
import app.trtc.listeners.ActivityRefreshTask;
import app.trtc.listeners.CallEndCallback;
import app.trtc.listeners.CallTimeoutTimer;
import app.trtc.listeners.NoFriendCallback;
import app.util2.CommonUtils;
import app.util2.StringUtils;
import app.util2.ToastUtils;

/**
 * The call screen of a one-to-one voice or video call (key_data: TRTCEntity, app_scene: the TRTC
 * scene). The caller sends the invite (107) with the room over the IM connection and enters the
 * TRTC room with the user signature (010601); the called side enters it on accepting. The call is
 * on once both are in the room. Either side ends it with a result (cancelled, refused, talk time,
 * busy) sent as 108; the other side confirms the result, which it sends back, and closes.
 */
public class TRTCMainActivity extends BaseActivity {
    /**
     * A waiting limit of 60 s; the timer is built with a 1000 ms tick.
     */
    public static final long CALL_TIMEOUT = 60 * 1000L;
    public static final int STATE_CALLING = 0;
    public static final int STATE_INCOMING = 1;
    public static final int STATE_TALKING = 2;

    public TRTCEntity trtcEntity;
    public int appScene;
    public boolean videoCall;
    public int viewState;
    public long talkStart;
    /**
     * Null means onDestroy has no end result to send.
     */
    public Integer resultType;
    public String resultContent;
    public CallTimeoutTimer timeoutTimer;
    public TRTCCloud trtcCloud;
    /**
     * Set when the other user enters; until then showVideos shows only the local preview.
     */
    public String remoteUserId;
    public boolean micMuted;
    /**
     * Speaker by default; the hands-free button flips it to the earpiece and back.
     */
    public boolean handsFree = true;
    public boolean cameraOff;
    /**
     * False puts the remote video big and the local one small; a tap on the small view flips it.
     */
    public boolean swapped;
    public TextView stateView;
    public TXCloudVideoView bigVideo;
    public TXCloudVideoView smallVideo;
    /**
     * Runs ActivityRefreshTask, then posts itself again after 1000 ms while talking and not
     * finishing; onDestroy removes any pending run.
     */
    public final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            new ActivityRefreshTask(TRTCMainActivity.this).run();
            if (viewState == STATE_TALKING && !isFinishing()) {
                stateView.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_trtc_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The key_data extra is required: a missing entity fails at the next line.
        trtcEntity = getIntent().getParcelableExtra("key_data");
        appScene = getIntent().getIntExtra("app_scene", TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        // Only the RCV_VIDEO content type makes a video call; any other is voice.
        videoCall = trtcEntity.getContentType() == MessageContentType.RCV_VIDEO.getMsgContentType();
        // Needed for the two @Subscribe handlers; undone in onDestroy.
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.tv_call_name)).setText(trtcEntity.getName() != null ? trtcEntity.getName() : trtcEntity.getToNo());
        ImageLoader.loadAvatar(this, trtcEntity.getHeadpicImg(), (ImageView) findViewById(R.id.iv_call_avatar));
        stateView = findViewById(R.id.tv_call_state);
        bigVideo = findViewById(R.id.video_big);
        smallVideo = findViewById(R.id.video_small);
        trtcCloud = TRTCCloud.sharedInstance(this);
        // The engine is shared, so the listener set here is cleared again in onDestroy.
        trtcCloud.setListener(new CallListener());
        if (videoCall) {
            // Before the call, the local preview fills the big view; showVideos moves it once
            // talking.
            trtcCloud.startLocalPreview(true, bigVideo);
        }
        // A null invite flag counts as an incoming call.
        if (Boolean.TRUE.equals(trtcEntity.getInvite())) {
            viewState = STATE_CALLING;
            // The invite carries the entity with only its @Expose fields.
            sendCommandMessage(this, true, new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(trtcEntity));
            enterRoom();
        } else {
            viewState = STATE_INCOMING;
        }
        updateView(this, viewState);
        // Runs for both the caller and the called side; accept and the other user's arrival cancel
        // it.
        timeoutTimer = new CallTimeoutTimer(this, CALL_TIMEOUT, 1000L);
        timeoutTimer.start();
    }

    public TRTCEntity getTrtcEntity() {
        return trtcEntity;
    }

    /** Enters the call's room as this user, with the signature the server issued. */
    public void enterRoom() {
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        // A missing app id or room id becomes 0.
        params.sdkAppId = trtcEntity.sdkAppId == null ? 0 : trtcEntity.sdkAppId;
        params.userId = trtcEntity.getUserNo();
        params.userSig = trtcEntity.getUserSig();
        params.roomId = trtcEntity.roomid == null ? 0 : trtcEntity.roomid;
        trtcCloud.enterRoom(params, appScene);
        trtcCloud.startLocalAudio();
    }

    /** The twelve buttons of the three panels (calling, incoming, in call). */
    public void onViewClicked(View view) {
        int id = view.getId();
        // One path for cancel, refuse and hang up: hangUp picks the result from viewState.
        if (id == R.id.tv_calling_cancel || id == R.id.tv_incoming_refuse || id == R.id.tv_talk_hang_up) {
            hangUp();
        } else if (id == R.id.tv_incoming_accept) {
            accept();
        } else if (id == R.id.tv_incoming_to_audio) {
            // Turns the call to voice before entering the room, so the camera is already off.
            toAudio();
            accept();
        } else if (id == R.id.tv_calling_to_audio || id == R.id.tv_talk_to_audio) {
            toAudio();
        } else if (id == R.id.tv_talk_mute) {
            micMuted = !micMuted;
            trtcCloud.muteLocalAudio(micMuted);
            view.setSelected(micMuted);
        } else if (id == R.id.tv_talk_hands_free) {
            handsFree = !handsFree;
            trtcCloud.setAudioRoute(handsFree ? TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER : TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
            view.setSelected(handsFree);
        } else if (id == R.id.tv_talk_switch_camera) {
            trtcCloud.switchCamera();
        } else if (id == R.id.tv_talk_camera) {
            cameraOff = !cameraOff;
            if (cameraOff) {
                trtcCloud.stopLocalPreview();
            } else {
                // Turning the camera back on restores the preview in the view that the swap state
                // gives it.
                trtcCloud.startLocalPreview(trtcCloud.frontCamera, swapped ? bigVideo : smallVideo);
            }
            view.setSelected(cameraOff);
        } else if (id == R.id.video_small) {
            swapped = !swapped;
            // showVideos does nothing in a voice call or with the camera off.
            showVideos();
        }
    }

    public void accept() {
        // Stops the waiting timeout; the talking state comes later from onRemoteUserEnterRoom.
        timeoutTimer.cancel();
        enterRoom();
    }

    /** The video call goes on as a voice call: the camera stops and the videos are hidden. */
    public void toAudio() {
        videoCall = false;
        // With videoCall false, showVideos returns at once from here on; nothing is sent to the
        // other side.
        trtcCloud.stopLocalPreview();
        updateView(this, viewState);
    }

    /** Before an answer the caller cancels and the called side refuses; after it, either hangs up with the talk time. */
    public void hangUp() {
        if (viewState == STATE_TALKING) {
            setResultType(this, TRTCEntity.TRTCResultType.handUp.getResultType());
            // Example: a talk of 125 s stores the hang-up text followed by "02:05".
            setResultContent(this, TRTCEntity.TRTCResultType.handUp.getResultContent() + " " + talkTime(this));
        } else {
            TRTCEntity.TRTCResultType result = viewState == STATE_CALLING ? TRTCEntity.TRTCResultType.cancel : TRTCEntity.TRTCResultType.refuse;
            setResultType(this, result.getResultType());
            setResultContent(this, result.getResultContent());
        }
        // onDestroy then sends the stored result.
        finish();
    }

    /** The other side ended the call: its result is shown, and confirming it sends it back and closes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCallEnded(ReceivedMessageEvent event) {
        // Only messages from the call partner count, and a finishing screen shows no second
        // dialog.
        if (StringUtils.isEqual(event.getMessage().getFromNo(), trtcEntity.getToNo()) && !isFinishing()) {
            leaveCall();
            // When the content parses to null, the dialog shows no result text.
            TRTCEntity result = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(event.getMessage().getContent(), TRTCEntity.class);
            SmsCodeDialog.showConfirmDialog(this, new CallEndCallback(this, event), result == null ? null : result.getResultContent(), false);
        }
    }

    /** The server's answer that the one called is no friend: confirming tells the call ended so. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNoFriend(ContentMessage message) {
        // Only the no-friend command (105) for this call's session counts.
        if (message.getCmd() == MessageType.CMD_SINGLE_no_friend_105.getType() && StringUtils.isEqual(message.getSessionNo(), trtcEntity.getToNo()) && !isFinishing()) {
            leaveCall();
            SmsCodeDialog.showConfirmDialog(this, new NoFriendCallback(this), TRTCEntity.TRTCResultType.no_friend.getResultContent(), false);
        }
    }

    /** Stops waiting and leaves the room; nothing more is sent unless a callback sends it. */
    public void leaveCall() {
        timeoutTimer.cancel();
        // Clearing the result keeps onDestroy from sending an end message.
        resultType = null;
        trtcCloud.exitRoom();
    }

    public void showVideos() {
        if (!videoCall || cameraOff) {
            return;
        }
        trtcCloud.startLocalPreview(trtcCloud.frontCamera, swapped ? bigVideo : smallVideo);
        if (remoteUserId != null) {
            trtcCloud.startRemoteView(remoteUserId, swapped ? smallVideo : bigVideo);
        }
    }

    @Override
    public void onDestroy() {
        // Guarded, because the timer is made late in initData.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        stateView.removeCallbacks(ticker);
        // The end result goes out before the room is left, and only if nothing cleared it.
        if (resultType != null) {
            TRTCEntity result = new TRTCEntity();
            result.setResultType(resultType);
            result.setResultContent(resultContent);
            sendCommandMessage(this, false, new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(result));
        }
        trtcCloud.stopLocalPreview();
        trtcCloud.exitRoom();
        // Detaching the listener keeps engine callbacks from reaching a destroyed screen.
        trtcCloud.setListener(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** The engine's news of the room: the other side's arrival starts the call. */
    public class CallListener extends TRTCCloudListener {
        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            // Any engine error ends the call like a button press, with the result the current
            // state gives.
            ToastUtils.show(errMsg);
            hangUp();
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            remoteUserId = userId;
            timeoutTimer.cancel();
            // viewState changes here, and the ticker started below keeps running while it stays
            // talking.
            viewState = STATE_TALKING;
            talkStart = System.currentTimeMillis();
            showVideos();
            // The ticker is started on the UI thread and posts itself again on stateView.
            runOnUiThread(ticker);
        }
    }

    /** The invite (107) or the end of the call (108) to the other side. */
    public static void sendCommandMessage(TRTCMainActivity activity, boolean invite, String content) {
        ContentMessage message = new ContentMessage();
        // A fresh random id for each message.
        message.setSeq(CommonUtils.randomUuid());
        message.setCmd((invite ? MessageType.CMD_SINGLE_RVC_MESSAGE_107 : MessageType.CMD_SINGLE_RVC_CANCEL_108).getType());
        message.setContentType(activity.trtcEntity.getContentType());
        message.setFromNo(CommonEntity.getInstance().getUserNo());
        message.setToNo(activity.trtcEntity.getToNo());
        // The session number is the peer's number, the same one onEventNoFriend matches.
        message.setSessionNo(activity.trtcEntity.getToNo());
        message.setContent(content);
        message.setSendDate(System.currentTimeMillis());
        message.setSend(true);
        MessageDispatcher.getInstance().sendContentMessage(message);
        if (!invite) {
            // After an end message is sent, onDestroy has nothing left to send.
            activity.resultType = null;
        }
    }

    public static void setResultType(TRTCMainActivity activity, int resultType) {
        activity.resultType = resultType;
    }

    public static void setResultContent(TRTCMainActivity activity, String resultContent) {
        activity.resultContent = resultContent;
    }

    public static int getViewState(TRTCMainActivity activity) {
        return activity.viewState;
    }

    public static String talkTime(TRTCMainActivity activity) {
        // Example: 125 s gives "02:05"; minutes are not capped, so 3700 s gives "61:40".
        long seconds = (System.currentTimeMillis() - activity.talkStart) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Shows the panel of the state, the video parts only in a video call, and the talk time. */
    public static void updateView(TRTCMainActivity activity, int viewState) {
        // Exactly one of the three panels is visible for a state.
        activity.findViewById(R.id.ll_calling).setVisibility(viewState == STATE_CALLING ? View.VISIBLE : View.GONE);
        activity.findViewById(R.id.ll_incoming).setVisibility(viewState == STATE_INCOMING ? View.VISIBLE : View.GONE);
        activity.findViewById(R.id.ll_talking).setVisibility(viewState == STATE_TALKING ? View.VISIBLE : View.GONE);
        int video = activity.videoCall ? View.VISIBLE : View.GONE;
        // In a voice call, the video views and every video-only button are hidden.
        for (int id : new int[]{R.id.video_big, R.id.video_small, R.id.tv_calling_to_audio, R.id.tv_incoming_to_audio,
                R.id.tv_talk_to_audio, R.id.tv_talk_switch_camera, R.id.tv_talk_camera}) {
            activity.findViewById(id).setVisibility(video);
        }
        if (viewState == STATE_TALKING) {
            activity.stateView.setText(activity.getString(R.string.call_in_progress) + " " + talkTime(activity));
        } else {
            // Before talking, the state line shows the waiting or incoming text.
            activity.stateView.setText(viewState == STATE_CALLING ? R.string.call_waiting : R.string.call_incoming);
        }
    }
}
