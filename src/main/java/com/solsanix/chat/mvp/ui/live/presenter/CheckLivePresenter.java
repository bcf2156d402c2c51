package com.solsanix.chat.mvp.ui.live.presenter;

import android.content.Context;
import android.content.Intent;

import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity;
import com.solsanix.chat.mvp.ui.live.bean.LiveBean;

/**
 * Opens a live anchor picked from a live list. The tree holds no live-room screen to watch in, so
 * this opens the anchor's video home.
 */
public class CheckLivePresenter {
    public final Context context;

    public CheckLivePresenter(Context context) {
        this.context = context;
    }

    public void watchLive(LiveBean liveBean, String key, int position) {
        Intent intent = new Intent(context, FriendVideoHomeActivity.class);
        intent.putExtra(FriendVideoHomeActivity.EXTRA_DATA_KEY, liveBean.getUserNo());
        context.startActivity(intent);
    }
}
