/*
 * Shows a goods summary and the shipment trace for one parcel. start puts an optional
 * LogisticeUiEntity into the intent. initData fills the header from it, registers a LoadSir load
 * service around the scroll content, and requests traces by tracking number and express id.
 * showTraces hands a trace list to parseTrace, which formats it for showSteps to draw; reload
 * repeats the request. The copy button puts the tracking number on the clipboard.
 */
package com.solsanix.shop.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyachi.stepview.VerticalStepView;
import com.nordelor.common.base.BaseActivity;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.entity.LogisticeUiEntity;
import com.solsanix.shop.entity.LogisticsGoodsEntity;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import app.network.ApiClient;
import app.util2.ToastUtils;
import app.image.ImageLoader;
import app.util2.DateUtils;
import app.shop.listener.LogisticsClickListener;
import app.shop.listener.LogisticsLoadListener;
import app.shop.listener.LogisticsCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 物流跟踪
 */
public class LogisticsActivity extends BaseActivity {
    @BindView(R2.id.iv_order_goods_icon)
    public ImageView mIvOrderGoodsIcon;
    @BindView(R2.id.tv_goods_title)
    public TextView mTvGoodsTitle;
    @BindView(R2.id.tv_goods_prop_desc)
    public TextView mTvGoodsPropDesc;
    @BindView(R2.id.cl_content)
    public ConstraintLayout mClContent;//物流条
    @BindView(R2.id.tv_logistices_desc)
    public TextView mTvLogisticesDesc;
    @BindView(R2.id.tv_copy)
    public TextView mTvCopy;
    @BindView(R2.id.step_view)
    public VerticalStepView mStepView;
    @BindView(R2.id.sv_content)
    public ScrollView mSvContent;

    /**
     * LoadSir service wrapping mSvContent, registered with a LogisticsClickListener for this
     * activity.
     */
    public LoadService scrollWatcher;
    /**
     * Read from the intent. It is null when start was given no entity; then the header stays empty
     * and no request is made.
     */
    public LogisticeUiEntity entity;

    /**
     * Static bridges that let outside classes call the private loader and the private trace
     * parser.
     */
    public static void reload(LogisticsActivity activity) {
        activity.loadLogistics();
    }

    public static void showTraces(LogisticsActivity activity, List list) {
        activity.parseTrace(list);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        entity = (LogisticeUiEntity) getIntent().getParcelableExtra("constant_key_data_2");

        //填充页面头部商品数据
        if (entity!=null) fillGoodsInfo();

        scrollWatcher = LoadSir.getDefault().register(mSvContent, new LogisticsClickListener(this));

        loadLogistics();
    }

    private void loadLogistics(){
        if (entity == null) return;
        // The ApiClient request map carries the tracking number and express id. The response is
        // typed with LogisticsGoodsEntity through setClass, and the subscription ends with the
        // activity's lifecycle.
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("trackingNumber", entity.getTrackingNumber());
        params.put("expressId", entity.getExpressId());
        ApiClient.getInstance().request(params, "040335", new LogisticsLoadListener(this))
                .compose(bindToLifecycle()).subscribe(new LogisticsCallback(this)
                .setClass(LogisticsGoodsEntity.class, true));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.shop_activity_logistices;
    }

    private void fillGoodsInfo(){
        ImageLoader.loadChatImage(mContext, entity.getImagePath(), mIvOrderGoodsIcon);
        mTvGoodsTitle.setText(entity.getGoodsName());
        mTvGoodsPropDesc.setText(entity.getSpceDesc());
        // The format string takes two arguments: the express name, then the tracking number.
        mTvLogisticesDesc.setText(String.format(getString(R.string.shop_logistics_company_waybill_number), entity.getExpressName(), entity.getTrackingNumber()));
    }

    @OnClick(R2.id.tv_copy)
    public void onClick() {
        if (entity!=null){
            // The toast appears before the clip is set. Without an entity, the click does nothing.
            ToastUtils.show(R.string.shop_copy_to_clipboard);
            ClipboardManager systemService = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE));
            ClipData mClipData = ClipData.newPlainText("Label", entity.getTrackingNumber());
            systemService.setPrimaryClip(mClipData);
        }
    }

    public static void start(Context context, LogisticeUiEntity entity){
        Intent intent = new Intent(context, LogisticsActivity.class);
        if (entity!=null) intent.putExtra("constant_key_data_2", entity);
        context.startActivity(intent);
    }

    private void parseTrace(List<LogisticsGoodsEntity> tracesBean) {
        List<String> descList = new ArrayList<>();
        for (LogisticsGoodsEntity item : tracesBean){
            // Each step text is the formatted accept time, a line break, then the accept station.
            String time = DateUtils.formatDateString(item.getAcceptTime(), "yyyy年MM月dd日 HH:mm:ss");
            String desc = String.format("%s\n%s", time, item.getAcceptStation());
            descList.add(desc);
        }
        // Reversed, so the last trace in the received list becomes the first step shown.
        Collections.reverse(descList);
        showSteps(descList);
    }

    private void showSteps(List<String> titles) {
        // Styling is applied only to a non-empty list, but the texts are always set, so an empty
        // or null list still reaches setStepViewTexts.
        if (titles!=null && titles.size()>0){
            mStepView.setVisibility(View.VISIBLE);
            mStepView
                    .setTextSize(12)
                    .setLinePaddingProportion(1.5f)
                    .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(mContext, R.color.gray_99))
                    .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(mContext, R.color.gray_99))
                    .setStepViewComplectedTextColor(ContextCompat.getColor(mContext, R.color.gray_33))
                    .setStepViewUnComplectedTextColor(ContextCompat.getColor(mContext, R.color.gray_33))
                    .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(mContext, R.drawable.default_icon))
                    .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(mContext, R.drawable.default_icon))
                    .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(mContext, R.drawable.default_icon));
        }

        mStepView.setStepViewTexts(titles);
    }
}
