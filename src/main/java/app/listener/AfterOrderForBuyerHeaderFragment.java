/*
 * Fragment that holds one buyer after-sale order and inflates the buyer header layout for it.
 * newInstance puts the entity in the arguments bundle under "constant_key_data", and initData
 * reads it back under that same key. initData then turns the entity's return-type and
 * return-status codes into ShopConstants enums through fromCode. initData needs the arguments that
 * newInstance sets, so a fragment built with the bare constructor has nothing to read.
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

public class AfterOrderForBuyerHeaderFragment extends BaseFragment {


    public AfterOrderForBuyerEntity orderEntity;
    public ShopConstants.RefundStatus returnStatus;
    public ShopConstants.ReturnType returnType;

    public static AfterOrderForBuyerHeaderFragment newInstance(AfterOrderForBuyerEntity entity) {
        Bundle args = new Bundle();
        args.putParcelable("constant_key_data", entity);
        AfterOrderForBuyerHeaderFragment fragment = new AfterOrderForBuyerHeaderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle bundle) {
        orderEntity = (AfterOrderForBuyerEntity) getArguments().getParcelable("constant_key_data");
        returnType = ShopConstants.ReturnType.fromCode(orderEntity.getReturnType());
        returnStatus = ShopConstants.RefundStatus.fromCode(orderEntity.getReturnStatus());
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the view is returned without being added to container; the
        // fields filled by initData are not read here.
        View rootView = inflater.inflate(R.layout.shop_fg_as_header_for_buyer, container, false);

        return rootView;
    }



}
