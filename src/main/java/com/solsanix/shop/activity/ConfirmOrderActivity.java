/*
 * Shows an order confirmation screen for the shops and goods passed in the launching Intent, lets
 * the user pick a delivery address, and submits the order. initData reads the extras, binds the
 * shop list and a locally built pay-way list, requests the address list and computes the total
 * price from the shop adapter's data. submitOrder needs a non-null address and builds a nested
 * request map from shopList. The public static helpers at the end expose private fields and
 * methods as calls that take the activity explicitly.
 */
package com.solsanix.shop.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelor.common.base.BaseActivity;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.adapter.ConfirmShopAdapter;
import com.solsanix.shop.adapter.PayWayAdatper;
import com.solsanix.shop.entity.AddressEntity;
import com.solsanix.shop.entity.ConfirmGoodsEntity;
import com.solsanix.shop.entity.ConfirmShopEntity;
import com.solsanix.shop.entity.OrderResultEntity;
import com.solsanix.shop.entity.PayWayEntity;

import app.network.ApiClient;
import app.util2.NumberFormatter;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.shop.listener.ConfirmGoodsAdapterListener;
import app.shop.listener.ConfirmOrderAddressLoadHandler;
import app.shop.listener.ConfirmOrderPayWayClickListener;
import app.shop.listener.ConfirmOrderShopNameClickListener;
import app.shop.listener.ConfirmOrderSuccessHandler;
import app.shop.listener.PaySuccessHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * 创建订单
 */

public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R2.id.tv_buyer_name)
    TextView mTvBuyerName;
    @BindView(R2.id.tv_buyer_address)
    TextView mTvBuyerAddress;
    @BindView(R2.id.tv_add_address)
    TextView mTvAddAddress;
    @BindView(R2.id.cl_address)
    ConstraintLayout mClAddress;
    @BindView(R2.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R2.id.rv_pay_way_content)
    RecyclerView mRvPayWayContent;
    @BindView(R2.id.tv_order_price)
    TextView mTvOrderPrice;
    @BindView(R2.id.tv_order_submit)
    TextView mTvOrderSubmit;

    /**
     * Shops with their goods as read from the Intent. submitOrder walks this list, while
     * updatePrice reads the adapter's data.
     */
    private List<ConfirmShopEntity> shopList;
    /**
     * Chosen delivery address. It stays null until set, and submitOrder sends nothing while it is
     * null.
     */
    private AddressEntity address;
    private List<PayWayEntity> payWayList;
    private ConfirmShopAdapter shopAdapter;
    private PayWayAdatper payWayAdapter;
    /**
     * Int read from the second extra, 0 when absent, and used only as a ConfirmShopAdapter
     * argument.
     */
    private int sourceType;

    /**
     * Both starters put the list under constant_key_data and value under constant_key_data_2,
     * which are the keys initData reads back. The list must really be an ArrayList of Parcelable
     * entities, because it is cast before being put.
     */
    public static void start(Context context, List<ConfirmShopEntity> data, int value) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putParcelableArrayListExtra("constant_key_data", (ArrayList<? extends Parcelable>) data);
        intent.putExtra("constant_key_data_2", value);
        context.startActivity(intent);
    }

    /**
     * Same extras as start, but launched for a result, so the RESULT_OK set by finishWithResult
     * reaches the caller under requestCode.
     */
    public static void startForResult(Activity activity, List<ConfirmShopEntity> data, int value, int requestCode) {
        Intent intent = new Intent(activity, ConfirmOrderActivity.class);
        intent.putParcelableArrayListExtra("constant_key_data", (ArrayList<? extends Parcelable>) data);
        intent.putExtra("constant_key_data_2", value);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.shop_activity_confirm_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both extras are read before the adapter is built, because its constructor takes the list
        // and sourceType.
        sourceType = getIntent().getIntExtra("constant_key_data_2", 0);
        shopList = getIntent().getParcelableArrayListExtra("constant_key_data");
        shopAdapter = new ConfirmShopAdapter(shopList, new ConfirmGoodsAdapterListener(this), sourceType);
        shopAdapter.setOnItemChildClickListener(new ConfirmOrderShopNameClickListener(this));
        mRvContent.addItemDecoration(new DividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL));
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        shopAdapter.bindToRecyclerView(mRvContent);

        //初始化支付方式列表
        payWayList = new ArrayList<>();
        // Pay ways are built locally, not fetched: the first entry passes true and 1, the second
        // false and 2.
        payWayList.add(new PayWayEntity(R.drawable.account_zhifubao, getString(R.string.shop_zhifubao), true, 1));
        payWayList.add(new PayWayEntity(R.drawable.account_weixiin, getString(R.string.shop_weixin), false, 2));
        payWayAdapter = new PayWayAdatper(payWayList);
        payWayAdapter.setOnItemClickListener(new ConfirmOrderPayWayClickListener(this));
        mRvPayWayContent.setLayoutManager(new LinearLayoutManager(this));
        payWayAdapter.bindToRecyclerView(mRvPayWayContent);
        //请求地址列表
        requestAddressList();
        // The price is computed right away from the adapter data; updatePriceOf lets other code
        // recompute it later.
        updatePrice();
    }

    @OnClick({R2.id.cl_address, R2.id.tv_order_submit})
    public void onClick(View view) {
        int i = view.getId();
        // The address row opens the address screen with arguments 1 and 1. onActivityResult only
        // accepts a result with request code 1.
        if (i == R.id.cl_address) {
            AddressManageActivity.start(this, 1, 1);
        } else if (i == R.id.tv_order_submit) {
            submitOrder();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request code 1 is handled. A null address in the result leaves the
        // current address in place.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            AddressEntity addr = data.getParcelableExtra("constant_key_data");
            if (addr != null) {
                address = addr;
                showAddress(address);
            }
        }
    }

    /**
     * Toggles between two states. With an address, the add-address prompt hides and the name plus
     * region and street show. With null, only the prompt shows.
     */
    private void showAddress(AddressEntity address) {
        if (address != null) {
            mTvAddAddress.setVisibility(View.GONE);
            mTvBuyerAddress.setVisibility(View.VISIBLE);
            // Region name and street are joined with no separator, e.g. "RegionX" and "Street 5"
            // give "RegionXStreet 5".
            mTvBuyerAddress.setText(String.format("%s%s", address.getRegionName(), address.getAddress()));
            mTvBuyerName.setText(address.getConsignee());
            mTvBuyerName.setVisibility(View.VISIBLE);
        } else {
            mTvAddAddress.setVisibility(View.VISIBLE);
            mTvBuyerAddress.setVisibility(View.GONE);
            mTvBuyerName.setVisibility(View.GONE);
        }
    }

    /**
     * Sums price times quantity over every goods entry of every shop as decimal strings, starting
     * from "0.00" and adding at scale 2. E.g. goods at 12.50 × 2 and 3.00 × 1 total 25.00 and then
     * 28.00, which is shown as "￥28.00". The quantity is concatenated to "" so it can be passed as
     * a string operand.
     */
    private void updatePrice() {
        List<ConfirmShopEntity> data = shopAdapter.getData();
        String totalPrice = "0.00";
        for (ConfirmShopEntity shop : data) {
            for (ConfirmGoodsEntity goods : shop.getList()) {
                totalPrice = NumberFormatter.add(totalPrice, NumberFormatter.multiply(goods.getGoodsPrice(), "" + goods.getGoodsNumber()), 2);
            }
        }
        Timber.d("计算金额%s", totalPrice);
        mTvOrderPrice.setText("￥" + totalPrice);
    }

    //请求地址列表
    private void requestAddressList() {
        // Sends a request map with no extra parameters. The handler parses the response as
        // AddressEntity with true passed to setClass, and compose(bindToLifecycle()) ties the
        // subscription to this activity's lifecycle.
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        ApiClient.getInstance().request(params, "040330", this).compose(this.bindToLifecycle()).subscribe(new ConfirmOrderAddressLoadHandler(this)
                .setClass(AddressEntity.class, true));
    }

    //提交订单
    private void submitOrder() {
        // Guard: without an address the user gets a toast and no request is built.
        if (address == null) {
            ToastUtils.show(R.string.shop_select_shoppong_address);
            return;
        }
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        // The address id is sent both at the top level and again inside each shop's order map.
        map.put("deliveryAddressId", address.getId());
        List<Map<String, Object>> orderParams = new ArrayList<>();
        // Collects the cart ids of goods with cartId > 0 as a comma list. Goods with cartId 0 or
        // less add no id and no "id" key.
        StringBuffer buffer = new StringBuffer();
        for (ConfirmShopEntity entity : shopList) {
            Map<String, Object> orderMap = new HashMap<>();
            List<Map<String, Object>> details = new ArrayList<>();
            for (ConfirmGoodsEntity goodsEntity : entity.getList()) {
                Map<String, Object> detailMap = new HashMap<>();
                detailMap.put("skuId", goodsEntity.getSkuId());
                detailMap.put("quantity", goodsEntity.getGoodsNumber());
                // Every detail carries cartOpType 1 together with its sku id and quantity.
                detailMap.put("cartOpType", 1);
                if (goodsEntity.getCartId() > 0) {
                    detailMap.put("id", goodsEntity.getCartId());
                    buffer.append(goodsEntity.getCartId());
                    buffer.append(",");
                }
                details.add(detailMap);
            }
            orderMap.put("detials", details);
            orderMap.put("shopId", entity.getShopId());
            // buyerMsg is only added when the shop's order message is non-empty.
            if (StringUtils.isNotEmpty((Object) entity.getOrderMessage())) {
                orderMap.put("buyerMsg", entity.getOrderMessage());
            }
            orderMap.put("deliveryAddressId", address.getId());
            orderParams.add(orderMap);
        }
        // Drops the trailing comma, e.g. ids 7 and 9 build "7,9," which is sent as "7,9". With no
        // cart ids the cartIds key is left out. The StringBuffer itself, not a String, goes into
        // the map.
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
            map.put("cartIds", buffer);
        }
        map.put("orderParams", orderParams);
        // The response is parsed as OrderResultEntity by ConfirmOrderSuccessHandler. No pay-way
        // selection is read while building this request.
        ApiClient.getInstance().request(map, "040368", this).compose(bindToLifecycle()).subscribe(new ConfirmOrderSuccessHandler(this).setClass(OrderResultEntity.class, false));
    }

    //请求支付
    private void requestPayment(String payPirce, String paymentSn, String orderId) {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("price", payPirce);//支付金额
        params.put("paymentSn", paymentSn);//订单序号
        params.put("orderId", orderId);//订单号
        // Sends price, payment sn and order id and hands the response to PaySuccessHandler. Within
        // this class, requestPaymentOf is its only caller.
        ApiClient.getInstance().request(params, "040392", this).subscribe(new PaySuccessHandler(this));
    }

    //完成返回
    private void finishWithResult() {
        // RESULT_OK tells a caller that used startForResult that the flow finished.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Each static helper below only forwards to, or returns, the matching private member of the
     * given activity.
     */
    public static void finishWithResultOf(ConfirmOrderActivity activity) {
        activity.finishWithResult();
    }

    public static AddressEntity getAddress(ConfirmOrderActivity activity) {
        return activity.address;
    }

    public static void setAddress(ConfirmOrderActivity activity, AddressEntity address) {
        activity.address = address;
    }

    public static void showAddressOf(ConfirmOrderActivity activity, AddressEntity address) {
        activity.showAddress(address);
    }

    /**
     * Both context accessors return the same inherited mContext.
     */
    public static Context getHostContext(ConfirmOrderActivity activity) {
        return activity.mContext;
    }

    public static Context getViewContext(ConfirmOrderActivity activity) {
        return activity.mContext;
    }

    public static PayWayAdatper getPayWayAdapter(ConfirmOrderActivity activity) {
        return activity.payWayAdapter;
    }

    public static ConfirmShopAdapter getShopAdapter(ConfirmOrderActivity activity) {
        return activity.shopAdapter;
    }

    public static void requestPaymentOf(ConfirmOrderActivity activity, String price, String paymentSn, String orderId) {
        activity.requestPayment(price, paymentSn, orderId);
    }

    public static void updatePriceOf(ConfirmOrderActivity activity) {
        activity.updatePrice();
    }
}
