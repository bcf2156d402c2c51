/*
 * Shows one shop order: a status header, the buyer's delivery details, the order as the adapter's
 * only row, an info list of numbers and times, and up to two action buttons chosen by order
 * status. Any entity passed in the intent is drawn at once, and the server copy is then requested
 * by order id. The orderEntity field is the state shared by clicks, dialogs and request callbacks.
 * A click maps the tag stored on a button to an OrderButtonType, then either opens another screen
 * at once or asks in a confirm dialog first. Public static helpers give the separate listener and
 * callback classes, which are handed this activity, access to its private state and request
 * methods.
 */
package com.solsanix.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelor.common.base.BaseActivity;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.ShopConstants;
import com.solsanix.shop.adapter.OrderAdapter;
import com.solsanix.shop.entity.LogisticeUiEntity;
import com.solsanix.shop.entity.OrderParentEntity;
import com.solsanix.shop.entity.OrderParentTwoEntity;

import app.dialog.SmsCodeDialog;
import app.network.ApiClient;
import app.util2.DateUtils;
import app.util2.ToastUtils;
import app.shop.listener.OrderChangeFinishCallback;
import app.shop.listener.OrderChangeRefreshCallback;
import app.shop.listener.OrderChangeReloadCallback;
import app.shop.listener.OrderConfirmCallback;
import app.shop.listener.OrderDetailsCancelListener;
import app.shop.listener.OrderDetailsChildClickListener;
import app.shop.listener.OrderDetailsItemClickListener;
import app.shop.listener.OrderDetailsLoadHandler;
import app.shop.listener.OrderPayConfirmCallback;
import app.shop.listener.OrderPaySuccessHandler;
import app.shop.listener.OrderPrimaryActionCallback;
import app.shop.listener.OrderSecondaryActionCallback;
import app.shop.listener.UnpaidOrderCountDownTimer;
import app.convert.OrderButtonType;
import app.helper.OrderViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderDetailsActivity extends BaseActivity {

    @BindView(R2.id.iv_shop_order_stats_icon)
    public ImageView mIvShopOrderStatsIcon;
    @BindView(R2.id.tv_shop_order_desc)
    public TextView mTvShopOrderDesc;
    @BindView(R2.id.tv_shop_order_wait_pay)
    public TextView mTvShopOrderWaitPay;
    @BindView(R2.id.tv_order_end_time)
    public TextView mTvOrderEndTime;
    @BindView(R2.id.tv_buyer_name)
    public TextView mTvBuyerName;
    @BindView(R2.id.tv_buyer_location)
    public TextView mTvBuyerLocation;
    @BindView(R2.id.rv_content)
    public RecyclerView mRvContent;
    @BindView(R2.id.ll_content)
    public LinearLayout mLlContent;

    /**
     * The two action buttons. bindOrderView hides both, then setActionButton labels, tags and
     * shows only the ones the current status needs.
     */
    @BindView(R2.id.tv_submit_1)
    public TextView mTvSubmit1;
    @BindView(R2.id.tv_submit_2)
    public TextView mTvSubmit2;
    /**
     * Read from the intent. It is 0 when the extra is missing, and that 0 is still sent with every
     * request.
     */
    private int orderId;
    public OrderAdapter adapter;
    /**
     * The current order. It comes from the intent and may be null there, and setOrderEntity can
     * replace it. Clicks, bindOrderView's lower rows and handleOrderAction all read it.
     */
    private OrderParentEntity orderEntity;
    /**
     * Payment countdown for unpaid orders. At most one exists at a time; it is cancelled on
     * restart and in onDestroy.
     */
    private CountDownTimer countDownTimer;

    /**
     * 启动订单详情页
     */
    public static void launchOrderDetails(Context context, int id, OrderParentEntity orderParentEntity) {

        // The id always goes into the intent, but the entity only when it is non-null, so initData
        // either draws at once or waits for the server reply.
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("constant_key_data", id);
        if (orderParentEntity != null) {
            intent.putExtra("constant_key_data_2", orderParentEntity);
        }
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.shop_activity_order_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        // The adapter must exist before bindOrderView runs below, because that method hands it the
        // order list.
        mRvContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OrderAdapter(new ArrayList<>());
        adapter.setOnItemChildClickListener(new OrderDetailsChildClickListener(this));
        adapter.setItemItemChildCLickListener(new OrderDetailsItemClickListener(this));
        adapter.setTabType(1);
        adapter.bindToRecyclerView(mRvContent);

        orderId = getIntent().getIntExtra("constant_key_data", 0);
        // 订单实体类
        orderEntity = getIntent().getParcelableExtra("constant_key_data_2");
        // When an entity came with the intent, the page is drawn from it right away. The server
        // request still follows, and its handler is given this activity.
        if (orderEntity != null)
            bindOrderView(orderEntity);
        loadOrderDetails();

    }

    private void loadOrderDetails() {
        //加载订单详情
        final Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("orderId", orderId);
        // The request is composed with bindToLifecycle, which ties it to this activity. The
        // handler is told to parse the reply as OrderParentTwoEntity.
        ApiClient.getInstance().request(params, "040364", this)
                .compose(bindToLifecycle())
                .subscribe(new OrderDetailsLoadHandler(this).setClass(OrderParentTwoEntity.class, false));
    }

    @OnClick({R2.id.tv_submit_1, R2.id.tv_submit_2})
    public void onClick(View view) {
        int id = view.getId();
        // The tag is the int that setActionButton stored. A button that never got a tag would give
        // null here, and the unboxing cast would throw. Only buttons that bindOrderView tagged are
        // made visible.
        int oftenType = (int) view.getTag();
        OrderButtonType type = OrderButtonType.fromType(oftenType);
        switch (type) {
            case DO_PAY:
                // Payment asks first in a dialog that gets both a cancel listener and a confirm
                // callback, each holding this activity.
                SmsCodeDialog.showCancelConfirmDialog(mContext, new OrderDetailsCancelListener(this),
                                new OrderPayConfirmCallback(this), getString(R.string.shop_confirm_mock_payment), true);
                break;
            case DO_WATCH_LOGISTICS:
                LogisticeUiEntity uiEntity = new LogisticeUiEntity();
                // Image, name and spec come from the first order detail only. The detail list must
                // therefore be non-empty and orderEntity non-null.
                uiEntity.setImagePath(orderEntity.getOrderDetails().get(0).getListImage());
                uiEntity.setGoodsName(orderEntity.getOrderDetails().get(0).getGoodsName());
                uiEntity.setSpceDesc(orderEntity.getOrderDetails().get(0).getSpecDesc());
                uiEntity.setExpressName(orderEntity.getExpressName());
                uiEntity.setTrackingNumber(orderEntity.getTrackingNumber());
                uiEntity.setExpressId(orderEntity.getExpressId());
                LogisticsActivity.start(mContext, uiEntity);
                break;
            case DO_COMMENT:
                MyOrderCommentActivity.start(mContext, orderId, orderEntity);
                break;
            case DO_REMIND_SHIPMENT:
                // Shows a toast only and sends no request.
                ToastUtils.show(OrderButtonType.DO_WATCH_LOGISTICS.getLabel() + "正在开发");
                break;
            default:
                // confirm receipt and delete ask first, as from the order's row
                handleOrderAction(oftenType, orderEntity);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the timer from ticking after the activity is gone, since the timer
        // was given this activity and a view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    /**
     * Sends the new price with the order id. OrderPaySuccessHandler gets the activity and the id
     * to act on the reply. This runs only through dispatchPriceUpdate.
     */
    private void updatePrice(String newPrice, int orderId) {
        final Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("price", newPrice);
        params.put("orderId", orderId);
        ApiClient.getInstance().request(params, "040392", this)
                .subscribe(new OrderPaySuccessHandler(this, orderId));
    }

    private void bindOrderView(OrderParentEntity orderEntity) {
        // The status icon, status choice and adapter row read the parameter. The second countdown
        // check, buyer lines and info rows read the orderEntity field instead. initData passes the
        // field itself, so on that path both are the same object.
        ShopConstants.OrderStatus orderStatus = ShopConstants.OrderStatus.fromCode(orderEntity.getOrderStatus());
        if (orderStatus == ShopConstants.OrderStatus.ORDER_STATUS_WAIT_PAY) {
            mIvShopOrderStatsIcon.setImageResource(R.mipmap.myshop_order_undelivered);
            mTvShopOrderWaitPay.setVisibility(View.VISIBLE);
            mTvShopOrderDesc.setVisibility(View.GONE);
            mTvOrderEndTime.setVisibility(View.VISIBLE);
            // Unpaid orders start the countdown here and again in the switch below when the time
            // is positive. startCountdown cancels the earlier timer, so only one runs.
            startCountdown(mTvOrderEndTime, orderEntity.getPaymentTimeCountdown());
        } else {
            mIvShopOrderStatsIcon.setImageResource(R.mipmap.myshop_order_finish_icon);
            mTvShopOrderWaitPay.setVisibility(View.GONE);
            mTvShopOrderDesc.setVisibility(View.VISIBLE);
            mTvOrderEndTime.setVisibility(View.GONE);
        }
        // Both buttons are hidden first so each status shows only the buttons it sets. Completed
        // and closed orders end with none.
        mTvSubmit1.setVisibility(View.GONE);
        mTvSubmit2.setVisibility(View.GONE);
        switch (orderStatus) {
            case ORDER_STATUS_WAIT_COMMENT: {
                mTvShopOrderDesc.setText(R.string.shop_transaction_success);
                setActionButton(mTvSubmit1, OrderButtonType.DO_COMMENT);
                setActionButton(mTvSubmit2, OrderButtonType.DO_WATCH_LOGISTICS);
                break;
            }
            case ORDER_STATUS_SHIP_ED: {
                mTvShopOrderDesc.setText(orderStatus.getLabel());
                setActionButton(mTvSubmit1, OrderButtonType.DO_CONFIRM_RECEIPT);
                setActionButton(mTvSubmit2, OrderButtonType.DO_WATCH_LOGISTICS);
                break;
            }
            case ORDER_STATUS_COMPLETED: {
                mTvShopOrderDesc.setText(R.string.shop_transaction_success);
                break;
            }
            case ORDER_STATUS_WAIT_SHIP: {
                mTvShopOrderDesc.setText(R.string.shop_buyer_has_pay);
                setActionButton(mTvSubmit1, OrderButtonType.DO_REMIND_SHIPMENT);
                break;
            }
            case ORDER_STATUS_WAIT_PAY: {
                if (this.orderEntity.getPaymentTimeCountdown() > 0) {
                    startCountdown(mTvOrderEndTime, this.orderEntity.getPaymentTimeCountdown());
                }
                setActionButton(mTvSubmit1, OrderButtonType.DO_PAY);
                setActionButton(mTvSubmit2, OrderButtonType.DO_DELETE_ORDER);
                break;
            }
            case ORDER_STATUS_CLOSE: {
                mTvShopOrderDesc.setText(R.string.shop_transation_close);
                break;
            }
        }

        // Consignee and mobile share one line, separated by two spaces.
        mTvBuyerName.setText(String.format("%s  %s", this.orderEntity.getDeliveryConsignee(), this.orderEntity.getDeliveryMobile()));
        mTvBuyerLocation.setText(this.orderEntity.getDeliveryAddress());

        // The adapter shows this one order as its only row, replacing any earlier data.
        List<OrderParentEntity> sampleList = new ArrayList<>();
        sampleList.add(orderEntity);
        adapter.setNewData(sampleList);
        // Clearing first keeps repeated binds, such as one after a reload, from stacking duplicate
        // rows.
        mLlContent.removeAllViews();
        // Only this order number row is always marked selected. The tracking row is selected only
        // when a tracking number exists.
        mLlContent.addView(createInfoRow(getString(R.string.shop_order_number), this.orderEntity.getOrderSn(), true));

        // 支付方式
        mLlContent.addView(createInfoRow(getString(R.string.shop_pay_way), this.orderEntity.getPaymentType() + "", false));

        // 物流公司
        mLlContent.addView(createInfoRow(getString(R.string.shop_logistics_company_), this.orderEntity.getExpressName(), false));

        // 运单号
        mLlContent.addView(createInfoRow(getString(R.string.shop_tracking_number), this.orderEntity.getTrackingNumber(), this.orderEntity.getTrackingNumber() != null));

        // A time of 0 means not set, so null is passed as the row value instead of a formatted
        // date. For example, getPaymentTime() of 0 gives a pay time row with a null value.
        mLlContent.addView(createInfoRow(getString(R.string.shop_ceate_time),
                this.orderEntity.getOrderTime() == 0 ? null : DateUtils.formatMillisOrDefault(this.orderEntity.getOrderTime(), "yyyy-MM-dd HH:mm:ss"),
                false));
        mLlContent.addView(createInfoRow(getString(R.string.shop_pay_time),
                this.orderEntity.getPaymentTime() == 0 ? null : DateUtils.formatMillisOrDefault(this.orderEntity.getPaymentTime(), "yyyy-MM-dd HH:mm:ss"),
                false));
        mLlContent.addView(createInfoRow(getString(R.string.shop_delivery_time),
                this.orderEntity.getShippingTime() == 0 ? null : DateUtils.formatMillisOrDefault(this.orderEntity.getShippingTime(), "yyyy-MM-dd HH:mm:ss"),
                false));
        mLlContent.addView(createInfoRow(getString(R.string.shop_transation_time),
                this.orderEntity.getReceiveTime() == 0 ? null : DateUtils.formatMillisOrDefault(this.orderEntity.getReceiveTime(), "yyyy-MM-dd HH:mm:ss"),
                false));
    }

    private void startCountdown(TextView view, long countdownTime) {
        // Keeps at most one timer: any earlier one is cancelled before the new one is created and
        // started.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        countDownTimer = new UnpaidOrderCountDownTimer(this, countdownTime, 1000, view);

        countDownTimer.start();
    }

    private View createInfoRow(String label, String value, boolean selected) {
        return OrderViewHelper.createInfoRow(mContext, label, value, selected);
    }

    /**
     * The tag holds the button type code that onClick turns back into an OrderButtonType. Label,
     * tag and visibility are set together so a shown button always carries its type.
     */
    private void setActionButton(TextView button, OrderButtonType orderButtonType) {
        button.setText(orderButtonType.getLabel());
        button.setTag(orderButtonType.getType());
        button.setVisibility(View.VISIBLE);
    }

    /**
     * Used by the bottom buttons and by listeners created with this activity. Cancel, confirm
     * receipt and delete first ask in a confirm dialog whose callback gets the order and the type.
     * Contacting the seller and viewing logistics act at once, and any other type does nothing.
     */
    public void handleOrderAction(int oftenType, OrderParentEntity orderEntity) {
        OrderButtonType type = OrderButtonType.fromType(oftenType);

        switch (type) {
            case DO_CANCEL_ORDER:
                SmsCodeDialog.showConfirmDialog(mContext, new OrderConfirmCallback(this, orderEntity, type),
                        getString(R.string.shop_confirm_cancel_order), true);
                break;
            case DO_CONFIRM_RECEIPT:
                SmsCodeDialog.showConfirmDialog(mContext, new OrderSecondaryActionCallback(this, orderEntity, type),
                        getString(R.string.shop_confirm_receipt), true);
                break;
            case DO_DELETE_ORDER:
                SmsCodeDialog.showConfirmDialog(mContext, new OrderPrimaryActionCallback(this, orderEntity, type),
                        getString(R.string.shop_confirm_delete_order), true);
                break;
            case DO_CONTACT_CUSTOMER_SERVICE:
                // Reads the seller account from the orderEntity field, not from the parameter.
                OrderViewHelper.contactSeller(mActivity, this.orderEntity.getSellerAccount());
                break;
            case DO_WATCH_LOGISTICS:
                LogisticeUiEntity uiEntity = new LogisticeUiEntity();
                // As in onClick, this needs a non-empty detail list on the given entity.
                uiEntity.setImagePath(orderEntity.getOrderDetails().get(0).getListImage());
                uiEntity.setGoodsName(orderEntity.getOrderDetails().get(0).getGoodsName());
                uiEntity.setSpceDesc(orderEntity.getOrderDetails().get(0).getSpecDesc());
                uiEntity.setExpressName(orderEntity.getExpressName());
                uiEntity.setTrackingNumber(orderEntity.getTrackingNumber());
                uiEntity.setExpressId(orderEntity.getExpressId());
                LogisticsActivity.start(mContext, uiEntity);
                break;
        }
    }

    /**
     * Each of the three order requests sends only the order id under its own request code. Each is
     * tied to the activity lifecycle and hands the reply to a callback that holds the activity,
     * the button type and the id.
     */
    private void sendOrderRemove(int orderId, OrderButtonType orderButtonType) {
        final Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("orderId", orderId);
        ApiClient.getInstance().request(params, "040363", this)
                .compose(bindToLifecycle())
                .subscribe(new OrderChangeReloadCallback(this, orderButtonType, orderId));
    }

    private void sendOrderConfirmReceipt(int orderId, OrderButtonType orderButtonType) {
        final Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("orderId", orderId);
        ApiClient.getInstance().request(params, "040365", this)
                .compose(bindToLifecycle())
                .subscribe(new OrderChangeFinishCallback(this, orderButtonType, orderId));
    }

    private void sendOrderCancel(int orderId, OrderButtonType orderButtonType) {
        final Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("orderId", orderId);
        ApiClient.getInstance().request(params, "040362", this)
                .compose(bindToLifecycle())
                .subscribe(new OrderChangeRefreshCallback(this, orderButtonType, orderId));
    }

    /**
     * These static accessors let classes that hold only this activity reach its private fields and
     * methods.
     */
    public static OrderParentEntity getOrderEntity(OrderDetailsActivity activity) {
        return activity.orderEntity;
    }

    public static void setOrderEntity(OrderDetailsActivity activity, OrderParentEntity orderEntity) {
        activity.orderEntity = orderEntity;
    }

    public static void showOrderInfo(OrderDetailsActivity activity, OrderParentEntity orderEntity) {
        activity.bindOrderView(orderEntity);
    }

    public static void refreshOrderDetails(OrderDetailsActivity activity) {
        activity.loadOrderDetails();
    }

    public static void dispatchPriceUpdate(OrderDetailsActivity activity, String newPrice, int orderId) {
        activity.updatePrice(newPrice, orderId);
    }

    /**
     * Despite its name, this runs the cancel request.
     */
    public static void changeOrderStatus(OrderDetailsActivity activity, int orderId, OrderButtonType type) {
        activity.sendOrderCancel(orderId, type);
    }

    /**
     * Runs the confirm-receipt request.
     */
    public static void requestOrderConfirm(OrderDetailsActivity activity, int orderId, OrderButtonType type) {
        activity.sendOrderConfirmReceipt(orderId, type);
    }

    /**
     * Runs the remove request.
     */
    public static void startOrderStatusChange(OrderDetailsActivity activity, int orderId, OrderButtonType type) {
        activity.sendOrderRemove(orderId, type);
    }

    /**
     * All three context getters return the same mContext.
     */
    public static Context getActivityContext(OrderDetailsActivity activity) {
        return activity.mContext;
    }

    public static Context getHostContext(OrderDetailsActivity activity) {
        return activity.mContext;
    }

    public static Context getViewContext(OrderDetailsActivity activity) {
        return activity.mContext;
    }
}
