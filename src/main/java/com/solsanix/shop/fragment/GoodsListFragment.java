/*
 * Lists a shop's goods for one status code taken from the arguments, with pull-to-refresh, an
 * empty view and an edit mode. In edit mode, checked items are sent to the server to change their
 * shelf state. Setup is lazy: initLazyData registers for events, reads the status, wires the
 * adapter and refresh layout, then calls autoRefresh. Listener classes in app.listener receive
 * this fragment and reach private members through the static accessors at the bottom.
 * GoodsActionEntity events refresh this list when an action under another status affects it.
 */
package com.solsanix.shop.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelor.common.entity.CommonEntity;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.activity.GoodsAddActivity;
import com.solsanix.shop.adapter.GoodsAdapter;
import com.solsanix.shop.entity.GoodsActionEntity;
import com.solsanix.shop.entity.GoodsActionEnum;
import com.solsanix.shop.entity.GoodsEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.base.BaseFragment;
import app.network.ApiClient;
import app.util2.ToastUtils;
import app.util2.ClickThrottle;
import app.util2.CommonUtils;
import app.listener.GoodsListRefreshClickListener;
import app.listener.GoodsListItemClickListener;
import app.listener.GoodsListRefreshListener;
import app.listener.GoodsListLoadCallback;
import app.listener.GoodsListDataCallback;
import app.listener.GoodsListActionCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 店铺模块/商品列表界面
 */
public class GoodsListFragment extends BaseFragment {

    @BindView(R2.id.rv_content)
    public RecyclerView mRvContent;
    @BindView(R2.id.srl_content)
    public SmartRefreshLayout mSrlContent;
    @BindView(R2.id.tv_submit)
    public TextView mTvSubmit;

    /**
     * Chooses both the request filter and the edit-mode action: 1 takes goods off the shelf, 2
     * selects delete, and any other value puts goods on the shelf.
     */
    public int status;
    /**
     * Sent with every loadGoods request. No method shown here changes it.
     */
    public int pageNo = 1;
    public GoodsAdapter adapter;
    public boolean editMode = false;

    /**
     * Only stored by setCallback; nothing in this class calls it.
     */
    public IntCallback callback;

    public static GoodsListFragment newInstance(int status) {
        Bundle args = new Bundle();
        GoodsListFragment fragment = new GoodsListFragment();
        args.putInt("constant_key_data", status);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Delivered on the main thread, so autoRefresh touches views safely. Events whose status
     * equals this list's own are ignored. Otherwise a status-1 list refreshes on put or add, a
     * status-3 list refreshes on pull, and a status-2 list never refreshes. Example: an event with
     * status 3 and action put refreshes a status-1 list. Events posted before initLazyData
     * registers are not received.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGoodsAction(GoodsActionEntity entity) {
        if (entity.getStatus() != status){
            switch (status){
                case 1:
                    if (entity.getGoodsActionEnum() == GoodsActionEnum.put || entity.getGoodsActionEnum() == GoodsActionEnum.add){
                        mSrlContent.autoRefresh();
                    }
                    break;
                case 2:
                    break;
                case 3:
                    if (entity.getGoodsActionEnum() == GoodsActionEnum.pull){
                        mSrlContent.autoRefresh();
                    }
                    break;
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {}

    /**
     * The getInt default of 1 applies when the key is missing. If there are no arguments at all,
     * status stays 0, which falls into the default branches, such as the on-shelf label.
     */
    @Override
    public void initLazyData() {
        super.initLazyData();
        registerEventBus();
        if (getArguments() != null) {
            status = getArguments().getInt("constant_key_data", 1);
        }
        mRvContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new GoodsAdapter(new ArrayList<>());
        // The empty view's click listener receives this fragment.
        adapter.setEmptyView(CommonUtils.inflateEmptyView(mContext, mRvContent,new GoodsListRefreshClickListener(this)));
        adapter.bindToRecyclerView(mRvContent);
        adapter.setOnItemClickListener(new GoodsListItemClickListener(this));

        mSrlContent.setOnRefreshLoadMoreListener(new GoodsListRefreshListener(this));
        // The refresh listener is set on the line above first, so this first automatic refresh
        // already has a handler to start loading.
        mSrlContent.autoRefresh();
    }

    /**
     * Builds the request from pageNo, status and shop id, and sends action code "040410".
     * bindToLifecycle ties the subscription to this fragment's lifecycle, and the response is
     * handled as GoodsEntity data.
     */
    private void loadGoods() {
        Map<String, Object> body = ApiClient.getInstance().createRequestMap();
        body.put("pageNo", pageNo);
        body.put("status", status);
        // Requires CommonEntity to hold a small-shop entity; a null entity throws here.
        body.put("shopId", CommonEntity.getInstance().getSmallShopEntity().getShopId());
        ApiClient.getInstance().request(body, "040410", new GoodsListLoadCallback(this))
                .compose(bindToLifecycle())
                .subscribe(new GoodsListDataCallback(this).setClass(GoodsEntity.class, true));
    }

    /**
     * Sends the checked goods ids with the shop id. put true uses action "040417" and false uses
     * "040418"; for example, ids [5, 9] with put false go out under "040418".
     */
    private void changeGoodsStatus(List<Integer> ids, boolean put) {
        Map<String, Object> body = ApiClient.getInstance().createRequestMap();
        body.put("shopId", CommonEntity.getInstance().getSmallShopEntity().getShopId());
        body.put("goodsIdList", ids);
        ApiClient.getInstance().request(body, put ? "040417" : "040418", this)
                .compose(bindToLifecycle())
                .subscribe(new GoodsListActionCallback(this,put));
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_fragment_goods_list, container, false);
    }

    /**
     * In edit mode the label depends on status and the text is red. Outside edit mode the button
     * shows add-goods in gray.
     */
    private void updateSubmitButton() {
        if (editMode) {
            switch (status) {
                case 1:
                    mTvSubmit.setText(R.string.shop_off_shelf);
                    break;
                case 2:
                    mTvSubmit.setText(R.string.shop_delete);
                    break;
                default:
                    mTvSubmit.setText(R.string.shop_on_shelf);
                    break;
            }
            mTvSubmit.setTextColor(mContext.getResources().getColor(R.color.color_ff0000));
        } else {
            mTvSubmit.setText(R.string.shop_add_goods);
            mTvSubmit.setTextColor(mContext.getResources().getColor(R.color.gray_33));
        }
    }

    /**
     * Clears every item's check flag both on entering and on leaving, so each edit session starts
     * with nothing selected. notifyDataSetChanged redraws all rows to show or hide their
     * checkboxes.
     */
    private void applyEditModeToAdapter(boolean enterEdit) {
        adapter.setShowCheckBox(enterEdit);
        for (GoodsEntity entity : adapter.getData()){
            entity.setCheck(false);
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R2.id.tv_submit)
    public void onClick() {
        // Taps rejected by the throttle are dropped before any state is read.
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        if (editMode) {
            List<Integer> ids = new ArrayList<>();
            for (GoodsEntity entity : adapter.getData()){
                if (entity.isCheck()){
                    ids.add(entity.getId());
                }
            }
            // With nothing checked, a toast is shown and no request is sent.
            if (ids.size() == 0){
                ToastUtils.show(R.string.shop_please_select_more);
                return;
            }
            switch (status) {
                case 1:
                    // 下架
                    changeGoodsStatus(ids, false);
                    break;
                case 2:
                    // 删除
                    break;
                default:
                    // 上架
                    changeGoodsStatus(ids, true);
                    break;
            }
        } else {
            startAddGoodsActivity();
        }
    }

    private void startAddGoodsActivity() {
        Intent intent = new Intent(mContext, GoodsAddActivity.class);
        startActivity(intent);
    }

    public GoodsListFragment setCallback(IntCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Touches mTvSubmit and adapter, so it must not be called before initLazyData has created the
     * adapter, or it throws.
     */
    public void setEditMode(boolean isEditMode) {
        this.editMode = isEditMode;
        updateSubmitButton();
        applyEditModeToAdapter(editMode);
    }


    /**
     * Carries a single int to whoever calls setCallback.
     */
    public interface IntCallback {
        void onCallback(int type);
    }

    // Accessors for the listener classes
    public static Context getHostContextOf(GoodsListFragment fragment) {
        return fragment.mContext;
    }

    public static void loadGoodsOf(GoodsListFragment fragment) {
        fragment.loadGoods();
    }

    public static void updateSubmitButtonOf(GoodsListFragment fragment) {
        fragment.updateSubmitButton();
    }
}
