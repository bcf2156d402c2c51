/*
 * Shows all comments on one goods item behind four rating tabs. Each tab keeps its own page number
 * and can be served from an in-memory cache keyed by rating. Each tab's plain tag is a string
 * holding its rating; 0 means no rating filter. selectTab stores the current page on the tab being
 * left, restores the new tab's page, and calls loadComments(false), which uses the cache when it
 * can. loadComments(true), reached through `loadCommentsFor`, always requests from the server.
 * initLazyData must run first because it creates the cache and adapter and selects the first tab.
 */
package com.solsanix.shop.fragment;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.adapter.GoodsCommentAdapter;
import com.solsanix.shop.entity.GoodsCommentEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import byc.imagewatcher.ImageWatcherHelper;

import app.base.BaseFragment;
import app.network.ApiClient;
import app.util2.CommonUtils;
import app.listener.GoodsAllCommentRetryListener;
import app.listener.GoodsAllCommentPagingListener;
import app.listener.GoodsAllCommentLoadListener;
import app.listener.GoodsAllCommentDataCallback;
import app.listener.GoodsAllCommentHeaderListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsAllCommentFragment extends BaseFragment {
    @BindView(R2.id.rv_content)
    public RecyclerView mRvContent;
    @BindView(R2.id.srl_content)
    public SmartRefreshLayout mSrlContent;
    @BindView(R2.id.tv_1)
    public TextView mTv1;
    @BindView(R2.id.tv_2)
    public TextView mTv2;
    @BindView(R2.id.tv_3)
    public TextView mTv3;
    @BindView(R2.id.tv_4)
    public TextView mTv4;
    /**
     * Keyed by the rating parsed from a tab's tag. It is null until initLazyData creates it.
     */
    public Map<Integer, List<GoodsCommentEntity>>commentCache;
    /**
     * Stays -1 until initLazyData reads the argument, which gives 0 when the key is absent.
     */
    public int goodsId = -1;
    public int pageNo = 1;
    /**
     * Always one of the four tabs once initLazyData has run; its tag supplies the rating for every
     * load.
     */
    public View selectedTab;
    public GoodsCommentAdapter adapter;
    public ImageWatcherHelper callback;


    /**
     * Unlike the retry empty view set in initLazyData, this builds a new view on every call.
     */
    private View createEmptyView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_v_empty, mRvContent, false);
        view.setOnClickListener(new GoodsAllCommentHeaderListener(this));
        return view;
    }

    private void loadComments(boolean needClear) {
        // The tag must be an integer string: a tag of "3" gives rating 3. A non-string tag fails
        // the cast, and a non-numeric one fails parsing.
        int rating = Integer.parseInt((String) selectedTab.getTag());
        // On a cache hit without clearing, the cached list is shown and the refresh header or
        // footer is closed, with no request.
        if ((!needClear) && commentCache.containsKey(rating)) {
            adapter.setNewData(commentCache.get(rating));
            mSrlContent.closeHeaderOrFooter();
            return;
        }
        // When switching tabs, the no-more-data state left by the previous tab is cleared before
        // this tab loads.
        if (!needClear)
            mSrlContent.resetNoMoreData();
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("goodsId", goodsId);
        params.put("pageNo", pageNo);
        // Rating 0 (the all-comments tab) sends no "rating" key at all.
        if (rating != 0) {
            params.put("rating", rating);
        }
        ApiClient.getInstance().request(params, "040346", new GoodsAllCommentLoadListener(this))
                .compose(bindToLifecycle())
                .subscribe(new GoodsAllCommentDataCallback(this)
                        .setClass(GoodsCommentEntity.class, true));
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_fragment_order_all_comment, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }


    @Override
    public void initLazyData() {
        super.initLazyData();
        commentCache = new ArrayMap<>();
        goodsId = getArguments().getInt("constant_key_data", 0);
        mRvContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new GoodsCommentAdapter(new ArrayList<>(),callback);
        adapter.bindToRecyclerView(mRvContent);
        adapter.setEmptyView(CommonUtils.inflateEmptyView(mContext, mRvContent, new GoodsAllCommentRetryListener(this)));
        mSrlContent.setOnRefreshLoadMoreListener(new GoodsAllCommentPagingListener(this));
        // The first tab starts selected, and autoRefresh fires the paging listener for the initial
        // load.
        mTv1.setSelected(true);
        selectedTab = mTv1;
        mSrlContent.autoRefresh();
    }

    @OnClick({R2.id.tv_1, R2.id.tv_2, R2.id.tv_3, R2.id.tv_4})
    public void onClick(View v) {
        selectTab(v);
    }

    private void selectTab(View v) {
        // Tapping the tab that is already selected does nothing, so it neither reloads nor changes
        // its page.
        if (selectedTab == v) {
            return;
        }
        mTv1.setSelected(false);
        mTv2.setSelected(false);
        mTv3.setSelected(false);
        mTv4.setSelected(false);
        // The page is stored under `R.id.shop_tag`, apart from the rating tag. Leaving a tab at
        // page 3 and returning to it later restores pageNo 3.
        selectedTab.setTag(R.id.shop_tag, pageNo);
        selectedTab = v;
        selectedTab.setSelected(true);
        if (selectedTab.getTag(R.id.shop_tag)!=null) {
            pageNo = (int) selectedTab.getTag(R.id.shop_tag);
        }else {
            // A tab that has never been left has no saved page, so it starts at 1.
            pageNo = 1;
        }
        loadComments(false);
    }

    public static GoodsAllCommentFragment newInstance(int goodsId, ImageWatcherHelper callback) {
        Bundle b = new Bundle();
        b.putInt("constant_key_data", goodsId);
        GoodsAllCommentFragment target = new GoodsAllCommentFragment();
        // The callback lives in a field rather than the Bundle, so it is set directly on the new
        // instance.
        target.setCallback(callback);
        target.setArguments(b);
        return target;
    }

    public void setCallback(ImageWatcherHelper callback) {
        this.callback = callback;
    }

    public static View getEmptyViewOf(GoodsAllCommentFragment fragment) {
        return fragment.createEmptyView();
    }

    public static View getSelectedTab(GoodsAllCommentFragment fragment) {
        return fragment.selectedTab;
    }

    /**
     * Static bridge for the listener classes; pass true to bypass the cache and always request.
     */
    public static void loadCommentsFor(GoodsAllCommentFragment fragment, boolean needClear) {
        fragment.loadComments(needClear);
    }
}
