/*
 * Shows the buyer's after-sale (return) orders as a pull-to-refresh, load-more list. initLazyData
 * reads an optional return number from the arguments and wires the refresh, item-child and
 * empty-view retry listeners to an initially empty adapter. It then calls autoRefresh to start
 * loading. Requests go out through the private requestData, which the listener classes reach
 * through the static `refreshData`. They get the fragment's context through the static accessors.
 */
package com.solsanix.shop.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.adapter.AfterSaleForBuyerAdapter;
import com.solsanix.shop.entity.AfterOrderForBuyerEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.base.BaseFragment;
import app.network.ApiClient;
import app.util2.CommonUtils;
import app.listener.AfterSaleListRefreshListener;
import app.listener.AfterSaleListRetryClickListener;
import app.listener.AfterSaleListItemChildClickListener;
import app.listener.AfterSaleListLoadingListener;
import app.listener.AfterSaleListDataCallback;

import java.util.ArrayList;
import java.util.Map;

/**
 * 退货单列表
 */
public class AfterSaleListForBuyerFragment extends BaseFragment {
    @BindView(R2.id.rv_content)
    public RecyclerView mRvContent;
    @BindView(R2.id.srl_content)
    public SmartRefreshLayout mSrlContent;
    /**
     * Sent unchanged as "pageNo" on every request; it starts at 1 and nothing in this class
     * changes it.
     */
    public int pageNo = 1;
    /**
     * Null means no filter: requestData then leaves "returnSn" out of the request.
     */
    public String returnSn = null;
    public AfterSaleForBuyerAdapter adapter;

    /**
     * 数据加载入口
     */
    private void requestData() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("pageNo", pageNo);
        if (returnSn != null) {
            params.put("returnSn", returnSn);
        }
        // `bindToLifecycle` ties the subscription to the fragment's lifecycle, so results stop
        // arriving once it ends. The reply is parsed into `AfterOrderForBuyerEntity` objects.
        ApiClient.getInstance().request(params, "040383", new AfterSaleListLoadingListener(this))
                .compose(bindToLifecycle())
                .subscribe(new AfterSaleListDataCallback(this)
                        .setClass(AfterOrderForBuyerEntity.class, true));
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_common_srl_rv_layout, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        // `newInstance` always sets a Bundle. When it was given null, the key is absent and
        // `getString` returns null, which keeps the filter off.
        returnSn = getArguments().getString("constant_key_data");
        mSrlContent.setOnRefreshLoadMoreListener(new AfterSaleListRefreshListener(this));
        mRvContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AfterSaleForBuyerAdapter(new ArrayList<>());
        // The empty view is attached before the adapter is bound, so an empty result shows the
        // retry view.
        adapter.setEmptyView(CommonUtils.inflateEmptyView(mContext, mRvContent, new AfterSaleListRetryClickListener(this)));
        adapter.bindToRecyclerView(mRvContent);
        adapter.setOnItemChildClickListener(new AfterSaleListItemChildClickListener(this));
        // autoRefresh shows the refresh header and fires the refresh listener set above, so the
        // first load goes through the same path as a pull.
        mSrlContent.autoRefresh();
    }

    public static AfterSaleListForBuyerFragment newInstance(String returnSn) {
        Bundle b = new Bundle();
        // A null return number is not stored, so the argument key is simply absent.
        if (returnSn != null) {
            b.putString("constant_key_data", returnSn);
        }
        AfterSaleListForBuyerFragment target = new AfterSaleListForBuyerFragment();
        target.setArguments(b);
        return target;
    }

    /**
     * All three context accessors return the same `mContext`.
     */
    public static Context getBindContext(AfterSaleListForBuyerFragment fragment) {
        return fragment.mContext;
    }

    public static Context getLifecycleContext(AfterSaleListForBuyerFragment fragment) {
        return fragment.mContext;
    }

    public static Context getViewContext(AfterSaleListForBuyerFragment fragment) {
        return fragment.mContext;
    }

    /**
     * Static bridge that lets outside listener classes call the private requestData.
     */
    public static void refreshData(AfterSaleListForBuyerFragment fragment) {
        fragment.requestData();
    }
}
