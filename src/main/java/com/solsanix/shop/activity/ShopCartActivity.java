/*
 * Shows the shopping cart as one flat list in which each shop header row is followed by its goods
 * rows, with a select-all box, a running total and a toolbar button that switches between checkout
 * and delete modes. Loading starts from an automatic refresh; loadCart sends the current page, and
 * flattenCarts turns a list of shops into adapter rows. The static methods at the end expose the
 * private steps, the edit-mode state and the context to the listener and callback classes created
 * with this activity. Checkout checks stock on the checked rows, opens ConfirmOrderActivity, and
 * reloads the cart when that returns with RESULT_OK.
 */
package com.solsanix.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nordelor.common.base.BaseActivity;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.adapter.CartAdapter2;
import com.solsanix.shop.entity.CartDetailsEntity;
import com.solsanix.shop.entity.ConfirmShopEntity;
import com.solsanix.shop.entity.ShopCartEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.network.ApiClient;
import app.util2.ToastUtils;
import app.util2.NumberFormatter;
import app.util2.CommonUtils;
import app.util2.span.SpannableUtils;
import app.shop.listener.CartQuantityChangeCallback;
import app.shop.listener.CartQuantityChangeListener;
import app.shop.listener.ShopCartCallback;
import app.shop.listener.ShopCartCheckAllChangeListener;
import app.shop.listener.ShopCartItemChildClickListener;
import app.shop.listener.ShopCartLoadListener2;
import app.shop.listener.ShopCartRefreshClickListener;
import app.shop.listener.ShopCartRefreshListener;
import app.shop.listener.ShopCartRemoveCheckedHandler;
import app.shop.listener.ShopCartSubmitClickListener;
import app.helper.OrderViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class ShopCartActivity extends BaseActivity
{
    @BindView(R2.id.cb_all)
    public CheckBox mCbAll;
    @BindView(R2.id.tv_cart_amount)
    public TextView mTvCartAmount;
    @BindView(R2.id.srl_content)
    public SmartRefreshLayout mSrlContent;
    @BindView(R2.id.rv_content)
    public RecyclerView mRvContent;
    @BindView(R2.id.tv_delete)
    public TextView mTvDelete;
    @BindView(R2.id.tv_submit)
    public TextView mTvSubmit;

    // 页码
    public int pageIndex = 1;
    // 编辑模式
    public int editMode = 0;

    /**
     * Its data mixes shop rows and CartDetailsEntity rows; the total, checkout and delete loops
     * pick out only the latter with instanceof.
     */
    public CartAdapter2 cartAdapter;

    @Override
    public int initView(Bundle savedInstanceState)
    {
        return R.layout.shop_activity_shop_cart;
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        // The click listener is attached once here; setEditMode later changes only the text,
        // passing null as the listener.
        mCustomToolBar.setRightText(getString(R.string.shop_manage), new ShopCartSubmitClickListener(this));

        // Called with 0, so the page opens in normal mode and editMode becomes 1.
        setEditMode(editMode);

        // 下拉刷新，监听下拉刷新操作
        mSrlContent.setOnRefreshLoadMoreListener(new ShopCartRefreshListener(this));

        mRvContent.setLayoutManager(new LinearLayoutManager(this));

        cartAdapter = new CartAdapter2(new ArrayList<>());
        // The empty view gets its own click listener, used when the cart has no rows.
        cartAdapter.setEmptyView(CommonUtils.inflateEmptyView(mContext, mRvContent, new ShopCartRefreshClickListener(this)));
        cartAdapter.bindToRecyclerView(mRvContent);
        cartAdapter.setOnCalcListener(new CartQuantityChangeListener(this));

        mCbAll.setOnCheckedChangeListener(new ShopCartCheckAllChangeListener(this));
        cartAdapter.setOnItemChildClickListener(new ShopCartItemChildClickListener(this));

        // Starts a refresh on SmartRefreshLayout; no cart request is sent before this line.
        mSrlContent.autoRefresh();
    }

    // 更新购物车合计金额
    public void updateAmount()
    {
        // The total starts as an empty string and is passed to NumberFormatter.add with 2 as the
        // last argument; each checked goods row contributes getAddPrice multiplied by its
        // quantity, the quantity converted to text first.
        String amount = "";
        for (MultiItemEntity item : cartAdapter.getData())
        {
            if (item instanceof CartDetailsEntity)
            {
                CartDetailsEntity cartDetailsEntity = (CartDetailsEntity) item;

                if (cartDetailsEntity.isChecked())
                {
                    amount = NumberFormatter.add(
                            amount,
                            NumberFormatter.multiply(cartDetailsEntity.getAddPrice(), cartDetailsEntity.getQuantity() + ""),
                            2
                    );
                }
            }
        }

        Timber.d("", amount);

        mTvCartAmount.setText(SpannableUtils.highlight(
                getString(R.string.shop_total) + amount,
                "" + amount,
                getResources().getColor(R.color.shop_c_ff7336),
                CommonUtils.dpToPx(mContext, 15.0F)
        ));
    }

    // 加载购物车商品信息
    private void loadCart()
    {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        // Only the page number is added to the common request map.
        params.put("currPage", pageIndex);

        // The subscription is bound to the activity lifecycle, and ShopCartCallback receives the
        // reply with ShopCartEntity as its class.
        ApiClient.getInstance().request(params, "040322", new ShopCartLoadListener2(this))
                .compose(bindToLifecycle()).subscribe(new ShopCartCallback(this).setClass(ShopCartEntity.class, true));
    }

    // 展开数据
    public List<MultiItemEntity> flattenCarts(List<ShopCartEntity> storeList)
    {
        // Example: shop A with goods a1 and a2 and shop B with b1 become [A, a1, a2, B, b1], so
        // each shop row is directly followed by its own goods.
        List<MultiItemEntity> newData = new ArrayList<>();
        for (ShopCartEntity storeEntity : storeList)
        {
            // 添加店铺信息，设置为一级条目
            newData.add(storeEntity);
            // 展开购物车商品
            for (CartDetailsEntity cartDetailsEntity : storeEntity.getCartDetails())
            {
                // 添加商品信息，设置为二级条目
                newData.add(cartDetailsEntity);
            }
        }
        return newData;
    }

    // 更新购物车某一项
    private void updateCartItem(int cartId, int selectedStatus, int quantity, int currLocation)
    {
        // Selection status, new quantity and cartId are sent in one request; currLocation and
        // quantity are handed to CartQuantityChangeCallback along with this activity.
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("", selectedStatus);
        params.put("quantity", quantity);
        params.put("cartId", cartId);

        ApiClient.getInstance().request(params, "040323", this)
                .compose(bindToLifecycle()).subscribe(new CartQuantityChangeCallback(this, currLocation, quantity));
    }

    @OnClick({R2.id.tv_submit, R2.id.tv_delete})
    public void onClick(View view)
    {
        int i = view.getId();
        if (i == R.id.tv_submit)
        {
            // 结算
            // 提交时，检查数量不能大于库存数量
            for (MultiItemEntity item : cartAdapter.getData())
            {
                if (item instanceof CartDetailsEntity)
                {
                    CartDetailsEntity cartDetailsEntity = (CartDetailsEntity) item;
                    // The first checked row whose quantity exceeds getShowStock stops checkout
                    // with a message naming its goods, spec and stock; rows after it are not
                    // checked.
                    if (cartDetailsEntity.isChecked() && cartDetailsEntity.getQuantity() > cartDetailsEntity.getShowStock())
                    {
                        ToastUtils.show(
                                (CharSequence) String.format(
                                        getString(R.string.shop_goods_name_xx_quantity_can_less_than_xx),
                                        cartDetailsEntity.getGoodsName(),
                                        cartDetailsEntity.getSpecDesc(),
                                        cartDetailsEntity.getShowStock()
                                )
                        );
                        return;
                    }
                }
            }

            // 生成数据
            List<ConfirmShopEntity> confirmShopEntities = OrderViewHelper.toConfirmShops(cartAdapter.getData());

            // When no confirm entities are built, a prompt is shown instead of opening the confirm
            // page.
            if (confirmShopEntities.size() == 0)
            {
                ToastUtils.show(R.string.shop_please_choose_one_more);
            }
            else
            {
                // 数据跳转
                ConfirmOrderActivity.startForResult(this, confirmShopEntities, 0, 1);
            }
        }
        else if (i == R.id.tv_delete)
        {
            // 删除
            StringBuffer id = new StringBuffer();
            for (MultiItemEntity item : cartAdapter.getData())
            {
                if (item instanceof CartDetailsEntity)
                {
                    CartDetailsEntity cartDetailsEntity = (CartDetailsEntity) item;
                    if (cartDetailsEntity.isChecked())
                    {
                        // Each checked row appends its cart id followed by a comma.
                        id.append(cartDetailsEntity.getCartId()).append(",");
                    }
                }
            }

            if (id.length() > 0)
            {
                // Drops the trailing comma: checked ids 5 and 9 give "5,9".
                id.deleteCharAt(id.length() - 1);
                deleteCartItems(id.toString());
            }
            else
            {
                ToastUtils.show("无可删除的购物车商品");
            }
        }
    }

    // 删除选中商品
    private void deleteCartItems(String cartIds)
    {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("cartIds", cartIds);
        // ShopCartRemoveCheckedHandler receives the reply; the adapter is not changed here.
        ApiClient.getInstance().request(params, "040324", this)
                .compose(bindToLifecycle()).subscribe(new ShopCartRemoveCheckedHandler(this));
    }

    // 设置编辑模式
    private void setEditMode(int mode)
    {
        // 编辑模式
        if (mode == 1)
        {
            // Edit mode: delete replaces submit, and the total is hidden but keeps its space
            // because it is INVISIBLE rather than GONE.
            mCustomToolBar.setRightText(getString(R.string.complete), null);

            mTvSubmit.setVisibility(View.GONE);
            mTvDelete.setVisibility(View.VISIBLE);
            mTvCartAmount.setVisibility(View.INVISIBLE);
            // editMode holds the opposite mode, so the next toggle passes 0 and returns to normal
            // mode.
            editMode = 0;
        }
        else
        {
            // 正常模式
            mCustomToolBar.setRightText(getString(R.string.shop_manage), null);

            mTvSubmit.setVisibility(View.VISIBLE);
            mTvDelete.setVisibility(View.GONE);
            mTvCartAmount.setVisibility(View.VISIBLE);
            // Stored as 1 so the next toggle passes 1 and enters edit mode.
            editMode = 1;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // 返回后刷新购物车数据
        if (requestCode == 1 && resultCode == RESULT_OK)
        {
            // Only request code 1 with RESULT_OK reloads; any other result leaves the list as it
            // is.
            mSrlContent.autoRefresh();
        }
    }

    public static void setEditMode(ShopCartActivity activity, int mode)
    {
        activity.setEditMode(mode);
    }

    public static int getEditMode(ShopCartActivity activity)
    {
        // Returns the mode the next toggle should apply, not the mode now on screen.
        return activity.editMode;
    }

    public static void updateCartItem(ShopCartActivity activity, int cartId, int selectedStatus, int quantity, int currLocation)
    {
        activity.updateCartItem(cartId, selectedStatus, quantity, currLocation);
    }

    public static void loadCart(ShopCartActivity activity)
    {
        activity.loadCart();
    }

    public static void updateAmount(ShopCartActivity activity)
    {
        activity.updateAmount();
    }

    public static Context getContext(ShopCartActivity activity)
    {
        return activity.mContext;
    }

    public static Context getActivityContext(ShopCartActivity activity)
    {
        // Returns the same mContext as getContext.
        return activity.mContext;
    }
}
