/*
 * Shows one after-sale request to the seller and lets them act on it. The record comes from the
 * arguments when newInstance was given one; otherwise a server request fetches it, and callback
 * objects that receive this fragment handle the response. showDetails derives the status and then
 * fills the header with a countdown or end time, the goods and after-sale rows, the buyer's
 * delivery address, the return address and the bottom buttons. The bottom button text doubles as
 * the command: onClick maps it back to an audit result that opens the refusal screen or the
 * address screen, or sends the agree-to-refund request. A RESULT_OK from a launched screen makes
 * the host activity reload its fragment.
 */
package com.solsanix.shop.fragment;

import com.kingja.loadsir.core.LoadService;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.nordelor.common.custom.CustomToolBar;
import com.nordelor.common.custom.NineGridView;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.ShopConstants;
import com.solsanix.shop.activity.AddressManageForSellerActivity;
import com.solsanix.shop.activity.AfterSaleDetailsForSellerActivity;
import com.solsanix.shop.activity.RefundDetailsForSellerActivity;
import com.solsanix.shop.entity.AfterOrderEntity;

import byc.imagewatcher.ImageWatcherHelper;


import app.base.BaseFragment;
import app.network.ApiClient;
import app.image.ImageLoader;
import app.util2.StringUtils;
import app.util2.DateUtils;
import app.util2.CommonUtils;
import app.util2.span.SpannableUtils;
import app.adapter.StringGridAdapter;
import app.helper.OrderViewHelper;
import app.listener.AfterSaleDetailsLoadCallback;
import app.listener.AfterSaleDetailsRefreshCallback;
import app.listener.AfterSaleBackClickListener;
import app.listener.AfterSaleChatClickListener;
import app.listener.NoLogisticsClickListener;
import app.listener.AfterSaleImageClickListener;
import app.listener.RefundCountDownTimer;
import app.listener.AfterSaleLoadCallback;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 类描述：商家工作台售后详情
 */
public class AfterSaleDetailsForSellerFragment extends BaseFragment implements View.OnClickListener {
    /**
     * shopId, returnId and returnType are read from the arguments in initData and feed
     * requestData; each is 0 when absent.
     */
    public int shopId;
    public int returnId;
    public int returnType;
    /**
     * Null until it is passed in the arguments or loaded; every bind method reads it, so
     * showDetails must only run once it is set.
     */
    public AfterOrderEntity orderEntity;
    @BindView(R2.id.toolbar)
    public CustomToolBar mToolbar;
    @BindView(R2.id.iv_shop_order_stats_icon)
    public ImageView mIvShopOrderStatsIcon;
    @BindView(R2.id.tv_shop_order_type_desc)
    public TextView mTvShopOrderTypeDesc;
    @BindView(R2.id.tv_order_end_time)
    public TextView mTvOrderEndTime;
    @BindView(R2.id.iv_order_goods_icon)
    public ImageView mIvOrderGoodsIcon;
    @BindView(R2.id.tv_goods_title)
    public TextView mTvGoodsTitle;
    @BindView(R2.id.tv_goods_prop_desc)
    public TextView mTvGoodsPropDesc;
    @BindView(R2.id.tv_goods_price)
    public TextView mTvGoodsPrice;
    @BindView(R2.id.tv_goods_number)
    public TextView mTvGoodsNumber;
    @BindView(R2.id.tv_order_amount)
    public TextView mTvOrderAmount;
    @BindView(R2.id.ll_after_order_info)
    public LinearLayout mLlAfterOrderInfo;
    @BindView(R2.id.stv_delivery_information)
    public SuperTextView mStvDeliveryInformation;
    @BindView(R2.id.ll_delivery_info)
    public LinearLayout mLlDeliveryInfo;
    @BindView(R2.id.stv_after_sale_title)
    public SuperTextView mStvAfterSaleTitle;
    @BindView(R2.id.ll_return_info)
    public LinearLayout mLlReturnInfo;
    @BindView(R2.id.cl_submit)
    public ConstraintLayout mClSubmit;
    @BindView(R2.id.tv_refund)
    public TextView mTvRefund;
    @BindView(R2.id.v_2)
    public View mV2;
    @BindView(R2.id.tv_agree)
    public TextView mTvAgree;
    @BindView(R2.id.cl_content)
    public ConstraintLayout mClContent;
    @BindView(R2.id.sv_content)
    public ScrollView mSvContent;
    /**
     * Set through newInstance or setDisposable rather than through the arguments bundle; other
     * classes read it through getDisposable.
     */
    public ImageWatcherHelper disposable;
    public RequestOptions requestOptions;
    /**
     * Assigned only through the static setStatusLayout, never inside this class.
     */
    public LoadService statusLayout;
    public DrawableTransitionOptions transitionOptions;
    /**
     * The running countdown, or null; startCountDown, cancelCountDown and onDestroyView share it.
     */
    public CountDownTimer countDownTimer;
    /**
     * Derived from returnType in initData; it picks the labels and the audit results the buttons
     * offer.
     */
    public ShopConstants.ReturnType returnMode;//售后类型
    /**
     * Derived from the record in showDetails; both status switches read it.
     */
    public ShopConstants.RefundStatus returnStatus;//售后状态

    /**
     * These static helpers give other classes, such as the listener and callback objects handed
     * this fragment, access to its private and inherited members.
     */
    public static Activity getHostActivity(AfterSaleDetailsForSellerFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getParentActivity(AfterSaleDetailsForSellerFragment fragment) {
        return fragment.mActivity;
    }

    public static ImageWatcherHelper getDisposable(AfterSaleDetailsForSellerFragment fragment) {
        return fragment.disposable;
    }

    public static void displayDetails(AfterSaleDetailsForSellerFragment fragment) {
        fragment.showDetails();
    }

    public static LoadService getStatusLayout(AfterSaleDetailsForSellerFragment fragment) {
        return fragment.statusLayout;
    }

    public static void reloadData(AfterSaleDetailsForSellerFragment fragment) {
        fragment.requestData();
    }

    public static void notifyParentActivity(AfterSaleDetailsForSellerFragment fragment) {
        fragment.finishParentActivity();
    }

    /**
     * Stores the value and returns it, so a caller can assign it and use it in one expression.
     */
    public static LoadService setStatusLayout(AfterSaleDetailsForSellerFragment fragment, LoadService statusLayout) {
        fragment.statusLayout = statusLayout;
        return statusLayout;
    }

    /**
     * entity is optional: when it is null it is left out of the bundle, and initData fetches the
     * record instead of showing it.
     */
    public static AfterSaleDetailsForSellerFragment newInstance(int returnType, int returnId, int shopId, AfterOrderEntity entity, ImageWatcherHelper backPressHandler) {
        Bundle bundle=new Bundle();
        bundle.putInt("constant_key_data", returnType);
        bundle.putInt("constant_key_data_2", returnId);
        bundle.putInt("constant_key_data_3", shopId);
        if (entity!= null){
            bundle.putParcelable("constant_key_data_4",entity);
        }
        AfterSaleDetailsForSellerFragment fragment = new AfterSaleDetailsForSellerFragment();
        fragment.setDisposable(backPressHandler);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setDisposable(ImageWatcherHelper disposable) {
        this.disposable = disposable;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mToolbar.getIvLeft().setOnClickListener(new AfterSaleBackClickListener(this));
        returnType = getArguments().getInt("constant_key_data", 0);
        returnId = getArguments().getInt("constant_key_data_2", 0);
        shopId = getArguments().getInt("constant_key_data_3", 0);
        orderEntity = getArguments().getParcelable("constant_key_data_4");
        // Derived before the branch because showDetails reads returnMode.
        returnMode = ShopConstants.ReturnType.fromCode(returnType);
        // Without a passed record the details come from requestData; with one they are shown at
        // once and no request is made.
        if (orderEntity == null) {
            requestData();
        } else {
            showDetails();
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_fragment_after_sale_details_for_seller, container, false);
    }

    //请求数据
    private void requestData() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("returnType",returnType);
        params.put("shopId", shopId);
        params.put("returnId",returnId);
        // The callback objects receive this fragment; this detail request passes false to setClass
        // where the list passes true, and bindToLifecycle drops the request if the fragment ends.
        ApiClient.getInstance().request(params, "040437", new AfterSaleLoadCallback(this))
                .compose(bindToLifecycle())
                .subscribe(new AfterSaleDetailsLoadCallback(this).setClass(AfterOrderEntity.class,false));
    }

    //显示详情
    private void showDetails() {
        // Must be set first because bindStatusText and bindButtons both switch on it. The bind
        // methods append rows with addView, so each call adds rows after any that are already
        // there.
        returnStatus = ShopConstants.RefundStatus.fromCode(orderEntity.getReturnStatus());
        bindStatusText();
        bindGoodsInfo();//售后信息
        bindDeliveryInfo();//退换货信息
        bindReturnInfo();//退件信息
        bindButtons();//底部操作选项
    }
    /**
     * 绑定订单状态
     *
     */
    private void bindStatusText() {
        // Stops any timer left from an earlier bind, so a status without a countdown leaves none
        // running.
        cancelCountDown();
        switch (returnStatus) {
            case waitApproval:
                // Only the two waiting statuses count down; the others show the formatted end time
                // instead. Here the return mode's label is appended to the prefix.
                startCountDown(mTvOrderEndTime, getString(R.string.shop_unprocessed_after_xx_will_auto_close) +
                        returnMode.getLabel());
                mTvShopOrderTypeDesc.setText(returnStatus.getLabel());
                mIvShopOrderStatsIcon.setImageResource(R.mipmap.myshop_order_close_icon);
                break;
            case againReturn:
                startCountDown(mTvOrderEndTime, getString(R.string.shop_buyer_return_with_xx_will_auto_close));
                mTvShopOrderTypeDesc.setText(returnStatus.getLabel());
                mIvShopOrderStatsIcon.setImageResource(R.mipmap.myshop_order_time_icon);
                break;
            case refundSucc:
                mTvShopOrderTypeDesc.setText(R.string.shop_after_sale_success);
                // Formats the end time, given in milliseconds, as year, month and day followed by
                // hours, minutes and seconds.
                mTvOrderEndTime.setText(DateUtils.formatMillisWithPattern(orderEntity.getReturnEndTime(),"yyyy年MM月dd日 HH:mm:ss"));
                mIvShopOrderStatsIcon.setImageResource(R.mipmap.myshop_order_finish_icon);
                break;
            case refundFail:
                mTvShopOrderTypeDesc.setText(R.string.shop_after_sale_faild);
                mTvOrderEndTime.setText(DateUtils.formatMillisWithPattern(orderEntity.getReturnEndTime(),"yyyy年MM月dd日 HH:mm:ss"));
                mIvShopOrderStatsIcon.setImageResource(R.mipmap.myshop_order_close_icon);
                break;
            case cancelRefund:
                mTvShopOrderTypeDesc.setText(R.string.shop_cancel_apply);
                mTvOrderEndTime.setText(DateUtils.formatMillisWithPattern(orderEntity.getReturnEndTime(),"yyyy年MM月dd日 HH:mm:ss"));
                mIvShopOrderStatsIcon.setImageResource(R.mipmap.myshop_order_close_icon);
                break;
            case waitSureReceive:
                mTvShopOrderTypeDesc.setText(R.string.shop_to_be_confirmed_receipt);
                mTvOrderEndTime.setText(DateUtils.formatMillisWithPattern(orderEntity.getReturnEndTime(),"yyyy年MM月dd日 HH:mm:ss"));
                mIvShopOrderStatsIcon.setImageResource(R.mipmap.myshop_order_time_icon);
                break;
        }
    }

    /**
     * 倒计时
     */
    private void startCountDown(TextView textView, String prefix) {
        // Keeps two timers from writing to the same TextView.
        cancelCountDown();
        // The duration is the end time minus now, ticking each second: an end time 90,000 ms away
        // gives about 90 one-second ticks. An end time already past gives a negative duration,
        // which is passed on unchanged.
        countDownTimer = new RefundCountDownTimer(this,orderEntity.getReturnEndTime() - System.currentTimeMillis(),
                1000L, textView, prefix);
        countDownTimer.start();
    }

    /**
     * 取消倒计时
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 售后详情
     */
    private void bindGoodsInfo() {
        mStvAfterSaleTitle.setRightString(returnMode.getLabel());
        ImageLoader.loadChatImage(mContext,orderEntity.getListImage(),mIvOrderGoodsIcon);
        mTvGoodsTitle.setText(orderEntity.getGoodsName());
        mTvGoodsPropDesc.setText(orderEntity.getSpecDesc());
        // Adding the number to an empty string turns it into text, so setText(CharSequence) is
        // called; setText(int) would treat the number as a resource id.
        mTvGoodsPrice.setText("" + orderEntity.getGoodsPrice());
        mTvGoodsNumber.setText("" + orderEntity.getQuantity());
        // The amount appears in the total text and again as the part to highlight; for example,
        // the total label plus 128.0 has 128.0 coloured with shop_c_ff7336.
        mTvOrderAmount.setText(SpannableUtils.highlight(getString(R.string.shop_total_) + orderEntity.getSubtotalAmount(),
                "" + orderEntity.getSubtotalAmount(), getResources().getColor(R.color.shop_c_ff7336)));
        // Rows appear in call order; only the order-number and after-sale-number rows show an
        // arrow.
        mLlAfterOrderInfo.addView(createRow(getString(R.string.shop_order_number), orderEntity.getOrderSn(), true));
        mLlAfterOrderInfo.addView(createRow(getString(R.string.shop_after_sale_number), orderEntity.getReturnSn(), true));
        mLlAfterOrderInfo.addView(createRow(getString(R.string.shop_application_time), DateUtils.formatMillis(orderEntity.getReturnBeginTime()), false));
        // The buyer row carries a contact action, handled by a listener given this fragment.
        mLlAfterOrderInfo.addView(createRowWithAction(getString(R.string.shop_buyer), orderEntity.getBuyerNickname(), getString(R.string.shop_contact_buyer), new AfterSaleChatClickListener(this)));
        mLlAfterOrderInfo.addView(createRow(getString(R.string.shop_end_time), DateUtils.formatMillis(orderEntity.getReturnEndTime()), false));
        mLlAfterOrderInfo.addView(createRow(getString(R.string.shop_after_sale_reason), orderEntity.getReturnReasonName(), false));
        mLlAfterOrderInfo.addView(createRow(getString(R.string.shop_actual_refund_amount),orderEntity.getReturnAmount(), false));
        mLlAfterOrderInfo.addView(createRow(getString(R.string.shop_after_sales_desc), orderEntity.getReturnDesc(), false));
        //售后凭证
        if (StringUtils.isNotEmpty((Object) orderEntity.getReturnAttachment())){
            // The attachment is a comma-separated URL list: "a.jpg,b.jpg" becomes a grid of two
            // images.
            mLlAfterOrderInfo.addView(createImageRow(getString(R.string.shop_after_sale_certificate), Arrays.asList(orderEntity.getReturnAttachment().split(","))));
        }
        //退货物流凭证
        if (StringUtils.isNotEmpty((Object) orderEntity.getShipmentDesc())){
            // The return logistics rows are added only when a shipment description exists; the
            // logistics row has null content and shows only the action.
            mLlAfterOrderInfo.addView(createRowWithAction(getString(R.string.shop_refurn_flow), null, getString(R.string.shop_watch_logistics), new NoLogisticsClickListener(this)));
            mLlAfterOrderInfo.addView(createRow(getString(R.string.shop_return_desc), orderEntity.getShipmentDesc(), false));
            if (StringUtils.isNotEmpty((Object) orderEntity.getShipmentAttachment())){
                mLlAfterOrderInfo.addView(createImageRow(getString(R.string.shop_return_certificate),
                        Arrays.asList(orderEntity.getShipmentAttachment().split(","))));
            }
        }
        // The refusal reason name controls the whole refusal group, including its description and
        // optional images.
        if (StringUtils.isNotEmpty((Object) orderEntity.getRefuseReturnReasonName())){
            //拒绝售后原因
            mLlAfterOrderInfo.addView(createRow(getString(R.string.shop_refuse_after_sale_reason),orderEntity.getRefuseReturnReasonName(), false));
            //拒绝售后说明
            mLlAfterOrderInfo.addView(createRow(getString(R.string.shop_refuse_after_sale_desc), orderEntity.getRefuseReturnDesc(), false));
            //拒绝售后凭证
            if (StringUtils.isNotEmpty((Object) orderEntity.getRefuseReturnAttachment())){
                mLlAfterOrderInfo.addView(createImageRow(getString(R.string.shop_refuse_after_sales_certificate), Arrays.asList(orderEntity.getRefuseReturnAttachment().split(","))));
            }
        }
    }

    /**
     * 退换货信息
     */
    private void bindDeliveryInfo() {
        // createRow takes plain text, so the row is made empty first; its tv_content is then
        // replaced with styled text: the name, two spaces, and the mobile number highlighted.
        View nameRow = createRow(getString(R.string.shop_receiver_), "", false);
        TextView nameContent = nameRow.findViewById(R.id.tv_content);
        nameContent.setText(SpannableUtils.highlight(String.format("%s  %s",
                        orderEntity.getDeliveryConsignee(), orderEntity.getDeliveryMobile()),
                orderEntity.getDeliveryMobile(), mContext.getResources().getColor(R.color.shop_c_ff7336)));
        mLlDeliveryInfo.addView(nameRow);
        // The region path and the street address are joined with no separator.
        mLlDeliveryInfo.addView(createRow(getString(R.string.shop_address), String.format("%s%s",
                orderEntity.getDeliveryNamePath(), orderEntity.getDeliveryAddress()), false));
        // A null or empty buyer message is shown as an empty string.
        mLlDeliveryInfo.addView(createRow(getString(R.string.shop_buyer_message), StringUtils.isEmpty((Object) orderEntity.getBuyerMsg()) ? "" : orderEntity.getBuyerMsg(), false));
    }

    /**
     * 退件信息
     */
    private void bindReturnInfo() {
        // A region name decides whether a return address exists; without one the whole return
        // section is hidden.
        if (StringUtils.isNotEmpty((Object) orderEntity.getRegionName())){
            View addressRow = createRow(getString(R.string.shop_receiver_), "", false);
            TextView addressContent = addressRow.findViewById(R.id.tv_content);
            addressContent.setText(SpannableUtils.highlight(String.format("%s  %s",
                            orderEntity.getConsignee(), orderEntity.getMobile()),
                    orderEntity.getMobile(), mContext.getResources().getColor(R.color.shop_c_ff7336)));
            mLlReturnInfo.addView(addressRow);
            mLlReturnInfo.addView(createRow(getString(R.string.shop_address), String.format("%s%s",
                    orderEntity.getRegionName(), orderEntity.getAddress()), false));
        }else {
            mLlReturnInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 底部操作选项
     */
    private void bindButtons() {
        // Mode and status choose the two button labels; onClick later parses these labels back, so
        // they must match what fromLabel recognises.
        boolean isRefundMoney = returnMode == ShopConstants.ReturnType.TYPE_RETURN_MONEY;
        switch (returnStatus) {
            case waitApproval:
                mClSubmit.setVisibility(View.VISIBLE);
                // In money-only mode the buttons read refundReturnMoney and agreeReturnMoney; in
                // other modes they read refundReturnMoneyAndGoods and agreeReturnGoods.
                ShopConstants.ReturnAuditResult returnAuditResult=isRefundMoney?ShopConstants.ReturnAuditResult.refundReturnMoney:ShopConstants.ReturnAuditResult.refundReturnMoneyAndGoods;
                mTvRefund.setText(returnAuditResult.getLabel());
                mTvAgree.setText((isRefundMoney?ShopConstants.ReturnAuditResult.agreeReturnMoney:ShopConstants.ReturnAuditResult.agreeReturnGoods).getLabel());
                break;
            case refundFail:
            case refundSucc:
            case cancelRefund:
            case againReturn:
                // These statuses offer the seller no action, so the bottom bar is hidden.
                mClSubmit.setVisibility(View.GONE);
                break;
            case waitSureReceive:
                mClSubmit.setVisibility(View.VISIBLE);
                ShopConstants.ReturnAuditResult returnAuditResult2=isRefundMoney?ShopConstants.ReturnAuditResult.refundReturnMoney:ShopConstants.ReturnAuditResult.refundReturnMoneyAndGoods;
                mTvRefund.setText(returnAuditResult2.getLabel());
                // While the return is awaiting receipt, the agree button always reads
                // agreeReturnMoney, whatever the mode.
                mTvAgree.setText(ShopConstants.ReturnAuditResult.agreeReturnMoney.getLabel());
                break;
        }
    }

    /**
     * 底部操作按钮点击
     */
    @OnClick({R2.id.tv_refund,R2.id.tv_agree})
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Actions are chosen by button text, not by viewId: the label is mapped back to an audit
        // result. For example, agreeReturnGoods text opens address management for this return.
        if (view instanceof TextView){
            String text = ((TextView) view).getText().toString();
            ShopConstants.ReturnAuditResult result = ShopConstants.ReturnAuditResult.fromLabel(text);
            switch (result){
                case refundReturnMoneyAndGoods:
                case refundReturnMoney://进入拒绝售后界面
                    // Both refusal results open the refusal screen for a result, which
                    // onActivityResult handles.
                    RefundDetailsForSellerActivity.launchForResult(this,orderEntity, returnMode, 1);
                    break;
                case agreeReturnMoney://同意退款
                    requestAgreeMoney();
                    break;
                case agreeReturnGoods://同意退货，进入地址管理界面
                    AddressManageForSellerActivity.startFromFragment(this,0, orderEntity.getReturnId(), 2);
                    break;
            }

        }

    }

    /**
     * 同意退款
     */
    private void requestAgreeMoney() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        // Uses the shop and return ids from the loaded record rather than the argument fields.
        params.put("shopId",orderEntity.getShopId());
        params.put("returnType",returnType);
        params.put("returnId",orderEntity.getReturnId());
        // Here this fragment itself is the third argument, where the other requests pass a
        // load-callback object.
        ApiClient.getInstance().request(params, "040438", this)
                .compose(bindToLifecycle())
                .subscribe(new AfterSaleDetailsRefreshCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; only RESULT_OK asks the host to reload.
        if (resultCode == Activity.RESULT_OK) {
            //处理成功，通知宿主界面
            finishParentActivity();
        }
    }

    private void finishParentActivity() {
        // Acts only when the host is AfterSaleDetailsForSellerActivity, whose loadFragment it
        // calls; any other host gets nothing.
        if (mActivity instanceof AfterSaleDetailsForSellerActivity){
            ((AfterSaleDetailsForSellerActivity)mActivity).loadFragment();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown along with the views, so the timer does not keep writing to a
        // TextView that is gone.
        cancelCountDown();
    }
    private View createRow(String title, String content, boolean showArrow) {
        View view = OrderViewHelper.createRow(mContext, title, content, showArrow);
        // Adds 15 dp of horizontal padding, converted to pixels, on both sides;
        // createRowWithAction does the same.
        view.setPadding(CommonUtils.dpToPx(mContext,15.0F),0,CommonUtils.dpToPx(mContext,15.0F),0);
        return view;
    }
    private View createRowWithAction(String title, String content, String actionContent, View.OnClickListener onClickListener) {
        View view = OrderViewHelper.createRowWithAction(mContext, title, content, actionContent, onClickListener);
        view.setPadding(CommonUtils.dpToPx(mContext,15.0F),0,CommonUtils.dpToPx(mContext,15.0F),0);
        return view;
    }
    /**
     * 创建带标题的图片凭证行
     */
    private View createImageRow(String title, List<String> urls) {
        // Inflated without a parent; the calling bind method adds it to its section.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.shop_v_cutom_text_image, null, false);
        TextView mTvTitle = itemView.findViewById(R.id.tv_title);
        NineGridView mNineGridView = itemView.findViewById(R.id.nine_grid_view);
        // Both option fields are replaced on each call, so they hold the centre-crop and
        // cross-fade settings of the last grid built.
        requestOptions = new RequestOptions().centerCrop();
        transitionOptions = DrawableTransitionOptions.withCrossFade();
        mNineGridView.setAdapter(new StringGridAdapter(mContext,requestOptions,transitionOptions,urls));
        // The click listener gets the grid and the same URL list that the adapter shows.
        mNineGridView.setOnImageClickListener(new AfterSaleImageClickListener(this,mNineGridView,urls));
        mTvTitle.setText(title);
        return itemView;
    }
}
