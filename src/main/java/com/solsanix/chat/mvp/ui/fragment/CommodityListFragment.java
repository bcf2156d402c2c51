/*
 * Shows one shop's products as a two-column grid that loads page by page through a
 * SmartRefreshLayout. The filter parameters come from the arguments, or from setRequestEntity
 * later. The refresh and item listeners receive this fragment and use the static accessors to read
 * and change pageNo, items and the adapter and to start loadCommodities. The first refresh is
 * triggered lazily in initLazyData, which also registers for CommodityActionMessage events that
 * trigger later refreshes.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelor.common.entity.CommodityActionMessage;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.CommodityDetailsEntity;
import com.solsanix.chat.entity.CommodityGridReqEntity;
import com.solsanix.chat.mvp.ui.adapter.CommodityDetailsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.chat.listener2.CommodityGridItemDecoration;
import app.chat.listener2.CommodityItemClickListener;
import app.chat.listener2.CommodityListCallback;
import app.chat.listener2.CommodityRefreshListener;
import app.base.BaseFragment;
import app.network.ApiClient;
import app.view.LoadingView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommodityListFragment extends BaseFragment implements LoadingView {
    @BindView(R.id.rv_commodity_grid_list)
    public RecyclerView mRvCommodityGridList;


    @BindView(R.id.srl_commodity_grid_list)
    public SmartRefreshLayout mSrlCommodityGridList;
    /**
     * Page to request next, starting at 1; the refresh listener changes it through setPageNo and
     * getAndIncrementPageNo.
     */
    public int pageNo = 1;
    public int pageSize = 10;
    public CommodityDetailsAdapter adapter;
    public List<CommodityDetailsEntity> items;
    public CommodityGridReqEntity requestEntity;
    public RecyclerView.ItemDecoration itemDecoration = new CommodityGridItemDecoration(this);

    // 供列表的监听器访问本页的状态和操作
    public static CommodityDetailsAdapter getAdapter(CommodityListFragment fragment) {
        return fragment.adapter;
    }

    public static Activity activityOf(CommodityListFragment fragment) {
        return fragment.mActivity;
    }

    public static int getPageNo(CommodityListFragment fragment) {
        return fragment.pageNo;
    }

    /**
     * Returns the old value and then advances it: with pageNo 1 it returns 1 and leaves pageNo at
     * 2.
     */
    public static int getAndIncrementPageNo(CommodityListFragment fragment) {
        return fragment.pageNo++;
    }

    public static void requestCommodities(CommodityListFragment fragment) {
        fragment.loadCommodities();
    }

    public static Context contextOf(CommodityListFragment fragment) {
        return fragment.mContext;
    }

    public static Context hostContextOf(CommodityListFragment fragment) {
        return fragment.mContext;
    }

    public static Context currentContextOf(CommodityListFragment fragment) {
        return fragment.mContext;
    }

    public static Context attachedContextOf(CommodityListFragment fragment) {
        return fragment.mContext;
    }

    public static int getPageSize(CommodityListFragment fragment) {
        return fragment.pageSize;
    }

    /**
     * Returns the value it stores, so a caller can assign and use it in one expression.
     */
    public static int setPageNo(CommodityListFragment fragment, int pageNo) {
        fragment.pageNo = pageNo;
        return pageNo;
    }

    public static List<CommodityDetailsEntity> setItems(CommodityListFragment fragment, List<CommodityDetailsEntity> items) {
        fragment.items = items;
        return items;
    }

    @Override
    public void closeLoad() {
        // Ends whichever of the pull-to-refresh header or the load-more footer is running, so
        // either kind of request can call it.
        mSrlCommodityGridList.closeHeaderOrFooter();
    }

    @Override
    public void startLoad() {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_commodity_grid_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The arguments must be non-null and carry the request entity under this key, as
        // newInstance provides.
        requestEntity = getArguments().getParcelable("constant_key_data");
        items = new ArrayList<>();
        adapter = new CommodityDetailsAdapter(items);
        // Two columns, with spacing from CommodityGridItemDecoration.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false);
        mRvCommodityGridList.setLayoutManager(manager);
        adapter.bindToRecyclerView(mRvCommodityGridList);
        mRvCommodityGridList.addItemDecoration(itemDecoration);
        adapter.setOnItemClickListener(new CommodityItemClickListener(this));
        mSrlCommodityGridList.setOnRefreshLoadMoreListener(new CommodityRefreshListener(this));
    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        // Registers for events before the first refresh, so action messages are received from the
        // first load on.
        registerEventBus();
        mSrlCommodityGridList.autoRefresh();
    }


    private void loadCommodities() {
        // pageNo, pageSize, shopNo and sort are always sent. searchText and categoryNo are added
        // only when set, so a null filter is left out of the request rather than sent as null.
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("shopNo", requestEntity.getShopNo());
        params.put("sort", requestEntity.getSort());
        if (requestEntity.getSearchText() != null) {
            params.put("searchText", requestEntity.getSearchText());
        }
        if (requestEntity.getCategoryNo() != null) {
            params.put("categoryNo", requestEntity.getCategoryNo());
        }
        // bindToLifecycle ties the request to the fragment's lifecycle. CommodityListCallback
        // parses the response as CommodityDetailsEntity items and receives this fragment to update
        // the list.
        ApiClient.getInstance().request(params, "040102", CommonEntity.getInstance().getUser().getToken(), this)
                .compose(bindToLifecycle())
                .subscribe(new CommodityListCallback(this)
                        .setContext(mActivity)
                        .setClass(CommodityDetailsEntity.class, true));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCommodityAction(CommodityActionMessage messageBean) {
        // Both branches log and refresh, so every action message triggers a refresh whatever its
        // action or category.
        if (messageBean.getAction() == 1 && requestEntity.getCategoryNo() != null) {
            timber.log.Timber.d("触发商品列表刷新");
            mSrlCommodityGridList.autoRefresh();
        } else {
            timber.log.Timber.d("触发商品列表刷新");
            mSrlCommodityGridList.autoRefresh();
        }
    }


    /**
     * Puts the request entity under the key that initData reads.
     */
    public static CommodityListFragment newInstance(Activity activity, CommodityGridReqEntity requestEntity) {
        Bundle args = new Bundle();
        CommodityListFragment fragment = new CommodityListFragment();
        args.putParcelable("constant_key_data", requestEntity);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Before the first load it only stores the entity, and the refresh in initLazyData later uses
     * it; after that it refreshes at once.
     */
    public void setRequestEntity(CommodityGridReqEntity requestEntity) {
        this.requestEntity = requestEntity;
        if (!isFirstLoad()) {
            mSrlCommodityGridList.autoRefresh();
        }
    }
}
