/*
 * Pages the gift-contribution ranking for mToUid from the server into a LiveRankAdapter inside a
 * pull-to-refresh layout. init wires the views and the refresh listener and must run before
 * loadData, whose autoRefresh reaches requestData through onRefresh with page 1; load-more asks
 * for the next page. Each successful answer replaces, appends or ends paging, then toggles the
 * empty text, and onFinish closes the header or footer. release cancels the pending request by its
 * tag.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.live.adapter.LiveRankAdapter;
import com.solsanix.chat.mvp.ui.live.bean.ListBean;
import com.solsanix.chat.mvp.ui.live.http.HttpCallback;
import com.solsanix.chat.mvp.ui.live.http.HttpUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** An anchor's contribution list: who gave the anchor the most coins in gifts. */
public class LiveContributeViewHolder extends AbsViewHolder {
    public final String mToUid;
    public SmartRefreshLayout mRefreshLayout;
    public TextView mEmpty;
    public LiveRankAdapter mAdapter;
    /**
     * The page asked for next; 1 means the answer replaces the list.
     */
    public int mPage = 1;

    public LiveContributeViewHolder(Context context, ViewGroup parentView, String toUid) {
        super(context, parentView);
        mToUid = toUid;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_live_list;
    }

    @Override
    public void init() {
        mRefreshLayout = findViewById(R.id.srl_live_list);
        mEmpty = findViewById(R.id.tv_live_empty);
        mEmpty.setText(R.string.live_contribute_empty);
        RecyclerView recyclerView = findViewById(R.id.rv_live_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new LiveRankAdapter(new ArrayList<>());
        mAdapter.bindToRecyclerView(recyclerView);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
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

    public void loadData() {
        mRefreshLayout.autoRefresh();
    }

    public void requestData() {
        HttpUtil.getContribute(mToUid, mPage, new HttpCallback<Object>() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A non-zero code leaves the list and the empty text untouched.
                if (code != 0) {
                    return;
                }
                // The info strings are rejoined into one JSON array text, e.g. {"{a}", "{b}"}
                // becomes "[{a}, {b}]", so each must itself be a JSON object text.
                List<ListBean> list = JSON.parseArray(Arrays.toString(info), ListBean.class);
                if (mPage == 1) {
                    mAdapter.setNewData(list);
                } else if (list.isEmpty()) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mAdapter.addData(list);
                }
                // Checked against the whole adapter, so an empty later page keeps the earlier rows
                // and hides the text.
                mEmpty.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFinish() {
                mRefreshLayout.closeHeaderOrFooter();
            }
        });
    }

    public void release() {
        HttpUtil.cancel("getContribute");
    }
}
