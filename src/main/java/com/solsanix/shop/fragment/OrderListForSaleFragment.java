/*
 * Shows a paged list of orders for the current shop, filtered by the status code given to
 * newInstance. On first lazy initialisation the fragment reads that code back from its arguments,
 * builds an empty OrderForSellerAdapter, wires listener objects that each receive this fragment,
 * and starts a pull-to-refresh. The listener classes reach the private request method through the
 * static requestData entry point. pageNo and orderStatus are public fields, and each request sends
 * whatever values they hold at that moment.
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
import com.solsanix.shop.adapter.OrderForSellerAdapter;
import com.solsanix.shop.entity.OrderChangeEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.base.BaseFragment;
import app.listener.OrderListDataCallback;
import app.listener.OrderListItemClickListener2;
import app.listener.OrderListItemDecoration;
import app.listener.OrderListLoadingListener;
import app.listener.OrderListRefreshClickListener;
import app.listener.OrderListRefreshListener;
import app.listener.OrderSaleItemClickListener;
import app.network.ApiClient;
import app.util2.CommonUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * 卖家 订单列表
 */
public class OrderListForSaleFragment extends BaseFragment {

    /**
     * Filled by OrderListForSaleFragment_ViewBinding from R.id.rv_content; it is null before
     * binding and after unbind.
     */
    @BindView(R2.id.rv_content)
    public RecyclerView mRvContent;
    @BindView(R2.id.srl_content)
    public SmartRefreshLayout mSrlContent;
    public OrderForSellerAdapter adapter;
    /**
     * Sent as pageNo in every list request; it starts at 1 and is only read in this class, so
     * paging depends on other code changing it before requestData runs.
     */
    public int pageNo = 1;
    /**
     * Replaced in initLazyData by the argument value, which falls back to 0 when the key is
     * missing.
     */
    public int orderStatus = 0;

    // Static entry points used by the listener classes
    public static Context contextOf(OrderListForSaleFragment fragment) {
        return fragment.mContext;
    }

    public static Context hostContextOf(OrderListForSaleFragment fragment) {
        return fragment.mContext;
    }

    public static Context attachedContextOf(OrderListForSaleFragment fragment) {
        return fragment.mContext;
    }

    /**
     * Lets listener classes run the private requestData with this fragment's current pageNo and
     * orderStatus.
     */
    public static void requestData(OrderListForSaleFragment fragment) {
        fragment.requestData();
    }

    /**
     * Stores status under the same key that initLazyData reads, so newInstance(2) gives a fragment
     * whose requests send orderStatus 2.
     */
    public static OrderListForSaleFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("constant_key_data", status);
        OrderListForSaleFragment orderListSaleFragment = new OrderListForSaleFragment();
        orderListSaleFragment.setArguments(args);
        return orderListSaleFragment;
    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        // Subscribes now so that the onEventOrderChange handler below receives OrderChangeEntity
        // events.
        registerEventBus();
        // Assumes the fragment came from newInstance; without arguments getArguments() returns
        // null and this line throws.
        orderStatus = getArguments().getInt("constant_key_data", 0);
        adapter = new OrderForSellerAdapter(new ArrayList<>());
        mRvContent.setLayoutManager(new LinearLayoutManager(mContext));
        // The empty view gets a click listener built from this fragment, so tapping an empty list
        // can request a reload.
        adapter.setEmptyView(CommonUtils.inflateEmptyView(mContext, mRvContent, new OrderListRefreshClickListener(this)));
        // Attaches the adapter to mRvContent so the empty view and the item listeners set on it
        // take effect in that list.
        adapter.bindToRecyclerView(mRvContent);
        adapter.setOnItemClickListener(new OrderListItemClickListener2(this));
        adapter.setOnItemItemClickListener(new OrderSaleItemClickListener(this));
        mRvContent.addItemDecoration(new OrderListItemDecoration(this));
        mSrlContent.setOnRefreshLoadMoreListener(new OrderListRefreshListener(this));
        // Allows load-more even when the first page does not fill the screen, so a short first
        // page does not block fetching the next one.
        mSrlContent.setEnableLoadMoreWhenContentNotFull(true);
        // Starts a refresh immediately; the refresh listener is registered above, so this first
        // load goes through it.
        mSrlContent.autoRefresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_common_srl_rv_layout, container, false);
    }

    /**
     * Runs on the main thread, and every order change reloads the list whatever action the event
     * carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOrderChange(OrderChangeEntity entity) {
        mSrlContent.autoRefresh();
    }

    /**
     * Builds the request from ApiClient's base map plus pageNo, the shop id of the current
     * small-shop entity and orderStatus, then sends it under code "040432". bindToLifecycle ties
     * the stream to the fragment lifecycle. OrderListDataCallback receives the result with JSON
     * decoding turned off.
     */
    private void requestData() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("pageNo", pageNo);
        params.put("shopId", CommonEntity.getInstance().getSmallShopEntity().getShopId());
        params.put("orderStatus", orderStatus);
        ApiClient.getInstance().request(params, "040432", new OrderListLoadingListener(this)).compose(bindToLifecycle()).subscribe(new OrderListDataCallback(this).setJsonDecode(false));
    }
}
