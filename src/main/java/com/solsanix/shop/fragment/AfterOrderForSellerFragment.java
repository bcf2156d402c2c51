/*
 * Shows a seller's paged list of after-sale requests of one return type inside a pull-to-refresh
 * list. newInstance stores the type in the arguments. initLazyData reads the type, then connects
 * the refresh layout, adapter, empty view and item clicks to listener objects that hold this
 * fragment, and starts a refresh. requestData sends the type, the current pageNo and the current
 * small shop's id, and passes the results to callback objects. refreshData lets those outside
 * classes start a load, since requestData is private.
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

import com.nordelor.common.entity.CommonEntity;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.adapter.AfterSaleForSellerAdapter;
import com.solsanix.shop.entity.AfterOrderEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.base.BaseFragment;
import app.network.ApiClient;
import app.util2.CommonUtils;
import app.listener.AfterOrderRefreshListener;
import app.listener.AfterOrderRefreshClickListener;
import app.listener.AfterOrderItemClickListener;
import app.listener.AfterOrderLoadCallback;
import app.listener.AfterOrderDataCallback;

import java.util.ArrayList;
import java.util.Map;

/**
 * 类描述：商家工作台——售后管理——退货申请列表
 */
public class AfterOrderForSellerFragment extends BaseFragment {

    @BindView(R2.id.rv_content)
    public RecyclerView mRvContent;
    @BindView(R2.id.srl_content)
    public SmartRefreshLayout mSrlContent;
    /**
     * Page number sent with each request; it is public and this class only reads it, so any paging
     * changes come from the listener and callback classes that hold this fragment.
     */
    public int pageNo = 1;
    public AfterSaleForSellerAdapter adapter;
    public int returnType = 0;

    public static void refreshData(AfterOrderForSellerFragment fragment) {
        fragment.requestData();
    }

    public static Context getFragmentContext(AfterOrderForSellerFragment fragment) {
        return fragment.mContext;
    }

    public static AfterOrderForSellerFragment newInstance(int returnType) {
        Bundle bundle = new Bundle();
        bundle.putInt("constant_key_data",returnType);
        AfterOrderForSellerFragment fragment = new AfterOrderForSellerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_common_srl_rv_layout, container, false);
    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        // Falls back to return type 0 when the argument is absent.
        returnType = getArguments().getInt("constant_key_data",0);
        mSrlContent.setOnRefreshLoadMoreListener(new AfterOrderRefreshListener(this));
        //列表
        mRvContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AfterSaleForSellerAdapter(new ArrayList<>());
        adapter.setEmptyView(CommonUtils.inflateEmptyView(mContext,mRvContent,new AfterOrderRefreshClickListener(this)));
        adapter.bindToRecyclerView(mRvContent);
        adapter.setOnItemClickListener(new AfterOrderItemClickListener(this));
        // Runs last so the refresh listener and the bound adapter exist before the first load it
        // triggers.
        mSrlContent.autoRefresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    //请求数据
    private void requestData() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("returnType",returnType);
        params.put("pageNo",pageNo);
        // Expects the shared small-shop entity to be set already; its shop id limits the list to
        // the seller's own shop.
        params.put("shopId", CommonEntity.getInstance().getSmallShopEntity().getShopId());
        // bindToLifecycle ties the request to this fragment's lifecycle so it is dropped when the
        // fragment ends; this list passes true to setClass, where the details screen passes false.
        ApiClient.getInstance().request(params, "040436", new AfterOrderLoadCallback(this))
                .compose(bindToLifecycle())
                .subscribe(new AfterOrderDataCallback(this).setClass(AfterOrderEntity.class,true));
    }
}
