/*
 * Shows a seller's view of one order and lets the seller ship it. open starts the screen with an
 * order id and, when available, the already loaded order entity; initData either renders that
 * entity at once or requests the order by id from the server. bindOrderState picks which panels to
 * show from the order status, then fills the receiver, goods and order-info sections by appending
 * rows. Shipping needs the logistics company list loaded and a company chosen before
 * submitShipment sends the tracking number. The static wrappers at the end give outside classes
 * access to the private members.
 */
package com.solsanix.shop.activity;

import com.kingja.loadsir.core.LoadService;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.ShopConstants;
import com.solsanix.shop.adapter.OrderGoodsAdapter;
import com.solsanix.shop.entity.LogisticsEntity;
import com.solsanix.shop.entity.OrderDetailsEntity;
import com.solsanix.shop.entity.OrderParentEntity;

import app.dialog.ListDialogHelper;
import app.network.ApiClient;
import app.util2.StringUtils;
import app.util2.DateUtils;
import app.util2.CommonUtils;
import app.util2.span.SpannableUtils;
import app.helper.OrderViewHelper;
import app.shop.listener.OrderDetailsItemDecoration;
import app.shop.listener.OrderExpressCallback;
import app.shop.listener.SendWaySelectListener;
import app.shop.listener.SendGoodsCallback;
import app.shop.listener.OrderDetailsLoader;
import app.shop.listener.OrderDetailsLoadCallback;
import app.shop.listener.OrderCountdownTimer;
import app.shop.listener.OrderDetailsItemClickListener2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 卖家订单详情
 *
 */
public class OrderDetailsForSaleActivity extends BaseActivity {

    @BindView(R2.id.tv_send_goods)
    public TextView mTvSendGoods;
    @BindView(R2.id.tv_select_send_way)
    public TextView mTvSelectSendWay;
    @BindView(R2.id.et_send_order_no)
    public EditText mEtSendOrderNo;
    @BindView(R2.id.tv_close_order_time)
    public TextView mTvCloseOrderTime;
    @BindView(R2.id.ll_close_down_time)
    public LinearLayout mLlCloseDownTime;
    @BindView(R2.id.ll_receiver_address)
    public LinearLayout mLlReceiverAddress;
    @BindView(R2.id.ll_order_info)
    public LinearLayout mLlOrderInfo;
    @BindView(R2.id.rv_goods_content)
    public RecyclerView mRvGoodsContent;
    @BindView(R2.id.ll_goods_info)
    public LinearLayout mLlGoodsInfo;
    @BindView(R2.id.tv_submit)
    public TextView mTvSubmit;
    @BindView(R2.id.cl_send_goods)
    public ConstraintLayout mClSendGoods;
    @BindView(R2.id.tv_order_amunt)
    public TextView mTvOrderAmunt;
    @BindView(R2.id.cv_content)
    public ScrollView mCvContent;


    /**
     * Defaults to 0 when the launching intent carries no id; it is sent as the order key in both
     * the detail request and the shipment request.
     */
    public int orderId=0;
    /**
     * Null when the screen is opened without an entity; every rendering method reads from it, so
     * it must be set before bindOrderState runs.
     */
    public OrderParentEntity orderParent;
    /**
     * Resolved from orderParent's status code. bindOrderState switches on it, and a switch on a
     * null enum throws, so it must be assigned first.
     */
    public ShopConstants.OrderStatus orderStatus;
    /**
     * At most one timer is kept: startCountDown cancels the previous one and onDestroy cancels the
     * current one.
     */
    public CountDownTimer countDownTimer;

    public LoadService sendWayDialog;
    /**
     * Null until the company list has been loaded; onClick uses null to decide between requesting
     * the list and showing the picker.
     */
    public List<LogisticsEntity> logisticsList;
    /**
     * Starts at -1, which onClick treats as no company chosen; a non-negative value indexes
     * logisticsList, in the same order the picker lists the names.
     */
    public int selectedLogisticsIndex = -1;


    @Override
    public void initData(Bundle savedInstanceState) {
        orderParent=getIntent().getParcelableExtra("constant_key_data_2");
        orderId=getIntent().getIntExtra("constant_key_data",0);
        // Without a passed entity, the order is requested by id and nothing is rendered here. With
        // one, the status is resolved first because bindOrderState switches on it.
        if (orderParent ==null){
            loadOrderDetail(orderId);
        }else {
            orderStatus = ShopConstants.OrderStatus.fromCode(orderParent.getOrderStatus());
            bindOrderState();
        }
    }

    @Override
    public int initView(final Bundle savedInstanceState) {
        return R.layout.shop_activity_order_details_sale;
    }


    @OnClick({R2.id.tv_send_goods, R2.id.tv_submit,R2.id.tv_select_send_way})
    public void onClick(View v) {
        int i = v.getId();
        // Sending is ignored until a company list exists and an index is chosen, so submitShipment
        // never indexes logisticsList with the -1 default.
        if (i == R.id.tv_send_goods) {
            if(logisticsList!=null && selectedLogisticsIndex>=0)submitShipment();
        } else if (i == R.id.tv_submit) {
            // Reads the buyer account from orderParent, which must already be set when this button
            // is tapped.
            OrderViewHelper.contactUser(mActivity, orderParent.getBuyerAccount());
        }else if (i == R.id.tv_select_send_way) {
            // The first tap only requests the list; once logisticsList is held, later taps open
            // the picker from it without another request.
            if (logisticsList==null)loadLogisticsList();
            else showLogisticsPicker(logisticsList);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer update views of a destroyed screen.
        cancelCountDown();
    }

    /**
     * The entity extra is added only when non-null, and its absence is what sends initData down
     * the fetch path.
     */
    public static void open(Context context, int orderId, OrderParentEntity mOrderParentEntity) {
        Intent intent=new Intent(context,OrderDetailsForSaleActivity.class);
        intent.putExtra("constant_key_data",orderId);
        if (mOrderParentEntity!=null)intent.putExtra("constant_key_data_2",mOrderParentEntity);
        context.startActivity(intent);
    }

    /**
     * Asks the server for this shop's logistics companies. The response goes to
     * OrderExpressCallback, parsed as LogisticsEntity items, and the subscription is tied to the
     * activity lifecycle.
     */
    private void loadLogisticsList() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("shopId", CommonEntity.getInstance().getSmallShopEntity().getShopId());
        ApiClient.getInstance().request(params, "040434",OrderDetailsForSaleActivity.this).compose(bindToLifecycle())
                .subscribe(new OrderExpressCallback(OrderDetailsForSaleActivity.this).setClass(
                        LogisticsEntity.class,true));
    }

    /**
     * Sends the shipment for this order: the chosen company's id and the tracking number exactly
     * as typed. The caller must already have checked that logisticsList is loaded and
     * selectedLogisticsIndex is non-negative.
     */
    private void submitShipment() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("shopId",CommonEntity.getInstance().getSmallShopEntity().getShopId());
        params.put("orderId", orderId);
        params.put("expressId", logisticsList.get(selectedLogisticsIndex).getId());
        params.put("trackingNumber", mEtSendOrderNo.getText().toString());

        ApiClient.getInstance().request(params,"040435",OrderDetailsForSaleActivity.this).compose(bindToLifecycle())
                .subscribe(new SendGoodsCallback(OrderDetailsForSaleActivity.this));
    }


    private void bindOrderState(){
        // Awaiting payment: hide the shipping panel and show a countdown, with receiver rows but
        // no logistics rows. Awaiting shipment: show the shipping panel for company and tracking
        // number entry. Any other status: logistics rows are added under the receiver rows. The
        // goods list and order info are filled afterwards in every case.
        switch (orderStatus){
            case ORDER_STATUS_WAIT_PAY://等待买家付款
                mClSendGoods.setVisibility(View.GONE);
                startCountDown(mTvCloseOrderTime,getString(R.string.shop_buyer_unpaid_order_will_auto_close));
                mLlCloseDownTime.setVisibility(View.VISIBLE);
                showReceiverInfo(false);
                break;
            case ORDER_STATUS_WAIT_SHIP://等待卖家发出货物
                mClSendGoods.setVisibility(View.VISIBLE);
                mLlCloseDownTime.setVisibility(View.GONE);
                showReceiverInfo(false);
                break;
            default:
                mClSendGoods.setVisibility(View.GONE);
                mLlCloseDownTime.setVisibility(View.GONE);
                showReceiverInfo(true);
                break;
        }
        setupGoodsList();
        setupOrderInfo();
    }

    /**
     * Appends three rows to the receiver section rather than replacing it, plus two more when
     * hasExpress is true. The first row has an empty label and shows consignee and mobile
     * separated by two spaces, with the mobile coloured: for consignee A and mobile 123 the text
     * is "A  123" with "123" highlighted.
     */
    private void showReceiverInfo(boolean hasExpress){
        View itemView= createInfoRow("","",false);
        ((TextView)itemView.findViewById(R.id.tv_content)).setText(SpannableUtils.highlight(String.format("%s  %s",
                        orderParent.getDeliveryConsignee(), orderParent.getDeliveryMobile()),
                orderParent.getDeliveryMobile(), mContext.getResources().getColor(R.color.shop_c_ff7336)));
        mLlReceiverAddress.addView(itemView);
        // The region path and the street address are joined with no separator between them.
        mLlReceiverAddress.addView(createInfoRow(getString(R.string.shop_address_),
                String.format("%s%s",
                        orderParent.getDeliveryNamePath(),
                        orderParent.getDeliveryAddress()), false));
        // When StringUtils reports the buyer message empty, the row shows an empty string instead
        // of the entity's value.
        mLlReceiverAddress.addView(createInfoRow(getString(R.string.shop_buyer_message),StringUtils.isEmpty((Object) orderParent.getBuyerMsg())?"":orderParent.getBuyerMsg(), false));
        if (hasExpress)showShipmentInfoRows();
    }

    private void showShipmentInfoRows(){
        // The company is shown as its numeric id turned to text by string concatenation, not as a
        // company name.
        mLlReceiverAddress.addView(createInfoRow(getString(R.string.shop_logistics_company_),"" + orderParent.getExpressId(), false));
        mLlReceiverAddress.addView(createInfoRow(getString(R.string.shop_logistics_number),orderParent.getTrackingNumber(), false));
    }

    /**
     * Builds a labelled row through OrderViewHelper and adds 15dp of padding on the left and
     * right, and none on the top or bottom.
     */
    private View createInfoRow(String infoName,String infoValue,boolean checkable) {
        View view = OrderViewHelper.createInfoView(mContext,infoName,infoValue,checkable);
        view.setPadding(CommonUtils.dpToPx(mContext,15f),0,CommonUtils.dpToPx(mContext,15f),0);
        return view;
    }

    private void setupGoodsList() {
        mRvGoodsContent.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<OrderDetailsEntity, BaseViewHolder> adapter=new OrderGoodsAdapter(orderParent.getOrderDetails());
        adapter.bindToRecyclerView(mRvGoodsContent);
        // Must be set before the next line: the method reference there calls
        // getOnItemClickListener immediately and routes child clicks to this same listener.
        adapter.setOnItemClickListener(new OrderDetailsItemClickListener2(this));
        // The goods row reports its taps as child clicks.
        adapter.setOnItemChildClickListener(adapter.getOnItemClickListener()::onItemClick);
        mRvGoodsContent.addItemDecoration(new OrderDetailsItemDecoration(this));
        // The payable amount is turned to text by concatenation and shown in the highlight colour.
        mTvOrderAmunt.setText(SpannableUtils.getColoredText("" + orderParent.getPayableAmount(), mContext.getResources().getColor(R.color.shop_c_ff7336)));

    }

    /**
     * Appends seven rows in a fixed order. The three timestamps use the yyyy-MM-dd HH:mm:ss
     * pattern, and the payment type is shown as its raw value turned to text.
     */
    private void setupOrderInfo() {
        mLlOrderInfo.addView(createInfoRow(getString(R.string.shop_order_number),orderParent.getOrderSn(), false));
        // The buyer row shows the delivery consignee's name.
        mLlOrderInfo.addView(createInfoRow(getString(R.string.shop_buer),orderParent.getDeliveryConsignee(), false));
        mLlOrderInfo.addView(createInfoRow(getString(R.string.shop_order_time), DateUtils.formatDate(orderParent.getOrderTime(), "yyyy-MM-dd HH:mm:ss"), false));
        mLlOrderInfo.addView(createInfoRow(getString(R.string.shop_pay_time),DateUtils.formatDate(orderParent.getPaymentTime(), "yyyy-MM-dd HH:mm:ss"), false));
        mLlOrderInfo.addView(createInfoRow(getString(R.string.shop_delivery_time),DateUtils.formatDate(orderParent.getShippingTime(), "yyyy-MM-dd HH:mm:ss"), false));
        mLlOrderInfo.addView(createInfoRow(getString(R.string.shop_order_status),orderStatus.getLabel(), false));
        mLlOrderInfo.addView(createInfoRow(getString(R.string.shop_pay_way),"" + orderParent.getPaymentType(), false));
    }


    /**
     * Requests one order of this shop by id, with OrderDetailsLoader passed to the request.
     * OrderDetailsLoadCallback receives the response parsed as an OrderParentEntity, and the
     * subscription ends with the activity lifecycle.
     */
    private void loadOrderDetail(int orderId) {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("shopId", CommonEntity.getInstance().getSmallShopEntity().getShopId());
        params.put("orderId", orderId);
        ApiClient.getInstance().request(params, "040433",new OrderDetailsLoader(this)).compose(bindToLifecycle())
                .subscribe(new OrderDetailsLoadCallback(OrderDetailsForSaleActivity.this).setClass(
                        OrderParentEntity.class, false));
    }


/******************************************* countDown **************************************************************/
    private void startCountDown(TextView timeView, String text){
        // Cancelling first keeps a single timer running if this is called more than once.
        cancelCountDown();
        // The duration is the order's payment time minus the current time in milliseconds, ticking
        // every 1000 ms. For a payment time 90000 ms ahead, the timer runs for about 90 ticks.
        countDownTimer = new OrderCountdownTimer(this,orderParent.getPaymentTime()-System.currentTimeMillis(),1000L, timeView, text);
        countDownTimer.start();
    }

    /**
     * Does nothing when no timer exists. Clearing the field lets startCountDown and onDestroy both
     * call this without cancelling the same timer twice.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

/******************************************* sendWay dialog **************************************************************/
    private void showLogisticsPicker(List<LogisticsEntity> logisticsList) {
        // Names are collected in list order, so a position in the picker is the same position in
        // logisticsList.
        List<String> logisticsNames = new ArrayList<>();
        for (LogisticsEntity logistics : logisticsList) {
            logisticsNames.add(logistics.getName());
        }
        // The current selectedLogisticsIndex is passed to the dialog along with a
        // SendWaySelectListener bound to this activity.
        ListDialogHelper.showListDialog(mContext, true, false, getString(R.string.shop_choose_express_company),
                logisticsNames, true, true, selectedLogisticsIndex, new SendWaySelectListener(OrderDetailsForSaleActivity.this));
    }

    // Accessors for the listener classes
    public static Activity getHostActivity(OrderDetailsForSaleActivity activity) {
        return activity.mActivity;
    }

    public static int getOrderId(OrderDetailsForSaleActivity activity) {
        return activity.orderId;
    }

    public static LoadService getSendWayDialog(OrderDetailsForSaleActivity activity) {
        return activity.sendWayDialog;
    }

    public static void setSendWayDialog(OrderDetailsForSaleActivity activity, LoadService sendWayDialog) {
        activity.sendWayDialog = sendWayDialog;
    }

    /**
     * Runs the full status-driven render, so orderParent and orderStatus must already be set on
     * the activity.
     */
    public static void bindOrderState(OrderDetailsForSaleActivity activity) {
        activity.bindOrderState();
    }

    public static void loadOrderDetailFor(OrderDetailsForSaleActivity activity, int orderId) {
        activity.loadOrderDetail(orderId);
    }

    public static void showLogisticsPickerFor(OrderDetailsForSaleActivity activity, List<LogisticsEntity> logisticsList) {
        activity.showLogisticsPicker(logisticsList);
    }

    /**
     * Adds only the logistics company and tracking number rows to the receiver section.
     */
    public static void showShipmentInfo(OrderDetailsForSaleActivity activity) {
        activity.showShipmentInfoRows();
    }
}
