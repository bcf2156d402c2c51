/*
 * Pages one user's live records from the server into a list inside a pull-to-refresh layout, with
 * each row formatted from the record's start and end times. loadData stores the UserBean and calls
 * autoRefresh, which reaches requestData through onRefresh with page 1. requestData reads
 * mUserBean, so loadData must come before any refresh. Paging follows the same rules as the
 * contribution list: page 1 replaces, an empty later page ends load-more, and other pages append.
 * getLifeCycleListener hands out the hook that cancels the request.
 */
package com.solsanix.chat.mvp.ui.live.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.live.bean.LiveRecordBean;
import com.solsanix.chat.mvp.ui.live.bean.UserBean;
import com.solsanix.chat.mvp.ui.live.http.HttpCallback;
import com.solsanix.chat.mvp.ui.live.http.HttpUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.core.common.callback.LifeCycleListener;

/** A user's live records: each finished show with its title, start and length. */
public class LiveRecordViewHolder extends AbsViewHolder {
    public SmartRefreshLayout mRefreshLayout;
    public TextView mEmpty;
    public BaseQuickAdapter<LiveRecordBean, BaseViewHolder> mAdapter;
    /**
     * Null until loadData; a refresh before then would fail on getId.
     */
    public UserBean mUserBean;
    public int mPage = 1;

    public LiveRecordViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_live_list;
    }

    @Override
    public void init() {
        mRefreshLayout = findViewById(R.id.srl_live_list);
        mEmpty = findViewById(R.id.tv_live_empty);
        mEmpty.setText(R.string.live_record_empty);
        RecyclerView recyclerView = findViewById(R.id.rv_live_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BaseQuickAdapter<LiveRecordBean, BaseViewHolder>(R.layout.item_live_record, new ArrayList<>()) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, LiveRecordBean item) {
                // Built for each bound row; the start time is shown in the device's default locale
                // and time zone.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                // Start and end are milliseconds, as passed to Date. Example: end minus start of
                // 3,725,000 ms gives 3725 s, shown as "01:02:05".
                long seconds = (item.getEndtime() - item.getStarttime()) / 1000;
                helper.setText(R.id.tv_record_title, item.getTitle());
                helper.setText(R.id.tv_record_time, format.format(new Date(item.getStarttime())));
                // Hours are not capped: 100 hours shows as "100:00:00"; Locale.US keeps the digits
                // ASCII.
                helper.setText(R.id.tv_record_length, String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
            }
        };
        mAdapter.bindToRecyclerView(recyclerView);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1.
                mPage = 1;
                requestData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so requestData sends the new number.
                mPage++;
                requestData();
            }
        });
    }

    public void loadData(UserBean userBean) {
        mUserBean = userBean;
        mRefreshLayout.autoRefresh();
    }

    public void requestData() {
        HttpUtil.getLiveRecord(mUserBean.getId(), mPage, new HttpCallback<Object>() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code != 0) {
                    return;
                }
                List<LiveRecordBean> list = JSON.parseArray(Arrays.toString(info), LiveRecordBean.class);
                // Page 1 replaces the list even when it is empty, which then shows the empty text.
                if (mPage == 1) {
                    mAdapter.setNewData(list);
                } else if (list.isEmpty()) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mAdapter.addData(list);
                }
                mEmpty.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFinish() {
                mRefreshLayout.closeHeaderOrFooter();
            }
        });
    }

    /** Cancels the request when the screen goes. */
    public LifeCycleListener getLifeCycleListener() {
        // Returns a new listener on each call; the holder keeps no reference to it, so the caller
        // must register it to get the cancel.
        return new LifeCycleListener() {
            @Override
            public void onDestroy() {
                HttpUtil.cancel("getLiveRecord");
            }
        };
    }
}
