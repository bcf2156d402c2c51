/*
 * Fills the after-sale header for a buyer whose refund has ended. initData reads back the order
 * entity that newInstance stored under "constant_key_data" and maps its return type and status
 * codes to enums. For a failed or cancelled refund it then writes the icon, the status label and
 * the formatted end time to the bound views. showHeader writes straight to those views, so
 * initData depends on them being bound first; any other status leaves the layout's defaults
 * untouched.
 */
package com.solsanix.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solsanix.shop.R;
import com.solsanix.shop.ShopConstants;
import com.solsanix.shop.entity.AfterOrderForBuyerEntity;

import app.base.BaseFragment;
import app.util2.DateUtils;

/**
 * Description: 售后详情状态
 * 顶部标题
 */
public class ASHeader2ForBuyerFg extends BaseFragment {


    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_desc)
    public TextView mTvDesc;

    public AfterOrderForBuyerEntity orderEntity;

    public ShopConstants.ReturnType returnType;
    public ShopConstants.RefundStatus returnStatus;


    /**
     * The entity travels as a Parcelable argument, so the fragment should be created here for
     * initData to find it.
     */
    public static ASHeader2ForBuyerFg newInstance(AfterOrderForBuyerEntity orderEntity) {
        ASHeader2ForBuyerFg fragment = new ASHeader2ForBuyerFg();
        Bundle argument = new Bundle();
        argument.putParcelable("constant_key_data", orderEntity);
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        orderEntity = getArguments().getParcelable("constant_key_data");
        returnType = ShopConstants.ReturnType.fromCode(orderEntity.getReturnType());
        returnStatus = ShopConstants.RefundStatus.fromCode(orderEntity.getReturnStatus());
        // Only the two ended states are handled; both show the same finish icon and differ only in
        // the label.
        switch (returnStatus) {
            case refundFail:
                // The end time is formatted with a pattern of year, month, day and time that uses
                // Chinese unit characters.
                showHeader(R.mipmap.myshop_order_finish_icon,
                        returnStatus.getLabel(),
                        DateUtils.formatMillisWithPattern(orderEntity.getReturnEndTime(),
                                "yyyy年MM月dd日 HH:mm:ss"));
                break;

            case cancelRefund:
                showHeader(R.mipmap.myshop_order_finish_icon,
                        returnStatus.getLabel(),
                        DateUtils.formatMillisWithPattern(orderEntity.getReturnEndTime(),
                                "yyyy年MM月dd日 HH:mm:ss"));
                break;
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_fg_as_header2_for_buyer, container, false);
    }

    private void showHeader(int iconId, String title, String desc) {
        mIvIcon.setImageResource(iconId);
        mTvTitle.setText(title);
        mTvDesc.setText(desc);
    }

}
