/*
 * Shows the shopping cart as shop groups with their item rows in a CartAdapter list, loaded from
 * the server through a pull-to-refresh layout. initData wires the toolbar, refresh layout, adapter
 * and listener objects, then starts an automatic refresh. The public static helpers let listener
 * classes outside this activity reach its private methods and context. Checked rows drive three
 * actions: a running total, a stock check before order confirmation, and a comma-joined delete
 * request. editMode holds the mode the next toolbar toggle will apply, not the one on screen.
 */
package com.solsanix.shop.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nordelor.common.base.BaseActivity;
import com.solsanix.shop.R;
import com.solsanix.shop.adapter.CartAdapter;
import com.solsanix.shop.entity.CartDetailsEntity;
import com.solsanix.shop.entity.ConfirmShopEntity;
import com.solsanix.shop.entity.ShopCartEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.network.ApiClient;
import app.util2.ToastUtils;
import app.util2.NumberFormatter;
import app.util2.CommonUtils;
import app.util2.span.SpannableUtils;
import app.shop.listener.CartListLoadCallback;
import app.shop.listener.CartSkuQuantityCallback;
import app.shop.listener.CheckedCartItemsRemoveCallback;
import app.shop.listener.CartSelectAllClickListener;
import app.shop.listener.CartRefreshListener;
import app.shop.listener.CartRefreshClickListener;
import app.shop.listener.ShopCartItemDecoration;
import app.shop.listener.ShopCartItemClickListener;
import app.shop.listener.CartQuantityChangeHandler;
import app.shop.listener.ShopCartShopClickListener;
import app.shop.listener.ShopCartCheckAllListener;
import app.shop.listener.ShopCartLoadListener;
import app.helper.OrderViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * @Description 购物车界面
 */
public class ShopCartActivity2 extends BaseActivity {
    /**
     * Holds ShopCartEntity groups, each with its CartDetailsEntity rows; onClick and
     * updateTotalAmount read their state from adapter.getData().
     */
    public CartAdapter adapter;
    /**
     * Sent as currPage by loadCartList; it starts at 1 and no method in this class changes it.
     */
    public int currentPage = 1;
    /**
     * 1 means the next toggle shows the delete bar and 0 means it shows the submit bar, because
     * setEditMode stores the opposite of what it applied.
     */
    public int editMode = 0;

    /**
     * These views are assigned by ShopCartActivity2_ViewBinding, which also attaches the click
     * listeners for submit and delete.
     */
    @BindView(R.id.rv_content)
    public RecyclerView mRvContent;
    @BindView(R.id.tv_cart_amount)
    public TextView mTvCartAmount;
    @BindView(R.id.tv_submit)
    public TextView mTvSubmit;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout mSrlContent;
    @BindView(R.id.cb_all)
    public CheckBox mCbAll;
    @BindView(R.id.tv_delete)
    public TextView mTvDelete;

    /**
     * Returns the next mode to apply, so passing it to setEditMode flips the screen between submit
     * and delete layouts.
     */
    public static int getEditMode(ShopCartActivity2 activity) {
        return activity.editMode;
    }

    /**
     * Forwards to the private loadCartList so the refresh and load listener classes can start a
     * page request.
     */
    public static void loadCartList(ShopCartActivity2 activity) {
        activity.loadCartList();
    }

    /**
     * getContext, getActivityContext and getHostContext all return the same mContext.
     */
    public static Context getContext(ShopCartActivity2 activity) {
        return activity.mContext;
    }

    public static void updateTotalAmount(ShopCartActivity2 activity) {
        activity.updateTotalAmount();
    }

    public static Context getActivityContext(ShopCartActivity2 activity) {
        return activity.mContext;
    }

    public static Context getHostContext(ShopCartActivity2 activity) {
        return activity.mContext;
    }

    public static void setEditMode(ShopCartActivity2 activity, int editMode) {
        activity.setEditMode(editMode);
    }

    /**
     * Forwards to the private updateCartQuantity, keeping the argument order of position, cart id,
     * quantity.
     */
    public static void updateCartQuantity(ShopCartActivity2 activity, int adapterPosition, int cartId, int quantity) {
        activity.updateCartQuantity(adapterPosition, cartId, quantity);
    }

    /**
     * Passes the list through normalizeCartList, then returns the list it was given, whatever
     * normalizeCartList returns.
     */
    public static List normalizeCartList(ShopCartActivity2 activity, List list) {
        activity.normalizeCartList(list);
        return list;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.shop_activity_shop_cart;
    }

    /**
     * The adapter, its empty view and every listener are set up before autoRefresh, so the first
     * load finds them in place.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        // This is the only place the toolbar action gets a click listener; later setEditMode calls
        // pass null as the listener.
        mCustomToolBar.setRightText(getString(R.string.shop_manage), new CartSelectAllClickListener(this));

        // editMode is still 0 here, so the screen starts with the submit bar and the amount shown,
        // the delete button hidden, and editMode left at 1.
        setEditMode(editMode);

        mSrlContent.setOnRefreshLoadMoreListener(new CartRefreshListener(this));
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list and is filled by the load callbacks.
        adapter = new CartAdapter(new ArrayList<>());
        // The empty view carries its own click listener, giving the user a way to reload when the
        // cart shows no rows.
        adapter.setEmptyView(CommonUtils.inflateEmptyView(mContext, mRvContent, new CartRefreshClickListener(this)));
        adapter.bindToRecyclerView(mRvContent);

        mRvContent.addItemDecoration(new ShopCartItemDecoration(this));

        adapter.setOnItemItemChildClickListener(new ShopCartItemClickListener(this));
        adapter.setOnCalcListener(new CartQuantityChangeHandler(this));
        adapter.setOnItemChildClickListener(new ShopCartShopClickListener(this));
        mCbAll.setOnCheckedChangeListener(new ShopCartCheckAllListener(this));

        // SmartRefreshLayout's autoRefresh fires the refresh listener set above, which is how the
        // first cart request is made.
        mSrlContent.autoRefresh();
    }

    /**
     * Sends one row's new quantity. CartSkuQuantityCallback receives the same cartId and quantity.
     * bindToLifecycle ends the subscription with the activity's lifecycle.
     */
    private void updateCartQuantity(int adapterPosition, int cartId, int quantity) {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("", cartId);
        params.put("quantity", quantity);
        params.put("cartId", adapterPosition);

        ApiClient.getInstance().request(params, "040323", this)
                .compose(bindToLifecycle())
                .subscribe(new CartSkuQuantityCallback(this, cartId, quantity));
    }

    /**
     * Requests the page in currentPage. ShopCartLoadListener is passed into the request, and the
     * response is handled by CartListLoadCallback, typed to ShopCartEntity.
     */
    private void loadCartList() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("currPage", currentPage);

        ApiClient.getInstance().request(params, "040322", new ShopCartLoadListener(this))
                .compose(bindToLifecycle())
                .subscribe(new CartListLoadCallback(this).setClass(ShopCartEntity.class, true));
    }

    /**
     * Returns its argument unchanged.
     */
    private List<ShopCartEntity> normalizeCartList(List<ShopCartEntity> list) {
        return list;
    }

    @OnClick({R.id.tv_submit, R.id.tv_delete})
    public void onClick(View v) {
        int id = v.getId();
        // Submit first checks stock on every checked row, then builds the order list.
        if (id == R.id.tv_submit) {
            List<ShopCartEntity> data = adapter.getData();
            for (ShopCartEntity entity : data) {
                for (CartDetailsEntity detailsEntity : entity.getCartDetails()) {
                    if (detailsEntity.isChecked()) {
                        // The first checked row whose quantity is above its shown stock stops the
                        // whole submit. With quantity 5 and stock 3 the toast shows the goods
                        // name, spec and 3. A quantity equal to the stock passes.
                        if (detailsEntity.getQuantity() > detailsEntity.getShowStock()) {
                            ToastUtils.show((CharSequence) String.format(getString(R.string.shop_goods_name_xx_quantity_can_less_than_xx), detailsEntity.getGoodsName(), detailsEntity.getSpecDesc(), detailsEntity.getShowStock()));
                            return;
                        }
                    }
                }
            }
            // Flattens the adapter data so each shop entity is followed directly by all of its
            // detail rows, in adapter order, for OrderViewHelper.toConfirmShops.
            List<MultiItemEntity> items = new ArrayList<>();
            for (ShopCartEntity entity : data) {
                items.add(entity);
                items.addAll(entity.getCartDetails());
            }
            List<ConfirmShopEntity> confirmShops = OrderViewHelper.toConfirmShops(items);
            // An empty result, for example when no row is checked, shows a prompt and opens
            // nothing.
            if (confirmShops.size() == 0) {
                ToastUtils.show(R.string.shop_please_choose_one_more);
            } else {
                ConfirmOrderActivity.start(this, confirmShops, 0);
            }
        } else if (id == R.id.tv_delete) {
            // Joins the cart ids of checked rows with commas. Ids 12 and 34 give "12,34," and the
            // trailing comma is removed below, giving "12,34".
            StringBuffer cartIds = new StringBuffer();
            List<ShopCartEntity> data2 = adapter.getData();
            for (ShopCartEntity entity : data2) {
                for (CartDetailsEntity detailsEntity : entity.getCartDetails()) {
                    if (detailsEntity.isChecked()) {
                        cartIds.append(detailsEntity.getCartId() + "");
                        cartIds.append(",");
                    }
                }
            }
            // With no checked row the buffer stays empty, so only a toast appears and no request
            // is sent.
            if (cartIds.length() > 0) {
                cartIds = cartIds.deleteCharAt(cartIds.length() - 1);

                deleteCarts(cartIds.toString());
            } else {
                ToastUtils.show("无可删除的购物车商品");
            }
        }
    }

    private void setEditMode(int editMode) {
        // the stored mode is the opposite of the one just applied
        if (editMode == 1) {
            // In delete mode the amount is INVISIBLE, so it keeps its space in the bottom bar,
            // while submit is GONE.
            mCustomToolBar.setRightText(getString(R.string.complete), null);
            mTvSubmit.setVisibility(View.GONE);
            mTvDelete.setVisibility(View.VISIBLE);
            mTvCartAmount.setVisibility(View.INVISIBLE);
            this.editMode = 0;
        } else {
            mCustomToolBar.setRightText(getString(R.string.shop_manage), null);
            mTvSubmit.setVisibility(View.VISIBLE);
            mTvDelete.setVisibility(View.GONE);
            mTvCartAmount.setVisibility(View.VISIBLE);
            this.editMode = 1;
        }
    }

    /**
     * Sends the comma-joined id string as cartIds. CheckedCartItemsRemoveCallback handles the
     * reply.
     */
    private void deleteCarts(String ids) {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("cartIds", ids);

        ApiClient.getInstance().request(params, "040324", this)
                .compose(bindToLifecycle())
                .subscribe(new CheckedCartItemsRemoveCallback(this));
    }

    /**
     * Recomputes the label from scratch on each call. Only checked rows count. Each one adds
     * NumberFormatter.multiply of its addPrice and its quantity as a string into the running text,
     * passing 2 to add.
     */
    private void updateTotalAmount() {
        List<ShopCartEntity> data = adapter.getData();
        String totalAdd = "";
        for (ShopCartEntity entity : data) {
            for (CartDetailsEntity detailsEntity : entity.getCartDetails()) {
                if (detailsEntity.isChecked()) {
                    totalAdd = NumberFormatter.add(totalAdd, NumberFormatter.multiply(detailsEntity.getAddPrice(), detailsEntity.getQuantity() + ""), 2);
                }
            }
        }
        Timber.d("", totalAdd);
        // The label is the shop_total string followed by the total. Only the total part is
        // highlighted in shop_c_ff7336, at 15sp converted to pixels.
        mTvCartAmount.setText(SpannableUtils.highlight(getString(R.string.shop_total) + totalAdd, totalAdd + "", getResources().getColor(R.color.shop_c_ff7336), CommonUtils.spToPx(mContext, 15.0F)));
    }
}
