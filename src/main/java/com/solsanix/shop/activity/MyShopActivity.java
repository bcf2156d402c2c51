/*
 * Shows the user's shop page: three four-column grids of function items (order states, personal
 * services, shop services) that share one item click listener, plus two clickable rows. initData
 * builds the item lists, binds an adapter to each grid, then asks checkShopData for the shop
 * status. A cached SmallShopEntity answers at once; otherwise the 040409 request is sent.
 * loadShopServiceItems swaps the single open-shop entry for six management entries and enables the
 * shop service row. An open-shop success event repeats the status check with a refresh callback,
 * and static helpers give outside code the private loaders and the context.
 */
package com.solsanix.shop.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.custom.CustomToolBar;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.SmallShopEntity;
import com.solsanix.shop.R;
import com.solsanix.shop.adapter.ShopFunctionAdapter;
import com.solsanix.shop.entity.OpenShopSuccessEntity;
import com.solsanix.shop.entity.ShopFunctionEntity;

import app.network.ApiClient;
import app.util2.ClickThrottle;
import app.shop.listener.MyShopItemClickListener;
import app.shop.listener.MyShopLoadCallback;
import app.shop.listener.MyShopRefreshCallback;
import app.shop.listener.MyShopStatusCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/shop/shopActivity")
public class MyShopActivity extends BaseActivity {
    @BindView(5578)
    public CustomToolBar mToolbar;
    @BindView(5516)
    public SuperTextView mStvAllOrder;
    @BindView(5435)
    public RecyclerView mRvOrderStatesItem;
    
    @BindView(5525)
    public SuperTextView mStvMyService;
    @BindView(5438)
    public RecyclerView mRvServiceItem;
    
    @BindView(5534)
    public SuperTextView mStvShopService;
    @BindView(5439)
    public RecyclerView mRvShopServiceItem;
    /**
     * One listener instance serves all three adapters, so it has to tell their items apart itself;
     * it is created with this activity at construction, before any view is bound.
     */
    public BaseQuickAdapter.OnItemClickListener itemClickListener = new MyShopItemClickListener(MyShopActivity.this);
    /**
     * Each list is handed to its adapter in initData; shopServiceItems is later cleared and
     * refilled in place, so the adapter and this field keep pointing at one list.
     */
    public ShopFunctionAdapter orderStatesAdapter, serviceAdapter, shopServiceAdapter;
    public List<ShopFunctionEntity> orderStatesItems, serviceItems, shopServiceItems;

    // Static access to members for code outside this class.
    public static void showShopServiceItems(MyShopActivity activity) {
        activity.loadShopServiceItems();
    }

    /**
     * These static helpers each return the activity's mContext, except activityOf, which returns
     * mActivity.
     */
    public static Context contextOf(MyShopActivity activity) {
        return activity.mContext;
    }

    public static Context hostContext(MyShopActivity activity) {
        return activity.mContext;
    }

    public static Context ownerContext(MyShopActivity activity) {
        return activity.mContext;
    }

    public static Context pageContext(MyShopActivity activity) {
        return activity.mContext;
    }

    public static Context screenContext(MyShopActivity activity) {
        return activity.mContext;
    }

    public static Context uiContext(MyShopActivity activity) {
        return activity.mContext;
    }

    public static Context viewContext(MyShopActivity activity) {
        return activity.mContext;
    }

    public static Context currentContext(MyShopActivity activity) {
        return activity.mContext;
    }

    public static Activity activityOf(MyShopActivity activity) {
        return activity.mActivity;
    }

    public static Context localContext(MyShopActivity activity) {
        return activity.mContext;
    }

    public static Context shopContext(MyShopActivity activity) {
        return activity.mContext;
    }

    public static Context targetContext(MyShopActivity activity) {
        return activity.mContext;
    }

    public static Context callerContext(MyShopActivity activity) {
        return activity.mContext;
    }

    public static Context boundContext(MyShopActivity activity) {
        return activity.mContext;
    }

    public static Context windowContext(MyShopActivity activity) {
        return activity.mContext;
    }

    public static Context displayContext(MyShopActivity activity) {
        return activity.mContext;
    }

    public static Context frameContext(MyShopActivity activity) {
        return activity.mContext;
    }

    /**
     * Static entry to the private checkShopData, with the same cached or network behaviour.
     */
    public static void requestShopData(MyShopActivity activity, ShopStatusCallback callback) {
        activity.checkShopData(callback);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.shop_activity_my_shop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registering here means an open-shop event posted while this page is alive reaches
        // onEventOpenShopSuccess.
        registerEventBus();
        // The lists must exist before the adapters below are built from them; in the reverse order
        // each adapter would receive a null list.
        loadFunctionItems();

        // Four columns per grid: the four order states fill one row, the three services fill one
        // partial row, and the six shop service entries wrap to rows of 4 and 2.
        mRvOrderStatesItem.setLayoutManager(new GridLayoutManager(this, 4));
        orderStatesAdapter = new ShopFunctionAdapter(orderStatesItems);
        orderStatesAdapter.setOnItemClickListener(itemClickListener);
        orderStatesAdapter.bindToRecyclerView(mRvOrderStatesItem);

        mRvServiceItem.setLayoutManager(new GridLayoutManager(this, 4));
        serviceAdapter = new ShopFunctionAdapter(serviceItems);
        serviceAdapter.setOnItemClickListener(itemClickListener);
        serviceAdapter.bindToRecyclerView(mRvServiceItem);

        mRvShopServiceItem.setLayoutManager(new GridLayoutManager(this, 4));
        shopServiceAdapter = new ShopFunctionAdapter(shopServiceItems);
        shopServiceAdapter.setOnItemClickListener(itemClickListener);
        shopServiceAdapter.bindToRecyclerView(mRvShopServiceItem);

        // Runs last so that a cached shop entity, which answers synchronously, finds the adapters
        // already bound.
        checkShopData(new MyShopStatusCallback(this));
    }

    @OnClick({5516, 5534})
    public void onClick(View v) {
        int id = v.getId();
        // The id is read first, but nothing acts on it until ClickThrottle allows the click.
        if (!ClickThrottle.isClickAllowed()) return;
        if (id == R.id.stv_all_order) {
            // Opens the full order list, passing 0 as its start argument.
            MyOrderActivity.start(mContext, 0);
        } else if (id == R.id.stv_shop_service) {
            // Reads the cached shop entity for its id, and the shop home page is opened for that
            // shop.
            SmallShopEntity entity = CommonEntity.getInstance().getSmallShopEntity();
            ShopHomeActivity.start(mContext, entity.getShopId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOpenShopSuccess(OpenShopSuccessEntity entity) {
        // A newly opened shop makes the page run the status check again, this time answering
        // through MyShopRefreshCallback.
        checkShopData(new MyShopRefreshCallback(this));
    }

    /**
     * A cached SmallShopEntity answers immediately with 1 and makes no request. Otherwise the
     * "040409" request is parsed as SmallShopEntity by MyShopLoadCallback. A null callback is only
     * guarded in the cached branch and is passed through unchanged otherwise.
     */
    private void checkShopData(ShopStatusCallback callback) {
        if (CommonEntity.getInstance().getSmallShopEntity() != null) {
            if (callback != null) callback.onResult(1);
        } else {
            ApiClient.getInstance().request(ApiClient.getInstance().createRequestMap(), "040409", this)
                    .subscribe(new MyShopLoadCallback(this, callback).setClass(SmallShopEntity.class, false));
        }
    }

    private void loadShopServiceItems() {
        // Clearing first keeps repeat calls from appending a second set, so the list always ends
        // with exactly six entries in place of the single open-shop entry.
        shopServiceItems.clear();
        shopServiceItems.add(new ShopFunctionEntity(R.mipmap.myshop_shopservice_addgoods, getString(R.string.shop_add_goods)));
        shopServiceItems.add(new ShopFunctionEntity(R.mipmap.myshop_shopservice_goods, getString(R.string.shop_goods_manage)));
        shopServiceItems.add(new ShopFunctionEntity(R.mipmap.myshop_shopservice_order, getString(R.string.shop_order_manage)));
        shopServiceItems.add(new ShopFunctionEntity(R.mipmap.myshop_shopservice_comment, getString(R.string.shop_comment_manage)));
        shopServiceItems.add(new ShopFunctionEntity(R.mipmap.myshop_shopservice_aftersale, getString(R.string.shop_order_after_sale)));
        shopServiceItems.add(new ShopFunctionEntity(R.mipmap.myshop_shopservice_add, getString(R.string.shop_return_address)));
        shopServiceAdapter.setNewData(shopServiceItems);

        // The row is enabled and labelled only once these entries are shown.
        mStvShopService.setEnabled(true);
        mStvShopService.setRightString(getString(R.string.shop_enter_shop));
    }

    private void loadFunctionItems() {
        // Fresh lists on each call; shopServiceItems starts with only the open-shop entry until
        // loadShopServiceItems replaces it.
        orderStatesItems = new ArrayList<>();
        serviceItems = new ArrayList<>();
        shopServiceItems = new ArrayList<>();

        orderStatesItems.add(new ShopFunctionEntity(R.mipmap.myshop_order_unpaid, getString(R.string.shop_wait_pay)));
        orderStatesItems.add(new ShopFunctionEntity(R.mipmap.myshop_order_undelivered, getString(R.string.shop_wait_ship)));
        orderStatesItems.add(new ShopFunctionEntity(R.mipmap.myshop_order_shipped, getString(R.string.shop_wait_receipt)));
        orderStatesItems.add(new ShopFunctionEntity(R.mipmap.myshop_order_notcomment, getString(R.string.shop_wait_comment)));

        serviceItems.add(new ShopFunctionEntity(R.mipmap.myshop_service_cart, getString(R.string.shop_shop_cart)));
        serviceItems.add(new ShopFunctionEntity(R.mipmap.myshop_service_add, getString(R.string.shop_address_manage)));
        serviceItems.add(new ShopFunctionEntity(R.mipmap.myshop_service_aftersale, getString(R.string.shop_after_sale)));

        shopServiceItems.add(new ShopFunctionEntity(R.mipmap.myshop_shopservice_open, getString(R.string.shop_open_shop)));
    }

    /**
     * Receives the shop status as an int; the cached branch of checkShopData passes 1.
     */
    public interface ShopStatusCallback {
        void onResult(int result);
    }

}
