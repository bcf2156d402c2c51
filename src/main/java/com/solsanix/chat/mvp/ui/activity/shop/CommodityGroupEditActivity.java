/*
 * Screen for editing a shop's commodity groups: adding, renaming, deleting and moving a group,
 * each by a server request. The list comes from the launching intent, or from a fetch keyed by the
 * shop number when the intent has none, and is shown through CommodityGroupManageAdapter. Callback
 * classes defined elsewhere drive the dialogs and apply the server replies, and they reach this
 * class's private state through the static accessors at the end. Once a callback marks
 * groupChanged, pressing back hands the edited list to the caller.
 */
package com.solsanix.chat.mvp.ui.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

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
import app.dialog.SmsCodeDialog;
import app.view.LoadingView;
import app.network.ApiClient;
import app.shop.callback.CommodityGroupEditBackListener;
import app.shop.callback.CommodityGroupEditLoadCallback;
import app.shop.callback.CommodityGroupEditNameCallback;
import app.shop.callback.CommodityGroupItemClickListener2;
import app.shop.callback.GroupAddSuccessCallback;
import app.shop.callback.GroupDeleteConfirmCallback;
import app.shop.callback.GroupDeleteSuccessCallback;
import app.shop.callback.GroupMoveSuccessCallback;
import app.shop.callback.GroupRenameCallback;
import app.shop.callback.GroupRenameSuccessCallback;

import java.util.ArrayList;
import java.util.Map;

public class CommodityGroupEditActivity extends BaseActivity implements LoadingView {
    public CommodityGroupManageAdapter adapter;
    /**
     * Passed unchanged to the adapter; the manage screen passes 0 to the same adapter class.
     */
    public int adapterType = 1;
    public ArrayList<CommodityGroupEntity> groupList;
    /**
     * Changed only through setGroupChanged; onBackPressed reads it to decide whether to return the
     * list.
     */
    public boolean groupChanged = false;
    public LoadingDialog mLoadingDialog;

    @BindView(R.id.rv_commodity_group_content)
    public RecyclerView mRvCommodityGroupContent;

    @BindView(R.id.toolbar)
    public CustomToolBar mToolbar;

    @BindView(R.id.tv_group_enter)
    public TextView mTvGroupEnter;
    /**
     * Row index that callbacks store through setPosition; it starts at 0.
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
        this.mCustomToolBar.getIvLeft().setOnClickListener(new CommodityGroupEditBackListener(this));
        this.shopNo = getIntent().getStringExtra("constant_key_data");
        this.mRvCommodityGroupContent.setLayoutManager(new LinearLayoutManager(this));
        // When the caller supplied a list, it is shown at once and no fetch is made; otherwise an
        // empty list is shown and loadGroups fills it.
        this.groupList = getIntent().getParcelableArrayListExtra("constant_key_data_2");
        if (this.groupList == null) {
            this.groupList = new ArrayList<>();
        }
        this.adapter = new CommodityGroupManageAdapter(this.groupList, this.adapterType);
        this.adapter.bindToRecyclerView(this.mRvCommodityGroupContent);
        this.adapter.setOnItemClickListener(this.itemClickListener);
        // The extra is read again only to test whether it was supplied, because groupList has
        // already been swapped for an empty list when it was missing.
        ArrayList<CommodityGroupEntity> commodityGroupEntityParcelableArray = getIntent().getParcelableArrayListExtra("constant_key_data_2");
        if (commodityGroupEntityParcelableArray == null) {
            loadGroups(this.shopNo);
        }
    }

    private void initToolbar() {
        this.mCustomToolBar.setCenterText(getString(R.string.edit_commodity_group));
        this.mTvGroupEnter.setText(R.string.add_commodity_group);
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // With no change, no result is set, so the caller gets Activity.RESULT_CANCELED and keeps
        // its own list; -1 is RESULT_OK.
        if (this.groupChanged) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("constant_key_data", this.groupList);
            setResult(-1, intent);
        }
        super.onBackPressed();
    }

    @OnClick({R.id.tv_group_enter})
    public void onViewClicked() {
        // Opens the name dialog for a new group with no preset text; the 10 here and in
        // showEditDialog is passed to the dialog as given.
        SmsCodeDialog.showCommodityGroupEditDialog(this, getString(R.string.add_group), null, 10, null, new CommodityGroupEditNameCallback(this));
    }

    @Override
    public void startLoad() {
        // The dialog is created on first use and then reused, so repeated startLoad calls show the
        // same instance.
        if (this.mLoadingDialog == null) {
            this.mLoadingDialog = new LoadingDialog(this);
        }
        this.mLoadingDialog.startLoad();
    }

    @Override
    public void closeLoad() {
        this.mLoadingDialog.closeLoad();
    }

    private void loadGroups(String shopNo) {
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        map.put("shopNo", shopNo);
        // Unlike the edit requests, this one passes a fresh LoadingDialog rather than the
        // activity, so the startLoad and closeLoad above are not involved; bindToLifecycle ties
        // the subscription to this activity.
        ApiClient.getInstance().request(map, "040202", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(this)).compose(bindToLifecycle()).subscribe(new CommodityGroupEditLoadCallback(this).setContext(this).setClass(CommodityGroupEntity.class, true));
    }

    private void showEditDialog(CommodityGroupEntity entity) {
        // The dialog opens with the entity's current name, and the entity is carried by
        // GroupRenameCallback for when a name is submitted.
        SmsCodeDialog.showCommodityGroupEditDialog(this.mActivity, getString(R.string.edit_commodity_group), entity.getCategoryName(), 10, null, new GroupRenameCallback(this, entity));
    }

    private void renameGroup(String categoryNo, String categoryName) {
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        map.put("categoryNo", categoryNo);
        map.put("categoryName", categoryName);
        ApiClient.getInstance().request(map, "040206", CommonEntity.getInstance().getUser().getToken(), this).compose(bindToLifecycle()).subscribe(new GroupRenameSuccessCallback(this, categoryName).setContext(this));
    }

    private void confirmDelete(String categoryNo) {
        // The category number is carried by the confirm callback; the delete request itself goes
        // out through requestDeleteGroup.
        SmsCodeDialog.showConfirmDialogWithTitle(this.mActivity, new GroupDeleteConfirmCallback(this, categoryNo), getString(R.string.delete_group), getString(R.string.the_group_shop_no_delete), true);
    }

    private void deleteGroup(String categoryNo) {
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        map.put("categoryNo", categoryNo);
        ApiClient.getInstance().request(map, "040205", CommonEntity.getInstance().getUser().getToken(), this).compose(bindToLifecycle()).subscribe(new GroupDeleteSuccessCallback(this).setContext(this));
    }

    private void setGroupType(String categoryNo, boolean first) {
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        map.put("categoryNo", categoryNo);
        // type is 1 when first is true and 2 otherwise, so first=false sends type 2; shopNo is
        // read from the field, which initData sets.
        map.put("type", Integer.valueOf(first ? 1 : 2));
        map.put("shopNo", this.shopNo);
        ApiClient.getInstance().request(map, "040203", CommonEntity.getInstance().getUser().getToken(), this).compose(bindToLifecycle()).subscribe(new GroupMoveSuccessCallback(this, first).setContext(this));
    }

    private void addGroup(String shopNo, String categoryName) {
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        map.put("shopNo", shopNo);
        map.put("categoryName", categoryName);
        ApiClient.getInstance().request(map, "040204", CommonEntity.getInstance().getUser().getToken(), this).compose(bindToLifecycle()).subscribe(new GroupAddSuccessCallback(this).setContext(this).setClass(CommodityGroupEntity.class, false));
    }

    /**
     * Starts the screen for a result with request code 20, the code that
     * CommodityGroupManageActivity.onActivityResult checks. A null groupList leaves the second
     * extra unset, and then initData fetches the groups itself.
     */
    public static void start(Activity act, String shopNo, ArrayList<CommodityGroupEntity> groupList) {
        Intent i = new Intent(act, (Class<?>) CommodityGroupEditActivity.class);
        i.putExtra("constant_key_data", shopNo);
        if (groupList != null) {
            i.putParcelableArrayListExtra("constant_key_data_2", groupList);
        }
        act.startActivityForResult(i, 20);
    }

    // Accessors used by the callbacks declared outside this class.
    public static ArrayList setGroupList(CommodityGroupEditActivity activity, ArrayList groupList) {
        // Swaps only the field; the adapter keeps the list it was built with until it is given new
        // data.
        activity.groupList = groupList;
        return groupList;
    }

    public static String getShopNo(CommodityGroupEditActivity activity) {
        return activity.shopNo;
    }

    public static int getPosition(CommodityGroupEditActivity activity) {
        return activity.position;
    }

    public static Activity getHostActivity(CommodityGroupEditActivity activity) {
        // getHostActivity, getOwnerActivity, getCurrentActivity, getContextActivity and
        // getAttachedActivity all return the same mActivity field.
        return activity.mActivity;
    }

    public static Activity getOwnerActivity(CommodityGroupEditActivity activity) {
        return activity.mActivity;
    }

    public static Activity getCurrentActivity(CommodityGroupEditActivity activity) {
        return activity.mActivity;
    }

    public static Activity getContextActivity(CommodityGroupEditActivity activity) {
        return activity.mActivity;
    }

    public static Activity getAttachedActivity(CommodityGroupEditActivity activity) {
        return activity.mActivity;
    }

    public static CommodityGroupManageAdapter getAdapter(CommodityGroupEditActivity activity) {
        return activity.adapter;
    }

    public static void requestAddGroup(CommodityGroupEditActivity activity, String shopNo, String categoryName) {
        // Forwarders like this one let callbacks call the private request methods; each request
        // stays bound to this activity's lifecycle.
        activity.addGroup(shopNo, categoryName);
    }

    public static void openEditDialog(CommodityGroupEditActivity activity, CommodityGroupEntity entity) {
        activity.showEditDialog(entity);
    }

    public static void openDeleteConfirm(CommodityGroupEditActivity activity, String categoryNo) {
        activity.confirmDelete(categoryNo);
    }

    public static boolean setGroupChanged(CommodityGroupEditActivity activity, boolean groupChanged) {
        // Nothing in this class sets it back to false, so a single true makes back return the
        // list.
        activity.groupChanged = groupChanged;
        return groupChanged;
    }

    public static void requestRenameGroup(CommodityGroupEditActivity activity, String categoryNo, String categoryName) {
        activity.renameGroup(categoryNo, categoryName);
    }

    public static void requestDeleteGroup(CommodityGroupEditActivity activity, String categoryNo) {
        activity.deleteGroup(categoryNo);
    }

    public static int setPosition(CommodityGroupEditActivity activity, int position) {
        activity.position = position;
        return position;
    }

    public static void requestGroupType(CommodityGroupEditActivity activity, String categoryNo, boolean first) {
        activity.setGroupType(categoryNo, first);
    }

    /**
     * Field initializers run during construction, before initData, so this listener already exists
     * when the adapter gets it, even though it is declared last.
     */
    public BaseQuickAdapter.OnItemClickListener itemClickListener = new CommodityGroupItemClickListener2(this);
}
