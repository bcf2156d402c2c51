/*
 * Builds the anchor's screen in initData: a push view holder owns the camera and stream, and a
 * beauty panel sends its effects to that holder's beauty listener. Start opens a room through
 * HttpUtil.createRoom, keeps the returned LiveBean and push address, and starts the push. The push
 * holder then calls back onPushStart, which marks the stream live on the server, or onPushFailed.
 * The room's LiveBean is the shared state: contribute clicks pass through only once it exists, and
 * onDestroy stops the room on the server only if it was set.
 */
package com.solsanix.chat.mvp.ui.live.activity;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.live.AppConfig;
import com.solsanix.chat.mvp.ui.live.beauty.BeautyViewHolder;
import com.solsanix.chat.mvp.ui.live.beauty.TxBeautyViewHolder;
import com.solsanix.chat.mvp.ui.live.bean.LiveBean;
import com.solsanix.chat.mvp.ui.live.bean.LiveClassBean;
import com.solsanix.chat.mvp.ui.live.bean.UserBean;
import com.solsanix.chat.mvp.ui.live.http.HttpCallback;
import com.solsanix.chat.mvp.ui.live.http.HttpUtil;
import com.solsanix.chat.mvp.ui.live.interfaces.LivePushListener;
import com.solsanix.chat.mvp.ui.live.utils.DialogUitl;
import com.solsanix.chat.mvp.ui.live.views.AbsLivePushViewHolder;
import com.solsanix.chat.mvp.ui.live.views.LiveTxPushViewHolder;

import app.util2.ToastUtils;

/**
 * The anchor's side of a live room: the camera preview with beauty filters, then a title, a class
 * and "start": the room is opened on the server and the camera pushed to it; the room is listed once
 * the push runs and closed when the anchor leaves. The anchor's own live records open from here.
 */
public class LiveAnchorActivity extends LiveActivity implements LivePushListener {
    public AbsLivePushViewHolder mLivePushViewHolder;
    public BeautyViewHolder mBeautyViewHolder;
    public String mPushUrl;
    /**
     * Id of the class picked in chooseClass; it stays 0 when none is picked, and startLive sends
     * it unchanged.
     */
    public int mClassId;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_live_anchor;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRoomViews();
        UserBean userBean = AppConfig.getInstance().getUserBean();
        if (userBean != null) {
            showAnchor(userBean.getUserNiceName(), userBean.getAvatar(), null);
        }
        mLivePushViewHolder = new LiveTxPushViewHolder(mContext, (ViewGroup) findViewById(R.id.fl_live_push));
        // The listener is set before the view is added, so the push holder can report preview and
        // push events from the start.
        mLivePushViewHolder.setLivePushListener(this);
        mLivePushViewHolder.addToParent();
        mBeautyViewHolder = new TxBeautyViewHolder(mContext, (ViewGroup) findViewById(R.id.fl_live_beauty));
        // Beauty changes go straight to the push holder's beauty effects, so the push holder must
        // be built before this line.
        mBeautyViewHolder.setEffectListener(mLivePushViewHolder.getTxBeautyEffectListener());
        for (int id : new int[]{R.id.btn_start_live, R.id.btn_live_beauty, R.id.btn_live_camera, R.id.btn_live_flash, R.id.btn_live_record, R.id.tv_live_class}) {
            findViewById(id).setOnClickListener(this);
        }
        // Gift and chat stay hidden while the anchor is still setting up; startLive shows chat
        // once the room exists.
        findViewById(R.id.btn_live_gift).setVisibility(View.GONE);
        findViewById(R.id.btn_live_chat).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_start_live) {
            if (canClick()) startLive();
        } else if (id == R.id.btn_live_beauty) {
            if (mBeautyViewHolder.isShowed()) mBeautyViewHolder.hide();
            else mBeautyViewHolder.show();
        } else if (id == R.id.btn_live_camera) {
            mLivePushViewHolder.toggleCamera();
        } else if (id == R.id.btn_live_flash) {
            mLivePushViewHolder.toggleFlash();
        } else if (id == R.id.tv_live_class) {
            chooseClass((TextView) v);
        } else if (id == R.id.btn_live_record) {
            LiveRecordActivity.forward(mContext, AppConfig.getInstance().getUserBean());
        } else if (id == R.id.btn_live_contribute) {
            // Contribute needs an opened room, so the click is dropped until startLive has
            // succeeded.
            if (mLiveBean != null) super.onClick(v);
        } else {
            super.onClick(v);
        }
    }

    /** The room's class, from the classes the live config lists. */
    public void chooseClass(TextView classView) {
        if (AppConfig.getInstance().getConfig() == null || AppConfig.getInstance().getConfig().getLiveClass() == null) {
            return;
        }
        // Keyed by class id, so the dialog's tag is the id; two classes with one id keep only the
        // later name.
        SparseArray<String> items = new SparseArray<>();
        for (LiveClassBean bean : AppConfig.getInstance().getConfig().getLiveClass()) {
            items.put(bean.getId(), bean.getName());
        }
        DialogUitl.showStringArrayDialog(mContext, items, (text, tag) -> {
            mClassId = tag;
            classView.setText(text);
        });
    }

    /** Opens the room with the title given, then pushes the camera to the address it answers. */
    public void startLive() {
        String title = ((EditText) findViewById(R.id.et_live_title)).getText().toString().trim();
        HttpUtil.createRoom(title, mClassId, new HttpCallback<Object>() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // On a non-zero code or an empty answer the message is shown and the ready panel
                // stays, so start can be tapped again.
                if (code != 0 || info.length == 0) {
                    ToastUtils.show(msg);
                    return;
                }
                mLiveBean = JSON.parseObject(info[0], LiveBean.class);
                // The answer is parsed a second time as a plain JSON object because the push
                // address is read by the key push, which LiveBean does not hold.
                mPushUrl = JSON.parseObject(info[0]).getString("push");
                findViewById(R.id.ll_live_ready).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.tv_live_title)).setText(mLiveBean.getTitle());
                findViewById(R.id.btn_live_chat).setVisibility(View.VISIBLE);
                mLivePushViewHolder.startPush(mPushUrl);
            }
        });
    }

    @Override
    public void onPreviewStart() {
    }

    /** The room is listed as live once the push runs. */
    @Override
    public void onPushStart() {
        // Uses the stream of the room that startLive opened; the answer is ignored.
        HttpUtil.changeLive(mLiveBean.getStream(), 1, new HttpCallback<Object>() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
            }
        });
    }

    @Override
    public void onPushFailed() {
        ToastUtils.show(R.string.live_push_failed);
    }

    @Override
    public void onResume() {
        super.onResume();
        mLivePushViewHolder.onResume();
    }

    @Override
    public void onPause() {
        // The push holder is paused before the activity's own pause and resumed after
        // super.onResume, so the two orders mirror each other.
        mLivePushViewHolder.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mBeautyViewHolder.release();
        mLivePushViewHolder.release();
        // mLiveBean is set only when createRoom succeeded, so the room is stopped on the server
        // only if one was opened; the answer is ignored.
        if (mLiveBean != null) {
            HttpUtil.stopRoom(mLiveBean.getStream(), new HttpCallback<Object>() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                }
            });
        }
        super.onDestroy();
    }
}
