/*
 * Lists a shop's commodity groups and links to the edit screen. On start it fetches the groups for
 * the shop number from the intent, but only when that number is non-empty; otherwise the list
 * stays empty. The edit button passes the current list to CommodityGroupEditActivity.
 * onActivityResult then applies what comes back: a replacement list for request code 20, or a new
 * count for one row for request code 18. Callbacks defined elsewhere update the list, the adapter
 * and the selected row through the static accessors.
 */
package com.solsanix.chat.mvp.ui.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.custom.CustomToolBar;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.CommodityGroupEntity;
import com.solsanix.chat.mvp.ui.adapter.CommodityGroupManageAdapter;

import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.util2.StringUtils;
import app.shop.callback.CommodityGroupManageItemClickListener;
import app.shop.callback.GroupListLoadCallback;

import java.util.ArrayList;
import java.util.Map;

public class CommodityGroupManageActivity extends BaseActivity {
    public CommodityGroupManageAdapter adapter;
    /**
     * Passed to the shared adapter class; the edit screen passes 1.
     */
    public int adapterType = 0;
    public ArrayList<CommodityGroupEntity> groupList;

    @BindView(R.id.rv_commodity_group_content)
    public RecyclerView mRvCommodityGroupContent;

    @BindView(R.id.toolbar)
    public CustomToolBar mToolbar;

    @BindView(R.id.tv_group_enter)
    public TextView mTvEditGroupEnter;
    /**
     * The row that a request-code-18 result updates; only setPosition changes it.
     */
    public int position = 0;
    public String shopNo;

    @Override // com.nordelor.common.base.BaseActivity
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_commodity_group_manage;
    }

    @Override // com.nordelor.common.base.BaseActivity
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        this.shopNo = getIntent().getStringExtra("constant_key_data");
        this.mRvCommodityGroupContent.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty rather than null, so even before the fetch returns, the edit screen gets a
        // non-null list and does not fetch on its own.
        this.groupList = new ArrayList<>();
        this.adapter = new CommodityGroupManageAdapter(this.groupList, this.adapterType);
        this.adapter.bindToRecyclerView(this.mRvCommodityGroupContent);
        this.adapter.setOnItemClickListener(this.itemClickListener);
        if (StringUtils.isNotEmpty((Object) this.shopNo)) {
            loadGroups(this.shopNo);
        }
    }

    private void loadGroups(String shopNo) {
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        map.put("shopNo", shopNo);
        ApiClient.getInstance().request(map, "040202", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(this)).compose(bindToLifecycle()).subscribe(new GroupListLoadCallback(this).setContext(this).setClass(CommodityGroupEntity.class, true));
    }

    private void initToolbar() {
        this.mCustomToolBar.setCenterText(getString(R.string.manage_commodity_group));
        this.mTvEditGroupEnter.setText(R.string.edit_commodity_group);
    }

    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 20 && resultCode == -1) {
            if (data != null) {
                // Both the field and the adapter take the returned list, so the next edit launch
                // starts from the edited groups.
                this.groupList = data.getParcelableArrayListExtra("constant_key_data");
                this.adapter.setNewData(this.groupList);
                return;
            }
            return;
        }
        if (requestCode == 18 && resultCode == -1) {
            if (data != null) {
                // A missing extra defaults to 0. getItem yields null when position is outside the
                // adapter's data, and then nothing changes.
                int count = data.getIntExtra("constant_key_data", 0);
                CommodityGroupEntity commodityGroupEntity = this.adapter.getItem(this.position);
                if (commodityGroupEntity != null) {
                    commodityGroupEntity.setCount(count);
                    // Redraws only the updated row.
                    this.adapter.refreshNotifyItemChanged(this.position);
                    return;
                }
                return;
            }
            return;
        }
    }

    public static void start(Activity act, String shopNo) {
        Intent i = new Intent(act, (Class<?>) CommodityGroupManageActivity.class);
        i.putExtra("constant_key_data", shopNo);
        // Started with plain startActivity, so this screen returns no result to its caller.
        act.startActivity(i);
    }

    @OnClick({R.id.tv_group_enter})
    public void onViewClicked() {
        // start uses request code 20, which matches the first branch of onActivityResult.
        CommodityGroupEditActivity.start(this, this.shopNo, this.groupList);
    }

    // Accessors used by the callbacks declared outside this class.
    public static ArrayList setGroupList(CommodityGroupManageActivity activity, ArrayList groupList) {
        // Swaps only the field; the adapter keeps its data until setNewData is called.
        activity.groupList = groupList;
        return groupList;
    }

    public static Activity getHostActivity(CommodityGroupManageActivity activity) {
        return activity.mActivity;
    }

    public static String getShopNo(CommodityGroupManageActivity activity) {
        return activity.shopNo;
    }

    public static CommodityGroupManageAdapter getAdapter(CommodityGroupManageActivity activity) {
        return activity.adapter;
    }

    public static int setPosition(CommodityGroupManageActivity activity, int position) {
        activity.position = position;
        return position;
    }

    /**
     * Created during construction, so it exists before initData attaches it to the adapter.
     */
    public BaseQuickAdapter.OnItemClickListener itemClickListener = new CommodityGroupManageItemClickListener(this);
}
