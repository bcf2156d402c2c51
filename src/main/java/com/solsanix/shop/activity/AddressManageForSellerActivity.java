/*
 * Manages the current shop's addresses, with every request carrying the shop id from the
 * CommonEntity singleton. The list loads through "040420" on start and after the shop address
 * editor returns RESULT_OK for request code 1. Set-default and delete send the id as "addressId"
 * together with addressType 2. When opened with a non-negative return id, a second button sends
 * the address marked default as the return address for that return through "040423". Listener
 * classes reach the private methods through the static accessors.
 */
package com.solsanix.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.adapter.AddressAdapter;
import com.solsanix.shop.entity.AddressEntity;

import app.network.ApiClient;
import app.util2.ToastUtils;
import app.util2.CommonUtils;
import app.shop.listener.AddressSetDefaultCallback;
import app.shop.listener.AddressRemoveCallback;
import app.shop.listener.AddressSaveCallback;
import app.shop.listener.AddressManageClickListener;
import app.shop.listener.SellerAddressItemClickListener;
import app.shop.listener.AddressManageCallback;

import java.util.ArrayList;
import java.util.Map;

public class AddressManageForSellerActivity extends BaseActivity {

    @BindView(R2.id.rv_content)
    public RecyclerView mRvContent;
    public AddressAdapter addressAdapter;
    public View emptyView;
    /**
     * Opens the shop address editor.
     */
    @BindView(R2.id.tv_submit)
    public TextView mTvSubmit;
    /**
     * Submits the return address; it is hidden in initData when returnId is negative.
     */
    @BindView(R2.id.tv_submit_1)
    public TextView mTvSubmit1;
    /**
     * -1 means no return to attach an address to; otherwise it is taken from the
     * "constant_key_data_2" extra.
     */
    public int returnId = -1;

    // Accessors used by the listener classes
    public static void callSetDefaultAddress(AddressManageForSellerActivity activity, int id) {
        activity.setDefaultAddress(id);
    }

    public static void callDeleteAddress(AddressManageForSellerActivity activity, int id) {
        activity.deleteAddress(id);
    }

    public static void callLoadAddressList(AddressManageForSellerActivity activity) {
        activity.loadAddressList();
    }

    public static Activity getHostActivity(AddressManageForSellerActivity activity) {
        return activity.mActivity;
    }

    public static View getEmptyView(AddressManageForSellerActivity activity) {
        return activity.createEmptyView();
    }

    /**
     * Inflates once with an AddressManageClickListener and reuses the cached view afterwards.
     */
    private View createEmptyView() {
        if (emptyView == null) {
            emptyView = CommonUtils.inflateEmptyView(mContext, mRvContent,
                    new AddressManageClickListener(this));
        }
        return emptyView;
    }

    /**
     * 退货退款，设置退货地址
     */
    private void submitReturnAddress() {
        // -1 marks that no default was found; the loop does not break, so if several entries are
        // default the last one wins, e.g. defaults with ids 10 then 30 send 30.
        int id = -1;
        for (AddressEntity entity : addressAdapter.getData()) {
            if (entity.isDefault()) {
                id = entity.getId();
            }
        }
        // With no default entry the user only sees a toast and no request is sent.
        if (id == -1) {
            ToastUtils.show(R.string.shop_select_detault_option);
        } else {
            Map<String, Object> params = ApiClient.getInstance().createRequestMap();
            params.put("shopId", CommonEntity.getInstance().getSmallShopEntity().getShopId());
            // returnId is normally non-negative here, because the button that triggers this is
            // hidden when it is negative.
            params.put("returnId", returnId);
            params.put("returnAddressId", id);
            ApiClient.getInstance().request(params, "040423", this)
                    .compose(bindToLifecycle())
                    .subscribe(new AddressSaveCallback(this));
        }

    }

    /**
     * 地址列表
     */
    private void loadAddressList() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        // The list is scoped to the current shop; the shop id is read again on every load.
        params.put("shopId", CommonEntity.getInstance().getSmallShopEntity().getShopId());
        ApiClient.getInstance().request(params, "040420", this)
                .compose(bindToLifecycle())
                .subscribe(new AddressManageCallback(this).setClass(AddressEntity.class, true));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to -1 when the launcher did not supply a return id.
        returnId = getIntent().getIntExtra("constant_key_data_2", -1);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        // The adapter always gets 0 here, unlike the buyer screen, which passes the id from its
        // intent.
        addressAdapter = new AddressAdapter(new ArrayList<>(),
                0);
        addressAdapter.bindToRecyclerView(mRvContent);
        addressAdapter.setOnItemChildClickListener(new SellerAddressItemClickListener(this));
        // Without a return id there is nothing to submit, so the submit-return-address button is
        // removed from the layout.
        if (returnId < 0) {
            mTvSubmit1.setVisibility(View.GONE);
        }
        loadAddressList();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.shop_activity_address_manage_for_seller;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1
                && resultCode == RESULT_OK) {
            loadAddressList();
        }
    }

    @OnClick({R2.id.tv_submit, R2.id.tv_submit_1})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_submit) {
            // Opens the shop editor with no existing address; onActivityResult reloads the list
            // when request code 1 comes back with RESULT_OK.
            AddressAddActivity.startAddressEditForShop(mActivity, null,
                    1, 1);

        } else if (id == R.id.tv_submit_1) {
            submitReturnAddress();
        }
    }

    /**
     * returnId travels as "constant_key_data_2", the only extra initData reads; pass -1 to hide
     * the return-address button.
     */
    public static void start(Activity from, int add, int returnId, int code) {
        Intent intent = new Intent(from, AddressManageForSellerActivity.class);
        intent.putExtra("constant_key_data", add);
        intent.putExtra("constant_key_data_2", returnId);
        from.startActivityForResult(intent, code);
    }

    /**
     * Fragment.startActivityForResult delivers the result to the fragment's onActivityResult, and
     * getContext needs the fragment to be attached.
     */
    public static void startFromFragment(Fragment from, int add, int returnId, int code) {
        Intent intent = new Intent(from.getContext(), AddressManageForSellerActivity.class);
        intent.putExtra("constant_key_data", add);
        intent.putExtra("constant_key_data_2", returnId);
        from.startActivityForResult(intent, code);
    }

    /**
     * addressType 2 goes with both set-default and delete, together with the shop id and the
     * chosen "addressId".
     */
    private void setDefaultAddress(int id) {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("addressId", id);
        params.put("shopId", CommonEntity.getInstance().getSmallShopEntity().getShopId());
        params.put("addressType", 2);
        ApiClient.getInstance().request(params, "040421", this)
                .compose(bindToLifecycle())
                .subscribe(new AddressSetDefaultCallback(this, id));
    }

    /**
     * Same parameters as setDefaultAddress, sent as request "040422" with AddressRemoveCallback
     * given the id.
     */
    private void deleteAddress(int id) {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("addressId", id);
        params.put("shopId", CommonEntity.getInstance().getSmallShopEntity().getShopId());
        params.put("addressType", 2);
        ApiClient.getInstance().request(params, "040422", this)
                .compose(bindToLifecycle())
                .subscribe(new AddressRemoveCallback(this, id));
    }
}
