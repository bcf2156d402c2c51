/*
 * Sets up a pull-to-refresh list for the buyer's complaint orders. initLazyData reads an optional
 * string argument, attaches the paging listener and gives the RecyclerView a vertical linear
 * layout. Listener classes reach the private requestData through the static `refreshData`.
 */
package com.solsanix.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.base.BaseFragment;
import app.listener.ComplaintListPagingListener;

/**
 * 投诉单列表
 */
public class ComplaintListForBuyerFragment extends BaseFragment {
    @BindView(R2.id.rv_content)
    public RecyclerView mRvContent;
    @BindView(R2.id.srl_content)
    public SmartRefreshLayout mSrlContent;
    /**
     * Starts at 1; nothing in this class changes it.
     */
    public int pageNo = 1;
    public String data = null;

    /**
     * 数据加载入口
     */
    private void requestData() {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_common_srl_rv_layout, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        // Null when newInstance got null, because the key is then never stored.
        data = getArguments().getString("constant_key_data");
        mSrlContent.setOnRefreshLoadMoreListener(new ComplaintListPagingListener(this));
        mRvContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    public static ComplaintListForBuyerFragment newInstance(String data) {
        Bundle b = new Bundle();
        // A null argument is skipped, so the key is absent rather than mapped to null.
        if (data != null) {
            b.putString("constant_key_data", data);
        }
        ComplaintListForBuyerFragment target = new ComplaintListForBuyerFragment();
        target.setArguments(b);
        return target;
    }

    /**
     * Static bridge for the paging listener to call the private requestData.
     */
    public static void refreshData(ComplaintListForBuyerFragment fragment) {
        fragment.requestData();
    }
}
