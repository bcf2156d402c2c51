/*
 * Lists a shop's goods in a two-column grid filled from the API. initLazyData reads the sort type
 * and shop id from the arguments, sets up the refresh listener, grid and adapter, then starts an
 * automatic refresh. requestData sends the shop, sort and paging values with request code 040343
 * and hands the result to callback and subscriber objects that receive this fragment. Static
 * accessors expose the adapter, context and select listener to those objects, and refresh runs
 * requestData.
 */
package com.solsanix.shop.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.adapter.GoodsGridItemAdapter;
import com.solsanix.shop.entity.ShopHomeDetailsEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.base.BaseFragment;
import app.network.ApiClient;
import app.listener.GoodsGridRefreshListener;
import app.listener.GoodsGridItemClickListener;
import app.listener.GoodsGridLoadCallback;
import app.listener.GoodsGridEmptyCallback;
import app.listener.GoodsGridNoopCallback;
import app.listener.ShopDetailsSubscriber;

import java.util.ArrayList;
import java.util.Map;

/**
 * 类描述：商品显示列表
 */
public class GoodsGridFragment extends BaseFragment {
    @BindView(R2.id.rv_content)
    public RecyclerView mRvContent;
    @BindView(R2.id.srl_content)
    public SmartRefreshLayout mSrlContent;


    /**
     * Sent with every request; nothing in this class changes it from 1.
     */
    public int sortKey = 1;
    public int shopId = 0;//店铺ID
    public int sortType = 1;
    /**
     * Loading starts at page 1 with 10 items per page; no code in this class moves pageNum.
     */
    public int pageNum = 1;
    public int pageSize = 10;

    public GoodsGridItemAdapter adapter;
    public ShopHomeDetailsEntity shopDetails;

    private void requestData() {
        Map<String, Object> param = ApiClient.getInstance().createRequestMap();
        param.put("shopId", shopId);
        param.put("sortKey", sortKey);
        param.put("sortType", sortType);
        param.put("pageNum", pageNum);
        param.put("pageSize", pageSize);
        // compose(bindToLifecycle()) ties the subscription to this fragment's lifecycle, and the
        // subscriber is given ShopHomeDetailsEntity.class for the response.
        ApiClient.getInstance().request(param, "040343", new GoodsGridLoadCallback(this))
                .compose(bindToLifecycle())
                .subscribe(new ShopDetailsSubscriber(this).setClass(ShopHomeDetailsEntity.class,false));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        // Arguments are read here, not in initData, so sortType and shopId are only set once the
        // lazy hook runs; a missing key gives 1 for both.
        sortType = getArguments().getInt("constant_key_data", 1);
        shopId = getArguments().getInt("constant_key_data_2", 1);
        mSrlContent.setOnRefreshLoadMoreListener(new GoodsGridRefreshListener(this));
        mRvContent.setLayoutManager(new GridLayoutManager(mContext, 2,
                GridLayoutManager.VERTICAL, false));
        adapter = new GoodsGridItemAdapter(mContext, new ArrayList<>());
        // The adapter starts with an empty list; autoRefresh below triggers the first load through
        // the refresh listener.
        adapter.bindToRecyclerView(mRvContent);
        adapter.setOnItemClickListener(new GoodsGridItemClickListener(this));
        mSrlContent.autoRefresh();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_common_srl_rv_layout, container, false);
    }

    public static GoodsGridFragment newInstance(int tab,int shopId) {
        Bundle args = new Bundle();
        args.putInt("constant_key_data", tab);
        args.putInt("constant_key_data_2", shopId);
        GoodsGridFragment fragment = new GoodsGridFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public interface SelectListener {
        void onSelect(String txt, int type);
    }

    private void collectGoods(int goodsId) {
        Map<String, Object> param = ApiClient.getInstance().createRequestMap();
        param.put("goodsId", goodsId);
        // The same id is sent under both goodsId and goodId.
        param.put("goodId", goodsId);
        ApiClient.getInstance().request(param, "040342", this).subscribe(new GoodsGridEmptyCallback(this));
    }

    private void addToCart(int skuId, int quantity) {
        Map<String, Object> param = ApiClient.getInstance().createRequestMap();
        param.put("skuId", skuId);
        param.put("quantity", quantity);
        ApiClient.getInstance().request(param, "040321", this).subscribe(new GoodsGridNoopCallback(this));

    }

    public SelectListener selectListener;

    /**
     * Changing the sort restarts loading through autoRefresh, so mSrlContent must already be bound
     * when this is called.
     */
    public void setSortType(int type) {
        this.sortType = type;
        mSrlContent.autoRefresh();
    }

    public GoodsGridFragment setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public static GoodsGridItemAdapter getAdapter(GoodsGridFragment fragment) {
        return fragment.adapter;
    }

    public static Context getHostContext(GoodsGridFragment fragment) {
        return fragment.mContext;
    }

    public static SelectListener getSelectListener(GoodsGridFragment fragment) {
        return fragment.selectListener;
    }

    public static void refresh(GoodsGridFragment fragment) {
        fragment.requestData();
    }
}
