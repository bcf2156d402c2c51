/*
 * Shows one shop's commodities as a paged list that refreshes from the network, either for the
 * whole shop or for one category passed in the launching intent. Tapping a row toggles its check
 * mark and records its adapter position in selectedPositions. That list drives the enabled state
 * of the delete and move buttons and the count hint, and it supplies the item numbers for the
 * delete, move and to-top requests. Each request builds a parameter map from ApiClient, adds the
 * current user's token, ties itself to the activity lifecycle and hands its result to a callback
 * object. Those callback objects reach the private methods through the static forwarders at the
 * end. EventBus commodity-action messages trigger a list refresh unless their action is 1.
 */
package com.solsanix.chat.mvp.ui.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.custom.CustomToolBar;
import com.nordelor.common.entity.CommodityActionMessage;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.enums.CommoditySortEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.CommodityDetailsEntity;
import com.solsanix.chat.entity.CommodityGroupEntity;
import com.solsanix.chat.mvp.ui.adapter.CommodityAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.dialog.ListDialogHelper;
import app.dialog.LoadingDialog;
import app.dialog.SmsCodeDialog;
import app.network.ApiClient;
import app.shop.callback.CommodityDeleteCallback;
import app.shop.callback.ShopAddMenuListener;
import app.shop.callback.ShopHomeClickListener;
import app.shop.callback.ShopManageDefaultAction;
import app.shop.callback.ShopManageDeleteCallback;
import app.shop.callback.ShopManageItemDeleteCallback;
import app.shop.callback.ShopManageLoadCallback;
import app.shop.callback.ShopManageLoadListener;
import app.shop.callback.ShopManageRefreshAction;
import app.shop.callback.ShopManageRefreshListener;
import app.shop.callback.ShopManageRemoveCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class ShopManageActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public CustomToolBar mToolbar;
    @BindView(R.id.tv_commodity_select_hint)
    public TextView mTvCommoditySelectHint;
    @BindView(R.id.tv_commodity_delete)
    public TextView mTvCommodityDelete;
    @BindView(R.id.tv_commodity_move)
    public TextView mTvCommodityMove;
    @BindView(R.id.rv_commodity_list_content)
    public RecyclerView mRvCommodityListContent;
    @BindView(R.id.srl_commodity_list_content)
    public SmartRefreshLayout mSrlCommodityListContent;
    @BindView(R.id.tv_add_commodity_enter)
    public TextView mTvAddCommodityEnter;
    @BindView(R.id.tv_group_by_manage_enter)
    public TextView mTvGroupByManageEnter;
    @BindView(R.id.v_3)
    public View mV3;

    /**
     * Null means whole-shop mode; when set, the list is limited to its categoryNo and the move and
     * category-management controls are hidden.
     */
    public CommodityGroupEntity commodityGroup;//商品分类
    public CommodityAdapter commodityAdapter;

    public List<CommodityDetailsEntity> commodityList;//商品列表
    /**
     * Sent as the page to fetch on every loadCommodityList call; starts at 1.
     */
    public int pageNo = 1;//商品页码
    public int pageSize = 10;//商品页码大小

    public String shopNo = null;
    /**
     * Holds adapter positions, not item numbers, in the order rows were checked; delete, move and
     * to-top read the items at these positions at the moment they run.
     */
    public List<Integer> selectedPositions = new ArrayList<>();

    /**
     * Written on every child click, including to-top taps, before the item is checked for null.
     */
    public int clickedPosition = 0;

    @Override
    public int initView(Bundle savedInstanceState) {

        return R.layout.activity_shop_manage;
    }

    @Override
    public void initData(Bundle bundle) {
        // Registration is what lets onEventCommodityAction receive messages posted by other
        // screens or by onActivityResult.
        registerEventBus();
        // These extra keys must match the ones written in start(); the category extra is absent
        // when start() was given no entity, so commodityGroup stays null.
        shopNo = getIntent().getStringExtra("constant_key_data");
        commodityGroup = getIntent().getParcelableExtra("constant_key_data_2");

        if (commodityGroup != null) {
            mCustomToolBar.setCenterText(commodityGroup.getCategoryName());
            mTvGroupByManageEnter.setVisibility(View.GONE);
            mV3.setVisibility(View.GONE);
            mTvCommodityMove.setVisibility(View.GONE);
        }

        // The right-hand toolbar text opens a preview through ShopHomeClickListener, which is
        // given this activity.
        mCustomToolBar.setRightText(getString(R.string.showcase_preview), new ShopHomeClickListener(this));
        commodityList = new ArrayList<CommodityDetailsEntity>();
        // The adapter shares commodityList, so the list and the adapter rows refer to the same
        // entries.
        commodityAdapter = new CommodityAdapter(commodityList, 1);
        mRvCommodityListContent.setLayoutManager(new LinearLayoutManager(this));
        commodityAdapter.bindToRecyclerView(mRvCommodityListContent);
        // The listener field is initialised when the activity object is built, so it is already
        // non-null here.
        commodityAdapter.setOnItemChildClickListener(onItemChildClickListener);

        mSrlCommodityListContent.setOnRefreshLoadMoreListener(new ShopManageRefreshListener(this));

        // autoRefresh starts the refresh animation and fires the refresh callback of the listener
        // set above, so the first load follows the same path as a pull-to-refresh.
        mSrlCommodityListContent.autoRefresh();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On a successful result for request 15, every selected entity is unchecked, the selection
        // is emptied and all rows are redrawn so no stale check marks remain.
        if (requestCode == 15 && resultCode == RESULT_OK) {// 取消商品选择
            for (Integer position : selectedPositions) {
                CommodityDetailsEntity entity = commodityAdapter.getItem(position);
                if (entity != null) {
                    entity.setCheck(false);
                }
            }
            selectedPositions.clear();
            commodityAdapter.notifyDataSetChanged();

        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            // A successful result for request 1 is turned into a broadcast; this activity's own
            // subscriber receives it and refreshes unless the message carries action 1.
            EventBus.getDefault().post(new CommodityActionMessage());
        }
    }

    /**
     * MAIN thread mode keeps the refresh layout call on the UI thread wherever the message was
     * posted from.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCommodityAction(CommodityActionMessage message) {
        if (message.getAction() == 1) {
            Timber.d("分类变化不触发刷新");
        } else {
            Timber.d("触发商品列表刷新");
            mSrlCommodityListContent.autoRefresh();

        }
    }

    @OnClick({R.id.tv_commodity_delete, R.id.tv_commodity_move, R.id.tv_add_commodity_enter, R.id.tv_group_by_manage_enter,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commodity_delete: {// 删除
                // Whole-shop mode confirms with ShopManageRefreshAction; category mode uses
                // ShopManageDefaultAction and group-specific texts.
                if (commodityGroup == null) {
                    SmsCodeDialog.showConfirmDialogWithTitle(this, new ShopManageRefreshAction(this),
                            getString(R.string.delete_shop), getString(R.string.delete_choose_shop), true);

                } else {
                    SmsCodeDialog.showConfirmDialogWithTitle(this, new ShopManageDefaultAction(this), getString(R.string.delete_shop_group),
                            getString(R.string.enter_delete_shop_for_the_group), true);
                }
                break;
            }
            case R.id.tv_commodity_move: {// 移动分组
                // Rows whose item lookup returns null are skipped, so items can be shorter than
                // selectedPositions.
                ArrayList<String> items = new ArrayList<>();
                for (Integer position : selectedPositions) {
                    CommodityDetailsEntity entity = commodityAdapter.getItem(position);
                    if (entity != null) {
                        items.add(entity.getItemNo());
                    }
                }
                // The last argument is true only when zero or one row is selected; for example,
                // three selections give false.
                CommodityGroupByActivity.start(mActivity, shopNo, null, items,selectedPositions.size()>1?false:true);
                break;
            }
            case R.id.tv_add_commodity_enter: {// 添加商品
                // With a small-shop entity present, a two-choice menu is shown and
                // ShopAddMenuListener handles the pick; otherwise the add screen opens directly
                // with request code 19.
                if (CommonEntity.getInstance().getSmallShopEntity()!=null) {
                    List<String> contentArray = new ArrayList();
                    contentArray.add("其他平台商品");
                    contentArray.add("小店商品");
                    ListDialogHelper.showListDialog(mContext , "添加",contentArray,new ShopAddMenuListener(ShopManageActivity.this));
                }else {
                    startActivityForResult(new Intent(mActivity, AddCommodityActivity.class), 19);
                }
                break;
            }
            case R.id.tv_group_by_manage_enter: {// 分类管理
                CommodityGroupManageActivity.start(mActivity, shopNo);
                break;
            }
        }
    }

    public BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The position is saved before the null check so callbacks started from this click can
            // read it.
            clickedPosition = position;
            CommodityDetailsEntity entity = commodityAdapter.getItem(position);
            if (entity == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.iv_commodity_to_top: {// 置顶
                    // Confirming goes through ShopManageItemDeleteCallback, which gets this
                    // activity rather than the item.
                    SmsCodeDialog.showConfirmDialogWithTitle(mActivity, new ShopManageItemDeleteCallback(ShopManageActivity.this),
                            "商品置顶", "确定将商品移动到顶部",true);

                    break;
                }

                case R.id.cl_commodity: {// 选择，取消选择
                    // The checkbox view is updated directly instead of notifying the adapter.
                    // getViewByPosition gives null for a row that is not bound, and that row picks
                    // up the entity's flag when it is next drawn.
                    entity.setCheck(!entity.isCheck());
                    CheckBox checkBox = (CheckBox) commodityAdapter.getViewByPosition(position, R.id.cb_commodity_check);
                    if (checkBox != null) {
                        checkBox.setChecked(entity.isCheck());
                    }
                    if (entity.isCheck()) {
                        selectedPositions.add(position);
                    } else {
                        // The Integer cast selects remove(Object), so the value is removed. With
                        // [2, 5] and position 5, remove(int) would treat 5 as an index and throw,
                        // while this removes the 5 and leaves [2].
                        selectedPositions.remove((Integer) position);
                    }

                    updateButtons();
                    break;
                }
            }
        }
    };

    /**
     * Both action buttons follow the selection count: at zero they are disabled and greyed,
     * otherwise enabled and highlighted. The hint shows the count appended to the selected text,
     * for example 3 selected gives that string followed by "3".
     */
    private void updateButtons() {
        if (selectedPositions.size() == 0) {// 全部没选
            mTvCommodityDelete.setClickable(false);
            mTvCommodityDelete.setEnabled(false);
            mTvCommodityDelete.setTextColor(ContextCompat.getColor(this, R.color.gray_66));

            mTvCommodityMove.setClickable(false);
            mTvCommodityMove.setEnabled(false);
            mTvCommodityMove.setTextColor(ContextCompat.getColor(this, R.color.gray_66));

            mTvCommoditySelectHint.setText(R.string.all_commodity);

        } else {// 选择了任意一个
            mTvCommodityDelete.setClickable(true);
            mTvCommodityDelete.setEnabled(true);
            mTvCommodityDelete.setTextColor(ContextCompat.getColor(this, R.color.gray_FCCF3B));

            mTvCommodityMove.setClickable(true);
            mTvCommodityMove.setEnabled(true);
            mTvCommodityMove.setTextColor(ContextCompat.getColor(this, R.color.gray_FCCF3B));

            mTvCommoditySelectHint.setText(getString(R.string.selected_shop) + selectedPositions.size());
        }

    }

    /**
     * Requests page pageNo of size pageSize for shopNo, adding categoryNo only in category mode.
     */
    private void loadCommodityList() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("shopNo", shopNo);
        if (commodityGroup != null) {
            params.put("categoryNo", commodityGroup.getCategoryNo());
        }
        // The sort value is always MULTIPLE; no code path here changes it.
        params.put("sort", CommoditySortEnum.MULTIPLE.getValue());
        // The response is parsed into CommodityDetailsEntity items by ShopManageLoadCallback, with
        // the flag passed as true. bindToLifecycle ties the subscription to the activity's
        // lifecycle.
        ApiClient.getInstance().request(params, "040102", CommonEntity.getInstance().getUser().getToken(), new ShopManageLoadListener(this))
                .compose(bindToLifecycle()).subscribe(new ShopManageLoadCallback(this).setContext(mActivity).setClass(CommodityDetailsEntity.class, true));

    }

    /**
     * Builds the item-number list from the current selection, skipping positions whose item lookup
     * returns null, then sends it with shopNo.
     */
    private void deleteCommodities() {
        List<String> itemNoList = new ArrayList<>();
        for (int i = 0; i < selectedPositions.size(); i++) {
            CommodityDetailsEntity entity = commodityAdapter.getItem(selectedPositions.get(i));
            if (entity != null) {
                itemNoList.add(entity.getItemNo());
            }
        }

        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("shopNo", shopNo);
        params.put("itemNoList", itemNoList);

        ApiClient.getInstance().request(params, "040105", CommonEntity.getInstance().getUser().getToken(), this)
                .compose(bindToLifecycle()).subscribe(new CommodityDeleteCallback(this).setContext(this));
    }

    /**
     * Sends the item numbers of every selected row together with the current category's number. It
     * dereferences commodityGroup, so it needs category mode.
     */
    private void topCommodities() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        List<String> itemNoList = new ArrayList<>();       //商品编号
        for (Integer position : selectedPositions) {
            CommodityDetailsEntity entity = commodityAdapter.getItem(position);
            if (entity != null) {
                itemNoList.add(entity.getItemNo());
            }
        }
        params.put("itemNos", itemNoList);
        params.put("categoryNo", commodityGroup.getCategoryNo());
        ApiClient.getInstance().request(params, "040208", CommonEntity.getInstance().getUser().getToken(), this)
                .compose(bindToLifecycle()).subscribe(new ShopManageDeleteCallback(this).setContext(mActivity));
    }

    /**
     * The result comes back to the caller under request code 18. The category extra is written
     * only when non-null, which is what makes initData pick whole-shop mode.
     */
    public static void start(Activity context, String shopNo, CommodityGroupEntity entity) {
        Intent intent = new Intent(context, ShopManageActivity.class);
        intent.putExtra("constant_key_data", shopNo);

        if (entity != null) {
            intent.putExtra("constant_key_data_2", entity);
        }

        context.startActivityForResult(intent, 18);
    }

    /**
     * Removes a single item by its number rather than by the selection, and passes a LoadingDialog
     * as the request's fourth argument.
     */
    private void removeCommodity(String itemNo) {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("itemNo", itemNo);
        params.put("shopNo", shopNo);
        ApiClient.getInstance().request(params, "040106", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(this))
                .compose(bindToLifecycle()).subscribe(new ShopManageRemoveCallback(this));
    }

    // Accessors for the listener classes
    public static Activity getHostActivity(ShopManageActivity activity) {
        return activity.mActivity;
    }

    /**
     * Each static method forwards to the matching private instance method of the given activity,
     * so code outside this class can trigger it.
     */
    public static void loadCommodityList(ShopManageActivity activity) {
        activity.loadCommodityList();
    }

    public static void updateButtons(ShopManageActivity activity) {
        activity.updateButtons();
    }

    public static void deleteCommodities(ShopManageActivity activity) {
        activity.deleteCommodities();
    }

    public static void topCommodities(ShopManageActivity activity) {
        activity.topCommodities();
    }

    public static void removeCommodityFor(ShopManageActivity activity, String itemNo) {
        activity.removeCommodity(itemNo);
    }
}
