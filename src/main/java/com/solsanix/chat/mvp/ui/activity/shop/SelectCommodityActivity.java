/*
 * Lists the current user's shop commodities page by page and lets the user add more. initData must
 * run first: it wires the search box, adapter and refresh layout, reads shopNo from the shop
 * status held in CommonEntity, and then starts a refresh. Each fetch goes through
 * loadCommodityList, which builds a request from the paging fields, shopNo, a fixed sort and
 * optional search text, and hands the reply to SelectCommodityLoadCallback. A refresh starts again
 * after an IME search, after request code 1 returns RESULT_OK, or after a commodity action event
 * other than action 1. Static accessors at the end give other classes the private load method and
 * mActivity.
 */
package com.solsanix.chat.mvp.ui.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommodityActionMessage;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.enums.CommoditySortEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.CommodityDetailsEntity;
import com.solsanix.chat.mvp.ui.adapter.CommodityAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.keyboard.KeyboardUtils;
import app.dialog.ListDialogHelper;
import app.network.ApiClient;
import app.view.LoadingView;
import app.shop.callback.SelectCommodityItemClickListener;
import app.shop.callback.SelectCommodityLoadCallback;
import app.shop.callback.SelectCommodityMenuListener;
import app.shop.callback.SelectCommodityRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 通过视频带商品界面
 */
public class SelectCommodityActivity extends BaseActivity implements LoadingView {
    /**
     * The four bound fields are filled by ButterKnife.bind in onCreate, through
     * SelectCommodityActivity_ViewBinding, so they are null before that call and after unbind.
     */
    @BindView(R.id.et_search)
    public EditText mEtSearch;
    @BindView(R.id.rv_commodity_list_content)
    public RecyclerView mRvCommodityListContent;
    @BindView(R.id.srl_commodity_list_content)
    public SmartRefreshLayout mSrlCommodityListContent;
    @BindView(R.id.tv_add_commodity)
    public TextView mTvAddCommodity;

    /**
     * This class only reads pageNo and pageSize when it builds a request. Both are public, so
     * other classes can change them between loads.
     */
    public int pageNo = 1;
    public int pageSize = 10;
    /**
     * Created in initData just before the adapter and passed to it as its data.
     */
    public List<CommodityDetailsEntity> commodityList;
    public CommodityAdapter commodityAdapter;
    /**
     * Stays null until initData sets it. loadCommodityList puts it in the request even when it is
     * null.
     */
    public String shopNo = null;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_select_commodity_with_video;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        registerEventBus();
        // Returning false leaves the editor action unconsumed, so the default handling of the key
        // still runs after the search starts.
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // 点击搜索按钮直接搜索
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(mActivity);
                mSrlCommodityListContent.autoRefresh();
            }
            return false;
        });
        commodityList = new ArrayList<>();
        commodityAdapter = new CommodityAdapter(commodityList, 2);
        mRvCommodityListContent.setLayoutManager(new LinearLayoutManager(this));
        commodityAdapter.bindToRecyclerView(mRvCommodityListContent);
        // 列表子项点击事件
        commodityAdapter.setOnItemChildClickListener(new SelectCommodityItemClickListener(this));
        // RefreshLayout 刷新事件监听
        mSrlCommodityListContent.setOnRefreshLoadMoreListener(new SelectCommodityRefreshListener(this));
        // This getter chain throws NullPointerException if the shop status details or their shop
        // user are missing. It runs before autoRefresh so that the first request carries the shop
        // number.
        shopNo = CommonEntity.getInstance().getShopStatusDetailsEntity().getShopUserVO().getShopNo();
        mSrlCommodityListContent.autoRefresh();
    }

    @OnClick(R.id.tv_add_commodity)
    public void onViewClicked() {
        // When a small-shop entity exists, the user picks a source from a two-item dialog.
        // Otherwise AddCommodityActivity opens directly. It is started without a request code, so
        // its result never reaches the code-1 check in onActivityResult.
        if (CommonEntity.getInstance().getSmallShopEntity() != null) {
            List<String> items = new ArrayList<>();
            items.add("其他平台商品");
            items.add("小店商品");
            ListDialogHelper.showListDialog(mContext, "添加", items, new SelectCommodityMenuListener(this));
        } else {
            startActivity(new Intent(mActivity, AddCommodityActivity.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reloads the list. Cancelled results and other codes
        // are ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // 刷新数据
            mSrlCommodityListContent.autoRefresh();
        }
    }

    /**
     * 商品信息变更通知监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCommodityAction(CommodityActionMessage commodityActionMessage) {
        // Action 1 is only logged and the list is not reloaded. Every other action value reloads
        // it on the main thread.
        if (commodityActionMessage.getAction() == 1) {
            Timber.d("分类变化不触发刷新");
        } else {
            Timber.d("触发商品列表刷新");
            mSrlCommodityListContent.autoRefresh();
        }
    }

    /**
     * 商品列表查询
     */
    private void loadCommodityList() {
        // searchText is added only when the box has at least one character, so an empty box sends
        // no text filter. The activity is passed as the LoadingView, and bindToLifecycle ties the
        // subscription to the activity's lifecycle.
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("shopNo", shopNo);
        map.put("sort", CommoditySortEnum.MULTIPLE.getValue());
        if (mEtSearch.getText().length() > 0)
            map.put("searchText", mEtSearch.getText().toString());
        ApiClient.getInstance()
                .request(map, "040102", CommonEntity.getInstance().getUser().getToken(), this)
                .compose(bindToLifecycle())
                .subscribe(new SelectCommodityLoadCallback(this)
                        .setContext(mActivity)
                        .setClass(CommodityDetailsEntity.class, true));
    }

    @Override
    public void startLoad() {

    }

    /**
     * Ends whichever header or footer animation the refresh layout is showing, whether the load
     * was a refresh or a load-more.
     */
    @Override
    public void closeLoad() {
        mSrlCommodityListContent.closeHeaderOrFooter();
    }

    // Accessors for the listener classes
    public static Activity getHostActivity(SelectCommodityActivity activity) {
        // mActivity is inherited and not private here, but this static form lets other classes
        // reach it through a plain activity reference.
        return activity.mActivity;
    }

    /**
     * The only way outside classes can start a fetch, because the instance loadCommodityList is
     * private.
     */
    public static void loadCommodityList(SelectCommodityActivity activity) {
        activity.loadCommodityList();
    }
}
