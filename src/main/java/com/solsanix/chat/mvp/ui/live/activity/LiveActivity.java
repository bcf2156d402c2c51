/*
 * A viewer's live room. initData reads the LiveBean from the intent extra, binds the room's views
 * and the anchor's details, and starts a TXLivePlayer on the pull address. The buttons open the
 * chat list, the gift picker or the contribution screen, or close the room. setChatRoomOpened
 * records the open room dialog, so openChatRoomWindow can dismiss it before showing another. Gifts
 * are fetched, shared through AppConfig, offered in a dialog keyed by gift id and sent at once.
 * The answer updates the cached coin balance and the votes label, and posts a CoinChangeEvent.
 * onDestroy stops playback and cancels the pending gift calls.
 */
package com.solsanix.chat.mvp.ui.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.live.AppConfig;
import com.solsanix.chat.mvp.ui.live.bean.LiveBean;
import com.solsanix.chat.mvp.ui.live.bean.LiveGiftBean;
import com.solsanix.chat.mvp.ui.live.bean.UserBean;
import com.solsanix.chat.mvp.ui.live.dialog.LiveChatRoomDialogFragment;
import com.solsanix.chat.mvp.ui.live.event.CoinChangeEvent;
import com.solsanix.chat.mvp.ui.live.fragment.LiveChatListDialogFragment;
import com.solsanix.chat.mvp.ui.live.http.HttpCallback;
import com.solsanix.chat.mvp.ui.live.http.HttpUtil;
import com.solsanix.chat.mvp.ui.live.utils.DialogUitl;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

import app.image.ImageLoader;
import app.util2.ToastUtils;

/**
 * A live room as a viewer sees it: the anchor's video, name and votes; the chat list and chat
 * windows with the anchor and others; gifts paid with coins; the room's contribution list.
 */
public class LiveActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent key for the Parcelable LiveBean. forward sets it, and initData expects it to be
     * present.
     */
    public static final String EXTRA_LIVE = "liveBean";

    public LiveBean mLiveBean;
    public TXCloudVideoView mVideoView;
    public TXLivePlayer mPlayer;
    public TextView mTvVotes;
    public LiveChatRoomDialogFragment mChatRoomDialog;
    public List<LiveGiftBean> mGiftList;

    public static void forward(Context context, LiveBean liveBean) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra(EXTRA_LIVE, liveBean);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_live;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Every following step reads mLiveBean, so the room cannot start without this extra.
        mLiveBean = getIntent().getParcelableExtra(EXTRA_LIVE);
        initRoomViews();
        showAnchor(mLiveBean.getUserNiceName(), mLiveBean.getAvatarThumb(), mLiveBean.getTitle());
        mPlayer = new TXLivePlayer(mContext);
        mPlayer.setPlayerView(mVideoView);
        // An address that begins with "rtmp" plays as RTMP; any other address, null included, is
        // given the FLV type.
        mPlayer.startPlay(mLiveBean.getPull(), mLiveBean.getPull() != null && mLiveBean.getPull().startsWith("rtmp")
                ? TXLivePlayer.PLAY_TYPE_LIVE_RTMP : TXLivePlayer.PLAY_TYPE_LIVE_FLV);
    }

    public void initRoomViews() {
        mVideoView = findViewById(R.id.video_view);
        mTvVotes = findViewById(R.id.tv_live_votes);
        // All four buttons share this activity as their listener, and onClick tells them apart by
        // id.
        for (int id : new int[]{R.id.btn_live_chat, R.id.btn_live_gift, R.id.btn_live_contribute, R.id.btn_live_close}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void showAnchor(String name, String avatar, String title) {
        ((TextView) findViewById(R.id.tv_live_name)).setText(name);
        ((TextView) findViewById(R.id.tv_live_title)).setText(title);
        ImageLoader.loadAvatar(mContext, avatar, (ImageView) findViewById(R.id.iv_live_avatar));
    }

    @Override
    public void onClick(View v) {
        // When canClick returns false, the tap is dropped before any branch runs.
        if (!canClick()) return;
        int id = v.getId();
        if (id == R.id.btn_live_chat) {
            openChatList();
        } else if (id == R.id.btn_live_gift) {
            openGiftList();
        } else if (id == R.id.btn_live_contribute) {
            Intent intent = new Intent(mContext, LiveContributeActivity.class);
            // The contribution screen gets the anchor's user number as toUid.
            intent.putExtra("toUid", mLiveBean.getUserNo());
            startActivity(intent);
        } else if (id == R.id.btn_live_close) {
            finish();
        }
    }

    /** The chat list of this room; a tap on a session comes back to openChatRoomWindow. */
    public void openChatList() {
        LiveChatListDialogFragment.newInstance(mLiveBean).show(getSupportFragmentManager(), "LiveChatListDialogFragment");
    }

    /** One chat window at a time: a newly opened one replaces the one open before. */
    public void openChatRoomWindow(SessionEntity sessionEntity, boolean isAnchor) {
        // Only a dialog still attached is dismissed; a reference left over after it closed is
        // skipped.
        if (mChatRoomDialog != null && mChatRoomDialog.isAdded()) {
            mChatRoomDialog.dismiss();
        }
        LiveChatRoomDialogFragment.newInstance(sessionEntity, isAnchor).show(getSupportFragmentManager(), "LiveChatRoomDialogFragment");
    }

    public void setChatRoomOpened(LiveChatRoomDialogFragment fragment, boolean opened) {
        // Passing true stores the fragment; passing false clears the field, whichever fragment is
        // passed.
        mChatRoomDialog = opened ? fragment : null;
    }

    /** The gifts and their prices to pick from; the pick is sent at once. */
    public void openGiftList() {
        HttpUtil.getGiftList(new HttpCallback<Object>() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code != 0) {
                    ToastUtils.show(msg);
                    return;
                }
                // Arrays.toString joins the info entries as "[a, b]". That parses as a JSON array
                // when each entry is a JSON object.
                mGiftList = JSON.parseArray(Arrays.toString(info), LiveGiftBean.class);
                AppConfig.getInstance().setGiftList(mGiftList);
                SparseArray<String> items = new SparseArray<>();
                for (LiveGiftBean gift : mGiftList) {
                    // Keyed by gift id, so the dialog's tag is the id that sendGift needs; a
                    // repeated id keeps only the last gift. The label uses the config's coin name,
                    // or "coin" when it is unset.
                    items.put(gift.getId(), getString(R.string.live_gift_item, gift.getGiftname(), gift.getNeedcoin(), AppConfig.getInstance().getCoinName()));
                }
                DialogUitl.showStringArrayDialog(mContext, items, (text, tag) -> sendGift(tag));
            }
        });
    }

    /** Paid from the coin balance; the server refuses a gift the balance can't pay. */
    public void sendGift(int giftId) {
        HttpUtil.sendGift(mLiveBean.getUserNo(), mLiveBean.getStream(), giftId, new HttpCallback<Object>() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Errors and empty answers only show the server's msg, and the balance and votes
                // stay as they were.
                if (code != 0 || info.length == 0) {
                    ToastUtils.show(msg);
                    return;
                }
                JSONObject answer = JSON.parseObject(info[0]);
                String coin = answer.getString("coin");
                // Writes the new balance into the cached profile so later reads see it. With no
                // cached profile, only the event carries it.
                UserBean userBean = AppConfig.getInstance().getUserBean();
                if (userBean != null) {
                    userBean.setCoin(coin);
                }
                // The votes label is refreshed from votestotal in the answer.
                mTvVotes.setText(getString(R.string.live_votes, answer.getString("votestotal")));
                // Other screens learn the new balance through EventBus.
                EventBus.getDefault().post(new CoinChangeEvent(coin, false));
                ToastUtils.show(R.string.live_gift_sent);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (mPlayer != null) {
            mPlayer.stopPlay(true);
        }
        // Cancels the two gift calls by name before the activity goes away, since their callbacks
        // write to its views and open dialogs.
        HttpUtil.cancel("getGiftList");
        HttpUtil.cancel("sendGift");
        super.onDestroy();
    }
}
