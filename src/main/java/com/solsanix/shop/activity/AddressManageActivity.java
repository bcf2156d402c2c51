/*
 * Shows the user's address list in a RecyclerView, filling it from request "040330" when the
 * screen opens and again whenever the address editor returns RESULT_OK for request code 1.
 * Listener classes call the private set-default, delete, reload and empty-view methods through the
 * static accessors. Set-default and delete both send the address id as "addrId" and hand the same
 * id to their result handlers. Every request is composed with bindToLifecycle(), so its
 * subscription ends with the activity's lifecycle.
 */
package com.solsanix.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelor.common.base.BaseActivity;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.adapter.AddressAdapter;
import com.solsanix.shop.entity.AddressEntity;

import app.network.ApiClient;
import app.util2.CommonUtils;
import app.shop.listener.AddressDeleteSuccessHandler;
import app.shop.listener.AddressListLoadHandler;
import app.shop.listener.AddressManageAddClickListener;
import app.shop.listener.AddressManageItemClickListener;
import app.shop.listener.AddressSetDefaultHandler;

import java.util.ArrayList;
import java.util.Map;

public class AddressManageActivity extends BaseActivity {

    /**
     * Assigned by AddressManageActivity_ViewBinding and set to null again in its unbind.
     */
    @BindView(R2.id.rv_content)
    public RecyclerView mRvContent;
    public AddressAdapter addressAdapter;
    /**
     * Read from the "constant_key_data" extra in initData, 0 when the extra is absent; it is
     * passed to the adapter and exposed to listeners through getDataId.
     */
    public int dataId = 0;
    /**
     * Built lazily by createEmptyView and kept, so repeated requests for the empty view reuse one
     * inflated view.
     */
    public View emptyView;

    // Accessors used by the listener classes
    public static void callSetDefaultAddress(AddressManageActivity activity, int id) {
        activity.setDefaultAddress(id);
    }

    public static void callDeleteAddress(AddressManageActivity activity, int id) {
        activity.deleteAddress(id);
    }

    public static View getEmptyView(AddressManageActivity activity) {
        return activity.createEmptyView();
    }

    public static void callLoadAddressList(AddressManageActivity activity) {
        activity.loadAddressList();
    }

    public static Activity getHostActivity(AddressManageActivity activity) {
        // Returns mActivity inherited from BaseActivity, not this instance cast to Activity.
        return activity.mActivity;
    }

    public static int getDataId(AddressManageActivity activity) {
        return activity.dataId;
    }

    /**
     * Only the first call inflates the view and attaches an AddressManageAddClickListener; later
     * calls return the cached view.
     */
    private View createEmptyView() {
        if (emptyView == null) {
            emptyView = CommonUtils.inflateEmptyView(mContext, mRvContent,
                    new AddressManageAddClickListener(this));
        }
        return emptyView;
    }

    /**
     * 地址列表
     */
    private void loadAddressList() {
        // The request map comes straight from createRequestMap with no extra parameters; the
        // parsed result goes to AddressListLoadHandler.
        ApiClient.getInstance().request(ApiClient.getInstance().createRequestMap(), "040330", this)
                .compose(bindToLifecycle())
                .subscribe(new AddressListLoadHandler(this).setClass(AddressEntity.class, true));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        dataId = getIntent().getIntExtra("constant_key_data", 0);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list and receives dataId, so which entries it renders
        // can depend on the id the caller passed in.
        addressAdapter = new AddressAdapter(new ArrayList<>(),
                dataId);
        addressAdapter.bindToRecyclerView(mRvContent);
        addressAdapter.setOnItemChildClickListener(new AddressManageItemClickListener(this));
        // The first load is issued only after the adapter is bound and its child-click listener is
        // set.
        loadAddressList();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.shop_activity_address_manage;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the code onClick passes to the address editor; cancelled or other
        // results leave the list as it is.
        if (requestCode == 1
                && resultCode == RESULT_OK) {
            loadAddressList();
        }
    }

    @OnClick(R2.id.tv_submit)
    public void onClick() {
        // Opens the editor with null in place of an address and request code 1, which
        // onActivityResult waits for before reloading.
        AddressAddActivity.startAddressEdit(mActivity, null,
                1);
    }

    /**
     * The caller gets this screen's result under its own code, and dataId travels as
     * "constant_key_data" for initData to read.
     */
    public static void start(Activity from, int dataId, int code) {
        Intent intent = new Intent(from, AddressManageActivity.class);
        intent.putExtra("constant_key_data", dataId);
        from.startActivityForResult(intent, code);
    }

    /**
     * Sends the chosen id as "addrId" with request "040331"; AddressSetDefaultHandler receives the
     * same id.
     */
    private void setDefaultAddress(int id) {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("addrId", id);
        ApiClient.getInstance().request(params, "040331", this)
                .compose(bindToLifecycle())
                .subscribe(new AddressSetDefaultHandler(this, id));
    }

    /**
     * Same parameter layout as setDefaultAddress but with request "040332";
     * AddressDeleteSuccessHandler receives the id.
     */
    private void deleteAddress(int id) {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("addrId", id);
        ApiClient.getInstance().request(params, "040332", this)
                .compose(bindToLifecycle())
                .subscribe(new AddressDeleteSuccessHandler(this, id));
    }
}
