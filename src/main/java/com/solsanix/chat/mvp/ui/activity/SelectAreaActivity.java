/*
 * Shows a list of country area codes fetched from the server and returns the one the user taps to
 * the calling activity. initData builds an empty list, an adapter over it and the RecyclerView
 * layout, then starts the request. The response goes to SelectAreaSuccessCallback, which holds
 * this activity. A tap puts the chosen AreaEntity into a result intent and finishes the activity.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.base.BaseActivity;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.AreaEntity;
import com.solsanix.chat.mvp.ui.adapter.AreaAdapter;

import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.ui.callback.SelectAreaSuccessCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 国家区号列表
 */
public class SelectAreaActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_content)
    public RecyclerView mRvContent;
    public AreaAdapter adapter;
    /**
     * Passed to setResult as the result code, so callers match on 1001 there and read the entity
     * under keyData.
     */
    public static final int requestCode = 1001;
    public static final String keyData = "key_data";
    public List<AreaEntity> areas;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_profit_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        areas = new ArrayList<>();
        adapter = new AreaAdapter(areas);
        adapter.setOnItemClickListener(this);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(mRvContent);
        loadAreas();
    }

    /**
     * 查询所有国家信息
     */
    private void loadAreas() {
        // The request runs with a LoadingDialog on this activity, and its result is handled by
        // SelectAreaSuccessCallback.
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        ApiClient.getInstance()
                .request(params, "010014", "E574154987653B6FF7013EC743A8E029D5E3D941C56D49FA0338", new LoadingDialog(this))
                .subscribe(new SelectAreaSuccessCallback(this)
                        .setContext(this).setClass(AreaEntity.class, true));
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the field rather than the parameter. Both refer to the same adapter, because
        // initData registers this listener on that adapter alone.
        AreaEntity areaEntity = this.adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra(keyData, areaEntity);
        setResult(requestCode, intent);
        finish();
    }

}
