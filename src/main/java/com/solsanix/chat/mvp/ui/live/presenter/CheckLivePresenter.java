/*
 * Opens the chosen room by forwarding its LiveBean to LiveActivity, using the context given at
 * construction.
 */
package com.solsanix.chat.mvp.ui.live.presenter;

import android.content.Context;

import com.solsanix.chat.mvp.ui.live.activity.LiveActivity;
import com.solsanix.chat.mvp.ui.live.bean.LiveBean;

/**
 * Opens a live room picked from a live list (the list is kept in LiveStorge under key).
 */
public class CheckLivePresenter {
    public final Context context;

    public CheckLivePresenter(Context context) {
        this.context = context;
    }

    public void watchLive(LiveBean liveBean, String key, int position) {
        LiveActivity.forward(context, liveBean);
    }
}
