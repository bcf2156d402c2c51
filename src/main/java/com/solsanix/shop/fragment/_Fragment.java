/*
 * Paged list screen that fetches items with a page-number parameter and shows them through a
 * BaseQuickAdapter inside a SmartRefreshLayout. initLazyData wires the paging listener, attaches
 * the adapter to mRvContent and starts a refresh. Listener classes call back through the static
 * requestData and ensureEmptyView wrappers. adapter is public and is not created in this class, so
 * it must be assigned before initLazyData runs.
 */
package com.solsanix.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.base.BaseFragment;
import app.listener.ShopFragmentClickListener;
import app.listener.ShopFragmentDataCallback;
import app.listener.ShopFragmentLoadListener;
import app.listener.ShopFragmentPagingListener;
import app.network.ApiClient;
import app.util2.CommonUtils;

import java.util.Map;

public class _Fragment extends BaseFragment {

    @BindView(R2.id.rv_content)
    public RecyclerView mRvContent;
    @BindView(R2.id.srl_content)
    public SmartRefreshLayout mSrlContent;
    /**
     * Sent as pageNo in each request; it starts at 1 and this class only reads it.
     */
    public int pageNo = 1;
    public BaseQuickAdapter adapter;
    /**
     * Created on the first ensureEmptyView call and reused afterwards.
     */
    public View emptyView = null;

    public _Fragment() {
    }

    // Static entry points used by the listener classes
    public static void requestData(_Fragment fragment) {
        fragment.requestData();
    }

    /**
     * Static wrapper so listener classes can get the shared empty view.
     */
    public static View ensureEmptyView(_Fragment fragment) {
        return fragment.ensureEmptyView();
    }

    public static _Fragment newInstance() {
        Bundle args = new Bundle();
        _Fragment fragment = new _Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        mSrlContent.setOnRefreshLoadMoreListener(new ShopFragmentPagingListener(this));
        mRvContent.setLayoutManager(new LinearLayoutManager(mContext));
        // Relies on adapter already being set, because this class never assigns it.
        adapter.bindToRecyclerView(mRvContent);
        mSrlContent.autoRefresh();

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Inflates only once with a ShopFragmentClickListener bound to this fragment; later calls
     * return the same view instance.
     */
    private View ensureEmptyView() {
        if (emptyView == null) {
            emptyView = CommonUtils.inflateEmptyView(mContext, mRvContent, new ShopFragmentClickListener(this));
        }
        return emptyView;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_common_srl_rv_layout, container, false);
    }

    private void requestData() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        // Only the page number is added beyond what newParams provides; no filter parameters.
        params.put("pageNo", pageNo);
        // Sends the request under code "040320"; ShopFragmentLoadListener tracks loading, and
        // bindToLifecycle ties ShopFragmentDataCallback's subscription to the fragment.
        ApiClient.getInstance().request(params, "040320", new ShopFragmentLoadListener(this)).compose(bindToLifecycle()).subscribe(new ShopFragmentDataCallback(this));

    }
}
