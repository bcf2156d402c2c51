/*
 * Shows one after-sale request to the buyer: initData reads the return id, order-detail id and
 * return type from the intent and loads the details through "040384". refreshUi, reached by
 * listener classes through callRefreshUi, turns the stored orderEntity's status code into a
 * RefundStatus and then updates the header fragment, the logistics area, the info rows and the
 * cancel button in that order. Cancelling sends "040385" to AfterSaleRefreshCallback. Evidence
 * image rows share one lazily created ImageWatcherHelper, which onBackPressed consults before
 * closing the screen.
 */
package com.solsanix.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.custom.NineGridView;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.ShopConstants;
import com.solsanix.shop.entity.AfterOrderForBuyerEntity;
import com.solsanix.shop.fragment.ASHeader2ForBuyerFg;
import com.solsanix.shop.fragment.ASHeaderForBuyerFg;
import com.solsanix.shop.fragment.ASLogisticsForBuyerFg;

import byc.imagewatcher.ImageWatcherHelper;

import com.kingja.loadsir.core.LoadService;
import app.adapter.StringGridAdapter;
import app.network.ApiClient;
import app.image.ImageLoader;
import app.util2.StringUtils;
import app.util2.CommonUtils;
import app.util2.DateUtils;
import app.util2.FragmentUtils;
import app.util2.span.SpannableUtils;
import app.helper.OrderViewHelper;
import app.shop.listener.AfterSaleLoader;
import app.shop.listener.AfterSaleDetailCallback;
import app.shop.listener.NineGridImageClickListener;
import app.shop.listener.AfterSaleRefreshCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AfterSaleDetailsForBuyerActivity extends BaseActivity {
    /**
     * Filled from intent extras in initData, each defaulting to 0; returnType is also mapped to
     * returnTypeEnum there.
     */
    public int exReturnId, orderDetailId, returnType;

    /**
     * Stays null until the first image row is built in createImageRow; onBackPressed and the
     * logistics fragment use it from then on.
     */
    public ImageWatcherHelper backPressedHandler;
    public RequestOptions requestOptions;
    public DrawableTransitionOptions transitionOptions;
    @BindView(R2.id.iv_order_goods_icon)
    public ImageView mIvOrderGoodsIcon;
    @BindView(R2.id.tv_goods_price)
    public TextView mTvGoodsPrice;
    @BindView(R2.id.tv_goods_title)
    public TextView mTvGoodsTitle;
    @BindView(R2.id.tv_goods_prop_desc)
    public TextView mTvGoodsPropDesc;
    @BindView(R2.id.tv_goods_number)
    public TextView mTvGoodsNumber;
    @BindView(R2.id.v_2)
    public View mV2;
    @BindView(R2.id.tv_order_amount)
    public TextView mTvOrderAmount;
    /**
     * refreshUi reads every displayed value from this entity, so it must be assigned before
     * refreshUi runs.
     */
    public AfterOrderForBuyerEntity orderEntity;
    @BindView(R2.id.fl_logistics_content)
    public FrameLayout mFlLogisticsContent;
    @BindView(R2.id.fl_header_content)
    public FrameLayout mFlHeaderContent;
    @BindView(R2.id.stv_after_sale_desc)
    public SuperTextView mStvAfterSaleDesc;
    @BindView(R2.id.stv_logistics_desc)
    public SuperTextView mStvLogisticsDesc;
    @BindView(R2.id.sv_content)
    public ScrollView mSvContent;
    @BindView(R2.id.tv_cancel_apply)
    public TextView mTvCancelApply;
    @BindView(R2.id.tv_complain)
    public TextView mTvComplain;
    @BindView(R2.id.tv_submit_1)
    public TextView mTvSubmit1;
    /**
     * Recomputed from orderEntity at the start of each refreshUi, and every update method switches
     * on it.
     */
    public ShopConstants.RefundStatus returnStatus;
    @BindView(R2.id.stv_after_sale_title)
    public SuperTextView mStvAfterSaleTitle;
    @BindView(R2.id.ll_after_order_info)
    public LinearLayout mLlAfterOrderInfo;
    public ShopConstants.ReturnType returnTypeEnum;

    /**
     * Held for listener classes, which read and replace it through getPresenter and setPresenter.
     */
    public LoadService presenter;
    /**
     * Number of rows the layout itself puts in mLlAfterOrderInfo, recorded on the first refresh so
     * later refreshes remove only the rows added in code.
     */
    public int infoChildCount = 0;
    public boolean firstLoad = true;

    // Accessors used by the listener classes
    public static void callRefreshUi(AfterSaleDetailsForBuyerActivity activity, boolean isFirstLoad) {
        activity.refreshUi(isFirstLoad);
    }

    public static void callLoadDetail(AfterSaleDetailsForBuyerActivity activity) {
        activity.loadDetail();
    }

    public static LoadService getPresenter(AfterSaleDetailsForBuyerActivity activity) {
        return activity.presenter;
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static LoadService setPresenter(AfterSaleDetailsForBuyerActivity activity, LoadService presenter) {
        activity.presenter = presenter;
        return presenter;
    }

    /**
     * The complaint button is always hidden; cancelling is offered only while the request is
     * pending (againReturn, waitApproval, waitSureReceive) and is hidden once it ends.
     */
    private void updateCancelButton(boolean isFirstLoad) {
        mTvComplain.setVisibility(View.GONE);
        switch (returnStatus) {
            case againReturn:
            case waitApproval:
            case waitSureReceive:
                mTvCancelApply.setVisibility(View.VISIBLE);
                break;
            case cancelRefund:
            case refundFail:
            case refundSucc:
                mTvCancelApply.setVisibility(View.GONE);
                break;
        }
    }

    private void refreshUi(boolean isFirstLoad) {
        returnStatus = ShopConstants.RefundStatus.fromCode(orderEntity.getReturnStatus());
        // Each update method switches on returnStatus, so it has to be set before any of them run.
        updateHeader(isFirstLoad);
        updateLogistics();
        updateDetails(isFirstLoad);
        updateCancelButton(isFirstLoad);
    }

    private void updateHeader(boolean isFirstLoad) {
        // Pending states show the description line and ASHeaderForBuyerFg; refundSucc shows the
        // same fragment without the description; refundFail and cancelRefund use
        // ASHeader2ForBuyerFg.
        switch (returnStatus) {
            case againReturn:
            case waitSureReceive:
            case waitApproval:
                mStvAfterSaleDesc.setVisibility(View.VISIBLE);
                FragmentUtils.replace(getSupportFragmentManager(),
                        ASHeaderForBuyerFg.newInstance(orderEntity), R.id.fl_header_content);
                break;
            case refundSucc:
                mStvAfterSaleDesc.setVisibility(View.GONE);
                FragmentUtils.replace(getSupportFragmentManager(),
                        ASHeaderForBuyerFg.newInstance(orderEntity), R.id.fl_header_content);
                break;
            case refundFail:
            case cancelRefund:
                mStvAfterSaleDesc.setVisibility(View.GONE);
                FragmentUtils.replace(getSupportFragmentManager(),
                        ASHeader2ForBuyerFg.newInstance(orderEntity), R.id.fl_header_content);
                break;
        }
    }

    private void updateDetails(boolean isFirstLoad) {
        // returnTypeEnum comes from initData, so the title reflects the type the screen was opened
        // with, not a value from the response.
        mStvAfterSaleTitle.setRightString(returnTypeEnum.getLabel());

        ImageLoader.loadChatImage(mContext,
                orderEntity.getListImage(), mIvOrderGoodsIcon);
        mTvGoodsTitle.setText(orderEntity.getGoodsName());
        mTvGoodsPropDesc.setText(orderEntity.getSpecDesc());
        mTvGoodsPrice.setText(orderEntity.getFinalPrice() + "");
        mTvGoodsNumber.setText(orderEntity.getQuantity() + "");

        // Only the amount inside the combined label is colored, e.g. amount 12.5 gives the total
        // label followed by 12.5, with just "12.5" highlighted.
        mTvOrderAmount.setText(SpannableUtils.highlight(
                getString(R.string.shop_total_) + orderEntity.getSubtotalAmount(), orderEntity.getSubtotalAmount() + "",
                getResources().getColor(R.color.shop_c_ff7336)));

        // On a refresh the earlier dynamic rows are removed before they are rebuilt, e.g. a layout
        // with 2 children plus 10 added rows has 12, so 10 views are removed starting at index 2.
        if (isFirstLoad) {
            infoChildCount = mLlAfterOrderInfo.getChildCount();
        } else {
            mLlAfterOrderInfo.removeViews(infoChildCount, mLlAfterOrderInfo.getChildCount() - infoChildCount);
        }
        // 单号
        mLlAfterOrderInfo.addView(createInfoRow(getString(R.string.shop_order_number),
                orderEntity.getOrderId() + "", false));
        // 售后单号
        mLlAfterOrderInfo.addView(createInfoRow(getString(R.string.shop_after_sale_number),
                orderEntity.getReturnSn(), false));
        // 买家
        mLlAfterOrderInfo.addView(createInfoRow(getString(R.string.shop_buyer),
                orderEntity.getConsignee(), false));
        // 申请时间
        mLlAfterOrderInfo.addView(createInfoRow(getString(R.string.shop_application_time),
                DateUtils.formatNow(orderEntity.getReturnBeginTime()), false));
        // 结束时间
        mLlAfterOrderInfo.addView(createInfoRow(getString(R.string.shop_end_time),
                DateUtils.formatNow(orderEntity.getReturnEndTime()), false));
        // 实退金额
        mLlAfterOrderInfo.addView(createInfoRow(getString(R.string.shop_actual_refund_amount),
                orderEntity.getReturnAmount(), false));
        // 售后原因
        mLlAfterOrderInfo.addView(createInfoRow(getString(R.string.shop_after_sale_reason),
                orderEntity.getReturnReasonName(), false));
        // 售后说明
        mLlAfterOrderInfo.addView(createInfoRow(getString(R.string.shop_after_sales_desc),
                orderEntity.getReturnDesc(), false));
        // 售后凭证
        if (StringUtils.isNotEmpty(orderEntity.getReturnImage1())) {
            // Only the first image must be non-empty; images 2 and 3 are only checked for null, so
            // an empty string for them is still added to the list.
            List<String> list1 = new ArrayList<>();
            list1.add(orderEntity.getReturnImage1());
            if (orderEntity.getReturnImage2() != null) {
                list1.add(orderEntity.getReturnImage2());
            }
            if (orderEntity.getReturnImage3() != null) {
                list1.add(orderEntity.getReturnImage3());
            }
            mLlAfterOrderInfo.addView(createImageRow(
                    getString(R.string.shop_after_sale_certificate),
                    list1));
        }
        // Without a refusal reason the method stops here, so the refusal description and images
        // are not shown even if they are present.
        if (!StringUtils.isNotEmpty(orderEntity.getRefuseReturnReasonName())) {
            return;
        }
        // 拒绝理由
        mLlAfterOrderInfo.addView(createInfoRow(
                getString(R.string.shop_refuse_after_sale_reason),
                orderEntity.getRefuseReturnReasonName(), false));
        // 拒绝说明
        mLlAfterOrderInfo.addView(createInfoRow(
                getString(R.string.shop_refuse_after_sale_desc),
                orderEntity.getRefuseReturnDesc(), false));
        // 拒绝凭证
        if (StringUtils.isNotEmpty(
                orderEntity.getRefuseReturnImage1())) {
            // Same rule as the evidence images: image 1 must be non-empty, images 2 and 3 only
            // non-null.
            List<String> list2 = new ArrayList<>();
            list2.add(orderEntity.getRefuseReturnImage1());
            if (orderEntity.getRefuseReturnImage2() != null) {
                list2.add(orderEntity.getRefuseReturnImage2());
            }
            if (orderEntity.getRefuseReturnImage3() != null) {
                list2.add(orderEntity.getRefuseReturnImage3());
            }
            mLlAfterOrderInfo.addView(createImageRow(
                    getString(R.string.shop_refuse_after_sales_certificate),
                    list2));
        }

    }

    private void updateLogistics() {
        // refundSucc shows the express name and tracking number separated by two spaces;
        // againReturn shows the logistics fragment instead; every other listed status hides both.
        switch (returnStatus) {
            case refundSucc:
                mFlLogisticsContent.setVisibility(View.GONE);
                mStvLogisticsDesc.setVisibility(View.VISIBLE);
                mStvLogisticsDesc.setLeftBottomString(
                        String.format("%s  %s",
                                orderEntity.getExpressName(),
                                orderEntity.getTrackingNumber()));
                break;
            case againReturn:
                mFlLogisticsContent.setVisibility(View.VISIBLE);
                mStvLogisticsDesc.setVisibility(View.GONE);
                ASLogisticsForBuyerFg fragment = ASLogisticsForBuyerFg.newInstance(orderEntity);
                // Receives whatever helper is stored at this point; updateDetails, which may
                // create it, runs after this method within refreshUi.
                fragment.setLifecycleProvider(backPressedHandler);
                FragmentUtils.replace(getSupportFragmentManager(), fragment, R.id.fl_logistics_content);
                break;
            case cancelRefund:
            case refundFail:
            case waitSureReceive:
            case waitApproval:
                mFlLogisticsContent.setVisibility(View.GONE);
                mStvLogisticsDesc.setVisibility(View.GONE);
                break;
        }
    }

    private void cancelApply() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        // Cancelling sends only exReturnId and returnType; orderDetailId is not sent.
        params.put("exReturnId", exReturnId);
        params.put("returnType", returnType);
        ApiClient.getInstance().request(params, "040385", this)
                .compose(bindToLifecycle())
                .subscribe(new AfterSaleRefreshCallback(this));
    }

    private void loadDetail() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("exReturnId", exReturnId);
        params.put("orderDetailId", orderDetailId);
        params.put("returnType", returnType);
        // An AfterSaleLoader is passed where the other requests pass the activity itself, and the
        // detail is parsed as an AfterOrderForBuyerEntity.
        ApiClient.getInstance().request(params, "040384", new AfterSaleLoader(this))
                .compose(bindToLifecycle())
                .subscribe(new AfterSaleDetailCallback(this).setClass(AfterOrderForBuyerEntity.class, false));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        exReturnId = getIntent().getIntExtra("constant_key_data", 0);
        orderDetailId = getIntent().getIntExtra("constant_key_data_2", 0);
        returnType = getIntent().getIntExtra("constant_key_data_3", 0);
        // The enum is derived once here and is not refreshed from later responses.
        returnTypeEnum = ShopConstants.ReturnType.fromCode(returnType);
        loadDetail();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.shop_activity_after_sale_details_for_buyer;
    }

    @Override
    public void onBackPressed() {
        // If the image watcher consumes the back press, for example by closing an open image, the
        // activity stays; otherwise normal back handling runs.
        if (backPressedHandler == null || !backPressedHandler.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @OnClick({R2.id.tv_cancel_apply, R2.id.tv_complain, R2.id.stv_logistics_desc})
    public void onClick(View view) {
        // Of the three bound views, only the cancel button triggers an action.
        if (view.getId() == R.id.tv_cancel_apply) {
            cancelApply();
        } else if (view.getId() == R.id.tv_complain) {

        } else if (view.getId() == R.id.stv_logistics_desc) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private View createInfoRow(String title, String desc, boolean withArr) {
        View view = OrderViewHelper.createInfoView(mContext, title, desc, withArr);
        // Adds 15 dp of horizontal padding to each info row and no vertical padding.
        view.setPadding(CommonUtils.dpToPx(mContext, 15), 0,
                CommonUtils.dpToPx(mContext, 15), 0);
        return view;
    }

    private View createImageRow(String title, List<String> list) {
        // All image rows share one ImageWatcherHelper, created on the first call.
        if (backPressedHandler == null) {
            backPressedHandler = CommonUtils.buildImageOptions(this);
        }

        // With a null parent the layout params from the XML root are dropped, so addView gives the
        // row the container's default params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.shop_v_cutom_text_image, null, false);
        TextView textView = view.findViewById(R.id.tv_title);
        NineGridView grid = view.findViewById(R.id.nine_grid_view);

        // Both option objects are recreated for each image row and overwrite the fields.
        requestOptions = new RequestOptions().centerCrop();
        transitionOptions = DrawableTransitionOptions.withCrossFade();
        grid.setAdapter(new StringGridAdapter(mContext, requestOptions,
                transitionOptions, list));
        // The click listener gets the grid and the same URL list the adapter shows, so it can
        // match a tapped cell to its image.
        grid.setOnImageClickListener(new NineGridImageClickListener(this, grid, list));
        textView.setText(title);
        return view;
    }

    /**
     * Started without expecting a result; the three ids use the extra keys that initData reads
     * back.
     */
    public static void start(Context from, int exReturnId, int orderDetailId, int returnType) {
        Intent intent = new Intent(from, AfterSaleDetailsForBuyerActivity.class);
        intent.putExtra("constant_key_data", exReturnId);
        intent.putExtra("constant_key_data_2", orderDetailId);
        intent.putExtra("constant_key_data_3", returnType);
        from.startActivity(intent);
    }
}
