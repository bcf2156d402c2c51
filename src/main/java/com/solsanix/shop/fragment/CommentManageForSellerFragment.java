/*
 * Lists the comments on the seller's shop goods in a pull-to-refresh, load-more list, filtered by
 * rating and optional search text. initData reads the rating and search text from the arguments.
 * initLazyData wires the listeners and adapter and then starts a refresh, unless
 * `StringUtils.isEqual` reports the search text equal to "". Later refreshes come from onSearch,
 * which swaps in new text, and from onActivityResult when request code 1 returns RESULT_OK. The
 * image viewer helper is set by a setter, not stored in the arguments, so only the instance built
 * by newInstance carries it.
 */
package com.solsanix.shop.fragment;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelor.common.entity.CommonEntity;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.adapter.GoodsCommentForSellerAdapter;
import com.solsanix.shop.entity.GoodsCommentForSellerEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import byc.imagewatcher.ImageWatcherHelper;

import app.base.BaseFragment;
import app.common.core.listener.SearchListener;
import app.network.ApiClient;
import app.util2.StringUtils;
import app.util2.CommonUtils;
import app.listener.CommentListRefreshListener;
import app.listener.CommentListItemChildClickListener;
import app.listener.CommentListLoadingListener;
import app.listener.CommentManageDataCallback;
import app.listener.CommentManageRefreshListener;

import java.util.ArrayList;
import java.util.Map;

public class CommentManageForSellerFragment extends BaseFragment implements SearchListener {
    @BindView(R2.id.rv_content)
    public RecyclerView mRvContent;
    @BindView(R2.id.srl_content)
    public SmartRefreshLayout mSrlContent;
    /**
     * Handed to the adapter so comment images can be opened; null if the setter was never called.
     */
    public ImageWatcherHelper callback;
    public int pageNo = 1;
    /**
     * Created on first use by getEmptyView and reused afterwards.
     */
    public View emptyView = null;
    /**
     * The default 1 is replaced in initData by the argument, or by 0 when the key is absent.
     */
    public int rating = 1;
    public String searchContent = null;
    public GoodsCommentForSellerAdapter adapter;

    /**
     * Inflates the empty view only once; its retry action goes to `CommentManageRefreshListener`.
     */
    private View getEmptyView() {
        if (emptyView == null) {
            emptyView = CommonUtils.inflateEmptyView(mContext, mRvContent, new CommentManageRefreshListener(this));
        }
        return emptyView;
    }

    /**
     * 数据加载入口
     */
    private void requestData() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        // This request names the page "currPage", unlike the "pageNo" used by the other list
        // fragments.
        params.put("currPage", pageNo);
        // Reads the shop id from the `CommonEntity` singleton, so a small-shop entity must already
        // be set there.
        params.put("shopId", CommonEntity.getInstance().getSmallShopEntity().getShopId());
        params.put("rating", rating);
        // Search text is sent only when `StringUtils.isNotEmpty` accepts it; otherwise the request
        // is unfiltered.
        if (StringUtils.isNotEmpty((Object) searchContent))
            params.put("searchContent", searchContent);
        ApiClient.getInstance().request(params, "040455", new CommentListLoadingListener(this))
                .compose(bindToLifecycle())
                .subscribe(new CommentManageDataCallback(this)
                        .setClass(GoodsCommentForSellerEntity.class, true));

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_common_srl_rv_layout, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        rating = getArguments().getInt("constant_key_data", 0);
        searchContent = getArguments().getString("constant_key_data_2");
    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        mSrlContent.setOnRefreshLoadMoreListener(new CommentListRefreshListener(this));
        adapter = new GoodsCommentForSellerAdapter(new ArrayList<>(), callback);
        mRvContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(mRvContent);
        adapter.setOnItemChildClickListener(new CommentListItemChildClickListener(this));
        // Null search text is not equal to "", so a fragment created without search text still
        // auto-refreshes.
        if (!StringUtils.isEqual("", searchContent)) {
            mSrlContent.autoRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reloads the list; other results are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            mSrlContent.autoRefresh();
        }
    }

    @Override
    public void onSearch(String content) {
        this.searchContent = content;
        // onSearch can arrive before the views are bound. The text is still stored and is used by
        // the first later request.
        if (mSrlContent != null) {
            mSrlContent.autoRefresh();
        }
    }

    public static CommentManageForSellerFragment newInstance(int rating, String searchContent, ImageWatcherHelper callback) {
        Bundle b = new Bundle();
        b.putInt("constant_key_data", rating);
        if (searchContent != null) {
            b.putString("constant_key_data_2", searchContent);
        }
        CommentManageForSellerFragment target = new CommentManageForSellerFragment();
        target.setCallback(callback);
        target.setArguments(b);
        return target;
    }

    public void setCallback(ImageWatcherHelper callback) {
        this.callback = callback;
    }

    // Accessors for the listener classes
    public static Context getBindContext(CommentManageForSellerFragment fragment) {
        return fragment.mContext;
    }

    /**
     * Static accessors used by the listener classes to reach the private empty view and request
     * method.
     */
    public static View getEmptyViewOf(CommentManageForSellerFragment fragment) {
        return fragment.getEmptyView();
    }

    public static void refreshData(CommentManageForSellerFragment fragment) {
        fragment.requestData();
    }
}
