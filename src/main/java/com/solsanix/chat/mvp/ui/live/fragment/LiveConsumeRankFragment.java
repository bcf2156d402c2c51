/*
 * Shows one ranking list, profit or consume depending on the integer argument, with a header row
 * of four time tabs and pull-to-refresh paging. Each tab's loaded rows and page number are cached
 * in mDataMap and mPageMap under the tab's index in mTimeList. Switching tabs therefore either
 * restores a cached list or clears the list and triggers a refresh. Refresh and load-more call
 * requestData, whose per-request callback forwards results to mHttpCallback only if the tab has
 * not changed in the meantime.
 */
package com.solsanix.chat.mvp.ui.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity;
import com.solsanix.chat.mvp.ui.live.adapter.LiveRankAdapter;
import com.solsanix.chat.mvp.ui.live.bean.ListBean;
import com.solsanix.chat.mvp.ui.live.http.HttpCallback;
import com.solsanix.chat.mvp.ui.live.http.HttpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.base.BaseFragment;
import app.util2.ToastUtils;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 开播 排行榜 收益/消费
 */
public class LiveConsumeRankFragment extends BaseFragment
        implements View.OnClickListener {

    @BindView(R.id.rv_live_rank)
    public RecyclerView mRvLiveRank;
    @BindView(R.id.srl_live_rank)
    public SmartRefreshLayout mSrlLiveRank;
    public View mHeadView;
    /**
     * Tag string of the selected tab; it is always one of mTimeList's entries, and getHead first
     * sets it to day.
     */
    public String mTimeType = null;
    public LiveRankAdapter mLiveRankAdapter;
    /**
     * Page of the current tab; it is reset to 1 on refresh and incremented before a load-more
     * request.
     */
    public int mPage = 1;
    public int mRankType;// 0 profit 1 consume
    /**
     * Keyed by the tab's index in mTimeList; mDataMap uses the same keys for the cached rows.
     */
    public HashMap<Integer, Integer> mPageMap;

    /**
     * 时间点击事件的集合
     */
    public ArrayList<TextView> mBtnList;
    public HashMap<Integer, List<ListBean>> mDataMap;

    public static LiveConsumeRankFragment newInstance(int rankType) {
        Bundle bundle = new Bundle();
        LiveConsumeRankFragment liveConsumeRankFragment = new LiveConsumeRankFragment();
        bundle.putInt("constant_key_data", rankType);
        liveConsumeRankFragment.setArguments(bundle);
        return liveConsumeRankFragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_consume_rank, container, false);
    }

    /**
     * 时间集合
     */
    public List<String> mTimeList = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        mPageMap = new HashMap<>();
        mDataMap = new HashMap<>();
        // This order must match the button order in getHead, which tags button i with entry i, and
        // the list has to be filled before getHead runs.
        mTimeList.add("day");
        mTimeList.add("week");
        mTimeList.add("month");
        mTimeList.add("total");

        Bundle arguments = getArguments();
        mRankType = arguments.getInt("constant_key_data", 0);
        mLiveRankAdapter = new LiveRankAdapter(new ArrayList<ListBean>());
        mRvLiveRank.setLayoutManager(new LinearLayoutManager(mContext));
        mLiveRankAdapter.bindToRecyclerView(mRvLiveRank);
        getHead();
        mLiveRankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ListBean item = mLiveRankAdapter.getItem(position);
                if (null != item) {
                    // Opens the user's home screen with the IM user number under key_data; a row
                    // without one only shows a toast.
                    if (StringUtils.isNotEmpty((Object) item.getImUserNo())) {
                        Intent intent = new Intent(mContext, FriendVideoHomeActivity.class);
                        intent.putExtra("key_data", item.getImUserNo());
                        mContext.startActivity(intent);
                    } else {
                        ToastUtils.show("没有userno可查询");
                    }
                }
            }
        });
        mSrlLiveRank.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                requestData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request, so mHttpCallback sees a page above 1 and
                // appends instead of replacing.
                mPage++;
                requestData();
            }
        });
        // getHead has already set mTimeType to day, so this seeds page 1 for index 0.
        mPage = getPage();//获取当前时间类型页码
        // Load-more then happens only on an explicit pull-up, not automatically at the end of the
        // list.
        mSrlLiveRank.setEnableAutoLoadMore(false);
    }

    private void getHead() {
        mBtnList = new ArrayList<>();
        mHeadView = LayoutInflater.from(mContext).inflate(R.layout.v_rank_time_btn, (ViewGroup) mRvLiveRank.getParent(), false);
        mBtnList.add((TextView) mHeadView.findViewById(R.id.tv_day));
        mBtnList.add((TextView) mHeadView.findViewById(R.id.tv_week));
        mBtnList.add((TextView) mHeadView.findViewById(R.id.tv_month));
        mBtnList.add((TextView) mHeadView.findViewById(R.id.tv_total));
        for (int i = 0; i < mBtnList.size(); i++) {
            mBtnList.get(i).setOnClickListener(this);
            String s = mTimeList.get(i);
            mBtnList.get(i).setTag(s);
        }
        setBtnBg(mBtnList.get(0));
        mTimeType = (String) mBtnList.get(0).getTag();
        mLiveRankAdapter.addHeaderView(mHeadView);
    }

    @Override
    public void onClick(View v) {
        List<ListBean> listBeans = mLiveRankAdapter.getData();
        // Saves the outgoing tab's rows and page before switching. Example: on day at page 2,
        // clicking week stores page 2 under index 0. Week then shows its cached rows, or, with
        // none cached, clears the list and auto-refreshes from page 1.
        int position = mTimeList.indexOf(mTimeType);//获取上个list的下表

        mDataMap.put(position, listBeans);//存入集合
        mPageMap.put(position, mPage);//存入page集合、
        setBtnBg((TextView) v);
        mTimeType = (String) v.getTag();
        mPage = getPage();
        List<ListBean> dataBean = getDataBean();
        if (null != dataBean) {
            // A cached list, even an empty one, is shown without a new request.
            mLiveRankAdapter.setNewData(dataBean);
        } else {
            mLiveRankAdapter.setNewData(new ArrayList<ListBean>());
            mSrlLiveRank.autoRefresh();
        }
    }

    /**
     * 获取page
     *
     * @return page
     */
    private int getPage() {
        int position = mTimeList.indexOf(mTimeType);
        int page=1;
        if (mPageMap.containsKey(position)) {
            page= mPageMap.get(position);
        } else {
            // Seeds the map so that a first visit to a tab is recorded at page 1.
            mPageMap.put(position, 1);
        }
        return page;
    }

    private List<ListBean> getDataBean() {
        int position = mTimeList.indexOf(mTimeType);
        List<ListBean> listBeans = null;
        if (mDataMap.containsKey(position)) {
            listBeans = mDataMap.get(position);
        } else {
            // null means nothing was ever saved for this tab, which onClick treats as needing a
            // refresh.
            return null;
        }
        return listBeans;
    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        // The auto refresh runs onRefresh, which resets the page to 1 and requests the current
        // tab.
        mSrlLiveRank.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        // Cancels under both request tags, because either may be in use depending on mRankType.
        HttpUtil.cancel("profitList");
        HttpUtil.cancel("consumeList");
        super.onDestroyView();
    }

    private void requestData() {
        // Captured so that a response for a tab the user has since left is dropped instead of
        // overwriting the visible list.
        final String timeType = mTimeType;
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                // The header or footer closes whether or not the result is applied.
                mSrlLiveRank.closeHeaderOrFooter();
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Only apply the response to the tab it was requested for.
                if (timeType.equals(mTimeType)) {
                    mHttpCallback.onSuccess(code, msg, info);
                }
            }
        };
        if (mRankType == 0) {
            HttpUtil.profitList(mTimeType, mPage, callback);
        } else {
            HttpUtil.consumeList(mTimeType, mPage, callback);
        }
    }

    private void setBtnBg(TextView tv) {
        // Clicking the already-selected button changes nothing.
        if (!tv.isSelected()) {
            for (TextView textView : mBtnList) {
                if (tv == textView) {
                    setBtnBg(textView, true);
                } else {
                    setBtnBg(textView, false);
                }
            }
        }
    }

    private void setBtnBg(TextView textView, boolean b) {
        if (b) {
            textView.setBackgroundResource(R.drawable.bg_radio_5_fccf3b_line);
            textView.setTextColor(getResources().getColor(R.color.gray_FCCF3B));
        } else {
            textView.setBackground(null);
            textView.setTextColor(getResources().getColor(R.color.gray_000000));
        }
        // The selected flag drives the early return in setBtnBg(TextView).
        textView.setSelected(b);
    }

    public HttpCallback mHttpCallback = new HttpCallback() {
        @Override
        public void onFinish() {
            super.onFinish();
            mSrlLiveRank.closeHeaderOrFooter();
        }

        @Override
        public void onSuccess(int code, String msg, String[] info) {
            if (code == 0) {
                // Arrays.toString joins the elements as "[a, b]", which parses as a JSON array
                // when each element is a JSON object string.
                List<ListBean> list = com.alibaba.fastjson.JSON.parseArray(Arrays.toString(info), ListBean.class);
                // Page 1 replaces the rows and later pages append. An empty later page marks no
                // more data, while an empty first page leaves the current rows as they were.
                if (list != null && list.size() > 0) {
                    if (mPage == 1) {
                        mLiveRankAdapter.setNewData(list);
                    } else {
                        mLiveRankAdapter.addData(list);
                    }
                } else if (mPage != 1) {
                    mSrlLiveRank.finishLoadMoreWithNoMoreData();
                }
            }
        }
    };
}
