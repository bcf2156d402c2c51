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
import com.solsanix.chat.R;
import com.solsanix.th_im_lib.bean.MessageType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.image.ImageLoader;
import app.im.client.MessageDispatcher;
import app.im.message.ReceivedMessageEvent;
import app.trtc.listeners.CallTimeoutTimer;
import app.util2.CommonUtils;
import app.util2.StringUtils;

/**
 * The call screen of a one-to-one voice or video call (key_data: TRTCEntity). The media would run
 * on Tencent's TRTC SDK, which this build does not have; the screen does the call's signalling over
 * the IM connection: the caller's invite (107) with the room, and the end of the call (108) with
 * its result (cancelled, refused, hung up, busy). It closes when the other side ends the call.
 */
public class TRTCMainActivity extends BaseActivity {
    public static final long CALL_TIMEOUT = 60 * 1000L;

    public TRTCEntity trtcEntity;
    public Integer resultType;
    public String resultContent;
    public boolean answered;
    public CallTimeoutTimer timeoutTimer;
    public TextView stateView;
    public TextView acceptButton;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_trtc_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        trtcEntity = getIntent().getParcelableExtra("key_data");
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.tv_call_name)).setText(trtcEntity.getName() != null ? trtcEntity.getName() : trtcEntity.getToNo());
        ImageLoader.loadAvatar(this, trtcEntity.getHeadpicImg(), (ImageView) findViewById(R.id.iv_call_avatar));
        stateView = findViewById(R.id.tv_call_state);
        acceptButton = findViewById(R.id.tv_call_accept);
        findViewById(R.id.tv_call_hang_up).setOnClickListener(v -> hangUp());
        acceptButton.setOnClickListener(v -> accept());
        if (Boolean.TRUE.equals(trtcEntity.getInvite())) {
            stateView.setText(R.string.call_waiting);
            acceptButton.setVisibility(View.GONE);
            sendCommandMessage(this, true, new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(trtcEntity));
        } else {
            stateView.setText(R.string.call_incoming);
        }
        timeoutTimer = new CallTimeoutTimer(this, CALL_TIMEOUT, 1000L);
        timeoutTimer.start();
    }

    public TRTCEntity getTrtcEntity() {
        return trtcEntity;
    }

    public void accept() {
        answered = true;
        timeoutTimer.cancel();
        acceptButton.setVisibility(View.GONE);
        stateView.setText(R.string.call_in_progress);
    }

    /** Before an answer the caller cancels and the called side refuses; after it, either hangs up. */
    public void hangUp() {
        TRTCEntity.TRTCResultType result = answered ? TRTCEntity.TRTCResultType.handUp
                : Boolean.TRUE.equals(trtcEntity.getInvite()) ? TRTCEntity.TRTCResultType.cancel : TRTCEntity.TRTCResultType.refuse;
        setResultType(this, result.getResultType());
        setResultContent(this, result.getResultContent());
        finish();
    }

    /** The other side ended the call: nothing more is sent. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCallEnded(ReceivedMessageEvent event) {
        if (StringUtils.isEqual(event.getMessage().getFromNo(), trtcEntity.getToNo())) {
            resultType = null;
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        if (resultType != null) {
            TRTCEntity result = new TRTCEntity();
            result.setResultType(resultType);
            result.setResultContent(resultContent);
            sendCommandMessage(this, false, new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(result));
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** The invite (107) or the end of the call (108) to the other side. */
    public static void sendCommandMessage(TRTCMainActivity activity, boolean invite, String content) {
        ContentMessage message = new ContentMessage();
        message.setSeq(CommonUtils.randomUuid());
        message.setCmd((invite ? MessageType.CMD_SINGLE_RVC_MESSAGE_107 : MessageType.CMD_SINGLE_RVC_CANCEL_108).getType());
        message.setContentType(activity.trtcEntity.getContentType());
        message.setFromNo(CommonEntity.getInstance().getUserNo());
        message.setToNo(activity.trtcEntity.getToNo());
        message.setSessionNo(activity.trtcEntity.getToNo());
        message.setContent(content);
        message.setSendDate(System.currentTimeMillis());
        message.setSend(true);
        MessageDispatcher.getInstance().sendContentMessage(message);
        if (!invite) {
            activity.resultType = null;
        }
    }

    public static void setResultType(TRTCMainActivity activity, int resultType) {
        activity.resultType = resultType;
    }

    public static void setResultContent(TRTCMainActivity activity, String resultContent) {
        activity.resultContent = resultContent;
    }
}
