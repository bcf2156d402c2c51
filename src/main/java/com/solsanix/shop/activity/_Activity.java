/*
 * Shows a paged list: a SmartRefreshLayout around a RecyclerView with a vertical linear layout.
 * Refresh and load-more events go to ActivityRefreshListener. requestCartData sends pageIndex as
 * pageNo with the request code "040320", shows loading through ActivityLoadingListener and passes
 * the result to ListDataCallback. The listener classes reach the private methods through static
 * bridges, and the empty view is inflated lazily, once.
 */
package com.solsanix.shop.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.base.BaseActivity;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.network.ApiClient;
import app.util2.CommonUtils;
import app.shop.listener.ActivityRefreshListener;
import app.shop.listener.ListDataCallback;
import app.shop.listener.ActivityLoadingListener;
import app.shop.listener.ActivityClickListener;

import java.util.Map;

public class _Activity extends BaseActivity {

    @BindView(R2.id.rv_content)
    public RecyclerView mRvContent;
    @BindView(R2.id.srl_content)
    public SmartRefreshLayout mSrlContent;

    public BaseQuickAdapter adapter;
    /**
     * Starts at 1 and is read on every request. Nothing in this class changes it, so the next page
     * must be set before requestCartData is called.
     */
    public int pageIndex = 1;

    public View emptyView = null;

    // Accessors for the listener classes
    public static void callRequestCartData(_Activity activity) {
        activity.requestCartData();
    }

    public static View callCreateEmptyView(_Activity activity) {
        return activity.createEmptyView();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.shop_activity_shop_cart;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mSrlContent.setOnRefreshLoadMoreListener(new ActivityRefreshListener(this));
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Inflated on first use and then cached, so every later call returns the same view. Its clicks
     * go to ActivityClickListener.
     */
    private View createEmptyView() {
        if (emptyView == null) {
            emptyView = CommonUtils.inflateEmptyView(mContext, mRvContent, new ActivityClickListener(this));
        }
        return emptyView;
    }


    @OnClick(R2.id.tv_submit)
    public void onClick() {
    }

    private void requestCartData() {
        // Starts from ApiClient's base request map and adds only the page number.
        Map<String, Object> data = ApiClient.getInstance().createRequestMap();
        data.put("pageNo", pageIndex);
        ApiClient.getInstance()
                .request(data, "040320", new ActivityLoadingListener(this))
                .compose(bindToLifecycle())
                .subscribe(new ListDataCallback(this));
    }

}
