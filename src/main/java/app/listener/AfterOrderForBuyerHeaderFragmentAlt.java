/*
 * Header fragment for a buyer's after-sale order, with the same flow as its sibling class. The
 * factory stores the order entity in the arguments, and initData restores it and decodes its
 * return type and refund status into ShopConstants enums. initView only inflates the header
 * layout.
 */
package app.listener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsanix.shop.R;
import com.solsanix.shop.ShopConstants;
import com.solsanix.shop.entity.AfterOrderForBuyerEntity;

import app.base.BaseFragment;

/**
 * 售后订单标题部分（买家）
 */
public class AfterOrderForBuyerHeaderFragmentAlt extends
        BaseFragment {

    public AfterOrderForBuyerEntity orderEntity;
    public ShopConstants.RefundStatus returnStatus;
    public ShopConstants.ReturnType returnType;

    /**
     * The bundle key must match the one read in initData, or initData gets no entity and the
     * fromCode calls fail on a null receiver.
     */
    public static AfterOrderForBuyerHeaderFragmentAlt newInstance(AfterOrderForBuyerEntity entity) {
        Bundle args = new Bundle();
        args.putParcelable("constant_key_data", entity);
        AfterOrderForBuyerHeaderFragmentAlt fragment = new AfterOrderForBuyerHeaderFragmentAlt();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle bundle) {
        // getArguments is only non-null when the instance came from newInstance.
        orderEntity = (AfterOrderForBuyerEntity) getArguments().getParcelable("constant_key_data");
        returnType = ShopConstants.ReturnType.fromCode(orderEntity.getReturnType());
        returnStatus = ShopConstants.RefundStatus.fromCode(orderEntity.getReturnStatus());
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is not added to container; the decoded enums are not read here.
        View rootView = inflater.inflate(R.layout.shop_fg_as_header_for_buyer, container, false);

        return rootView;
    }


}
