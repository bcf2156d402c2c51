/*
 * Lets the user pick goods for the small shop's window. initData sets up a checkbox list, an empty
 * view, refresh/load-more and a toolbar confirm button; each is handled by a separate listener
 * class that holds this activity. Those classes reach the private loadGoodsList and submitItemNos
 * through the static refreshGoods and submitItems bridges. loadGoodsList requests page pageNo via
 * API 040410, and submitItemNos sends itemNoList via 040419. This class itself never advances
 * pageNo or adds to itemNoList.
 */
package com.solsanix.shop.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.adapter.GoodsAdapter;
import com.solsanix.shop.entity.GoodsEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.network.ApiClient;
import app.util2.CommonUtils;
import app.shop.listener.AddShopWindowClickListener;
import app.shop.listener.GoodsItemClickListener;
import app.shop.listener.AddShopRefreshListener;
import app.shop.listener.AddShopSubmitClickListener;
import app.shop.listener.AddShopLoadingListener;
import app.shop.listener.AddShopWindowDataCallback;
import app.shop.listener.AddShopWindowSuccessCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//添加商品橱窗
@Route(path = "/shop/addShopWindow")
public class AddShopWindowActivity extends BaseActivity {

    @BindView(R2.id.rv_content)
    public RecyclerView mRvContent;
    @BindView(R2.id.srl_content)
    public SmartRefreshLayout mSrlContent;

    public GoodsAdapter goodsAdapter;

    /**
     * Sent as-is by submitItemNos; created empty in initData and not filled anywhere in this
     * class.
     */
    public List<String> itemNoList;

    /**
     * Starts at 1 and is sent unchanged by each loadGoodsList call made from this class.
     */
    public int pageNo = 1;//页数

    @Override
    public int initView(Bundle savedInstanceState) {

        return R.layout.shop_activity_add_shop_window;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Created before any listener is attached, so a submit from the toolbar never sends a null
        // list.
        itemNoList = new ArrayList<>();

        mRvContent.setLayoutManager(new LinearLayoutManager(mContext));
        goodsAdapter = new GoodsAdapter(new ArrayList<>());
        goodsAdapter.setShowCheckBox(true);
        goodsAdapter.bindToRecyclerView(mRvContent);
        // The empty view gets its own click listener, so tapping it can act while the list is
        // empty.
        goodsAdapter.setEmptyView(CommonUtils.inflateEmptyView(mContext, mRvContent, new AddShopWindowClickListener(AddShopWindowActivity.this)));

        goodsAdapter.setOnItemClickListener(new GoodsItemClickListener(AddShopWindowActivity.this));

        mSrlContent.setOnRefreshLoadMoreListener(new AddShopRefreshListener(AddShopWindowActivity.this));
        // Starts a refresh programmatically so data loads without a user pull; the listener set
        // just above handles it.
        mSrlContent.autoRefresh();

        mCustomToolBar.setRightText(getString(R.string.enter), new AddShopSubmitClickListener(AddShopWindowActivity.this));
    }

    private void loadGoodsList() {

        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("pageNo", pageNo);
        params.put("status", 1);
        // Requires CommonEntity to already hold a small shop entity; getShopId is called on it
        // with no check.
        params.put("shopId", CommonEntity.getInstance().getSmallShopEntity().getShopId());

        // bindToLifecycle ties the subscription to this activity's lifecycle, and the response is
        // handed to AddShopWindowDataCallback configured with GoodsEntity.
        ApiClient.getInstance().request(params, "040410", new AddShopLoadingListener(AddShopWindowActivity.this)).compose(bindToLifecycle()).subscribe(new AddShopWindowDataCallback(AddShopWindowActivity.this).setClass(GoodsEntity.class, true));
    }

    private void submitItemNos() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("itemNoList", itemNoList);
        // Passes this activity as the third argument, whereas loadGoodsList passes a dedicated
        // loading listener there.
        ApiClient.getInstance().request(params, "040419", this).compose(bindToLifecycle()).subscribe(new AddShopWindowSuccessCallback(AddShopWindowActivity.this));
    }

    // Accessors for the listener classes
    public static void refreshGoods(AddShopWindowActivity activity) {
        activity.loadGoodsList();
    }

    /**
     * Static bridge used by the submit listener to reach the private submitItemNos.
     */
    public static void submitItems(AddShopWindowActivity activity) {
        activity.submitItemNos();
    }
}
