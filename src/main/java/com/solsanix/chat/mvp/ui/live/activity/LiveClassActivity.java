/*
 * Shows one class's live rooms in a two-column grid fed by HttpUtil.getClassLive, one page at a
 * time. The class id and title come from the intent that forward builds. Pull-to-refresh resets
 * mPage to 1 and load-more increments it, both before requestData runs. Each answer replaces or
 * extends the adapter's list, which is then stored in LiveStorge under liveClass, the same key
 * passed with a tapped room to CheckLivePresenter.watchLive.
 */
package com.solsanix.chat.mvp.ui.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.nordelor.common.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.live.adapter.LiveItemAdapter;
import com.solsanix.chat.mvp.ui.live.bean.LiveBean;
import com.solsanix.chat.mvp.ui.live.http.HttpCallback;
import com.solsanix.chat.mvp.ui.live.http.HttpUtil;
import com.solsanix.chat.mvp.ui.live.presenter.CheckLivePresenter;
import com.solsanix.chat.mvp.ui.live.utils.LiveStorge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util2.CommonUtils;

/** The live rooms of one class, two to a row, paged; a tap opens the room. */
public class LiveClassActivity extends BaseActivity {
    public static final String EXTRA_CLASS_ID = "classId";
    public static final String EXTRA_CLASS_NAME = "className";

    @BindView(R.id.rv_live_class)
    public RecyclerView mRvLiveClass;
    @BindView(R.id.srl_live_class)
    public SmartRefreshLayout mSrlLiveClass;
    public LiveItemAdapter mAdapter;
    public CheckLivePresenter mCheckLivePresenter;
    public int mClassId;
    /**
     * Page of the next request; pages count from 1, and requestData reads it when the answer
     * arrives to choose between replacing and appending.
     */
    public int mPage = 1;

    public static void forward(Context context, int classId, String className) {
        Intent intent = new Intent(context, LiveClassActivity.class);
        intent.putExtra(EXTRA_CLASS_ID, classId);
        intent.putExtra(EXTRA_CLASS_NAME, className);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_live_class;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 0 when the activity is started without the extra.
        mClassId = getIntent().getIntExtra(EXTRA_CLASS_ID, 0);
        if (mCustomToolBar != null) {
            mCustomToolBar.setCenterText(getIntent().getStringExtra(EXTRA_CLASS_NAME));
        }
        mAdapter = new LiveItemAdapter(new ArrayList<>(), CommonUtils.dpToPx(mContext, 12.0F));
        mRvLiveClass.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter.bindToRecyclerView(mRvLiveClass);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The presenter is made on the first tap and reused after that.
            if (mCheckLivePresenter == null) {
                mCheckLivePresenter = new CheckLivePresenter(mContext);
            }
            mCheckLivePresenter.watchLive(mAdapter.getItem(position), "liveClass", position);
        });
        mSrlLiveClass.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                requestData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPage++;
                requestData();
            }
        });
        // Starts the first load through onRefresh, so page 1 is requested as soon as the screen
        // opens.
        mSrlLiveClass.autoRefresh();
    }

    public void requestData() {
        HttpUtil.getClassLive(mClassId, mPage, new HttpCallback<Object>() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A non-zero code leaves the list as it was; onFinish still closes the header or
                // footer.
                if (code != 0) {
                    return;
                }
                // Each info entry is one room's JSON object, so Arrays.toString joins them into an
                // array: entries {a} and {b} become [{a}, {b}], and no entries give [] and an
                // empty list.
                List<LiveBean> list = JSON.parseArray(Arrays.toString(info), LiveBean.class);
                if (mPage == 1) {
                    mAdapter.setNewData(list);
                } else if (list.isEmpty()) {
                    // An empty later page marks the end and the footer shows no more data; an
                    // empty first page just clears the grid.
                    mSrlLiveClass.finishLoadMoreWithNoMoreData();
                } else {
                    mAdapter.addData(list);
                }
                LiveStorge.getInstance().put("liveClass", mAdapter.getData());
            }

            @Override
            public void onFinish() {
                mSrlLiveClass.closeHeaderOrFooter();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels getClassLive requests that are still pending before the views go away.
        HttpUtil.cancel("getClassLive");
        super.onDestroy();
    }
}
