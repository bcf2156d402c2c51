/*
 * Shows a paged list of nearby people with a pull-to-refresh and pull-up-to-load-more layout. On
 * the first lazy load it restores the last saved result from SharedPreferences into the adapter
 * and wires the refresh and item-click listeners. It refreshes from the network only when there is
 * no cache or CommonUtils.isOverFiveMinutes reports the cached response time as stale.
 * requestNearbyPeople needs usable location parameters before it sends page, page size,
 * coordinates and any active filter. The listener and callback classes receive the fragment and
 * read or change its paging, refresh and list state through the static accessors.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.NearbyPeopleEntity;
import com.solsanix.chat.entity.NearbyPeopleFilterEntity;
import com.solsanix.chat.mvp.ui.adapter.NearbyPeopleAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.base.BaseFragment;
import app.network.ApiClient;
import app.view.LoadingView;
import app.util2.SpUtil;
import app.util2.CommonUtils;
import app.chat.listener2.NearbyPeopleRefreshListener;
import app.chat.listener2.NearbyPeopleItemClickListener;
import app.chat.listener2.NearbyPeopleSuccessCallback;
import app.chat.listener2.NearbyPeopleRefreshClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 附近的人界面
 */
public class NearbyPeopleFragment extends BaseFragment implements LoadingView {

    /**
     * Assigned by NearbyPeopleFragment_ViewBinding and set back to null by its unbind, so it is
     * only usable while the view is bound.
     */
    @BindView(R.id.srl_nearby_people)
    public SmartRefreshLayout mSrlNearbyPeople;
    @BindView(R.id.rv_nearby_people)
    public RecyclerView mRvNearbyPeople;

    public Unbinder unbinder;

    /**
     * The list handed to the adapter in initLazyData; it holds the cached data, or starts empty
     * when there is none.
     */
    public List<NearbyPeopleEntity> people;
    public NearbyPeopleAdapter adapter;
    /**
     * One-based page number, sent as pageNo; callers advance it with incrementPage and reset it
     * with setPage.
     */
    public int page = 1;
    public int pageSize = 20;
    /**
     * Written only through setRefreshing and read through isRefreshing by the listener classes.
     */
    public boolean refreshing = false;
    /**
     * Passed both to CommonUtils.putLocationParams and to getLocation when a request cannot get
     * location parameters.
     */
    public boolean locationReady = false;
    /**
     * Inflated at most once by createEmptyView and then reused.
     */
    public View emptyView;


    //添加筛选数据参数
    public Integer minAgeFilter;
    public Integer maxAgeFilter;
    public Integer sexFilter;
    /**
     * Set by applyFilter; while null, no age, online or sex parameters are added to the request.
     */
    public NearbyPeopleFilterEntity filter;

    public static NearbyPeopleFragment newInstance() {
        NearbyPeopleFragment fragment = new NearbyPeopleFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_nearby_people, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        //读取本地缓存的上一次展示结果
        String result = SpUtil.getString(mContext, "sp_nearby_people", null);
        if (result != null) {
            // Kept in the cachedResponse field so its response time can decide below whether a
            // network refresh is needed.
            cachedResponse = CommonUtils.fromJsonToEntityListCopy(result, NearbyPeopleEntity.class);
            if (cachedResponse != null) {
                people = cachedResponse.getData();
            }
        }
        // A missing entry, a failed parse or null data all end with an empty list, so the adapter
        // is never built on null.
        if (people == null) {
            people = new ArrayList<>();
        }
        adapter = new NearbyPeopleAdapter(people);
        mRvNearbyPeople.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(mRvNearbyPeople);
        adapter.setOnItemClickListener(itemClickListener);
        mSrlNearbyPeople.setOnRefreshLoadMoreListener(new NearbyPeopleRefreshListener(this));
        // Load-more then runs only on an explicit pull-up and not automatically when the list
        // reaches its end.
        mSrlNearbyPeople.setEnableAutoLoadMore(false);
        //如果没有本地缓存，或者缓存已过期
        if (cachedResponse == null || CommonUtils.isOverFiveMinutes(cachedResponse.getResponseTime())) {
            mSrlNearbyPeople.autoRefresh();
        }
    }

    @Override
    public void startLoad() {

    }

    @Override
    public void closeLoad() {
        // Ends whichever of the refresh header or load-more footer is currently running.
        mSrlNearbyPeople.closeHeaderOrFooter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Null when nothing was cached or the cached JSON could not be parsed.
     */
    public BaseEntity<List<NearbyPeopleEntity>> cachedResponse;

    /**
     * item點擊事件
     */
    public BaseQuickAdapter.OnItemClickListener itemClickListener = new NearbyPeopleItemClickListener(this);



    private View createEmptyView() {
        if (emptyView == null) {
            // The empty view's click listener gets the fragment, so a tap on it can start a new
            // load.
            emptyView = CommonUtils.inflateEmptyView(mContext, mRvNearbyPeople, new NearbyPeopleRefreshClickListener(this));
        }
        return emptyView;
    }

    @SuppressLint("CheckResult")
    private void requestNearbyPeople() {
        Map<String, Object> maps = ApiClient.getInstance().createRequestMap();
        maps.put("pageNo", page);
        maps.put("pageSize", pageSize);
        // When putLocationParams returns false the request is abandoned for now.
        if (!CommonUtils.putLocationParams(maps, locationReady)) {
            //获取位置信息
            getLocation(locationReady);
            // No response will arrive to close the header or footer, so it is closed here.
            mSrlNearbyPeople.closeHeaderOrFooter();
            // The empty view is set only on the first page and only once; on later pages the items
            // already shown stay visible.
            if (page == 1 && adapter.getEmptyViewCount() == 0) {
                adapter.setEmptyView(createEmptyView());
            }
            return;
        }
        // Coordinates come from the shared CommonEntity location, read only after the location
        // check has passed.
        maps.put("lon", CommonEntity.getInstance().getLocationEntity().getLng());
        maps.put("lat", CommonEntity.getInstance().getLocationEntity().getLat());
        //補充筛选项
        if (filter != null) {
            maps.put("minAge", filter.getMinAge());
            maps.put("maxAge", filter.getMaxAge());
            maps.put("onlyOnline", filter.isOnlySeeOnline());
            if (filter.getWantSex() != null)
                maps.put("sex", filter.getWantSex());
        }
        // The user's token is sent with the request and the fragment is passed as the LoadingView;
        // the response goes to NearbyPeopleSuccessCallback, which holds the fragment.
        ApiClient.getInstance()
                .request(maps, "020101", CommonEntity.getInstance().getUser().getToken(), this)
                .subscribe(new NearbyPeopleSuccessCallback(this)
                        .setContext(mActivity)
                        //设置响应实体类的类型，以便自动返回正确类型的对象
                        .setClass(NearbyPeopleEntity.class, true));
    }

    /**
     * The filter stays stored, so every later page request carries it until it is replaced.
     */
    public void applyFilter(NearbyPeopleFilterEntity filterEntity) {
        this.filter = filterEntity;
        mSrlNearbyPeople.autoRefresh();
    }

    // 静态访问方法
    public static boolean isRefreshing(NearbyPeopleFragment fragment) {
        return fragment.refreshing;
    }

    public static int getPage(NearbyPeopleFragment fragment) {
        return fragment.page;
    }

    public static List<NearbyPeopleEntity> getPeople(NearbyPeopleFragment fragment) {
        return fragment.people;
    }

    /**
     * Post-increment: with page 1 this returns 1 and leaves the field at 2.
     */
    public static int incrementPage(NearbyPeopleFragment fragment) {
        return fragment.page++;
    }

    /**
     * Lets the listener classes run the private request with the fragment's current page, filter
     * and location.
     */
    public static void loadNearbyPeople(NearbyPeopleFragment fragment) {
        fragment.requestNearbyPeople();
    }

    public static NearbyPeopleAdapter getAdapter(NearbyPeopleFragment fragment) {
        return fragment.adapter;
    }

    public static Activity activityOf(NearbyPeopleFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity hostActivityOf(NearbyPeopleFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity currentActivityOf(NearbyPeopleFragment fragment) {
        return fragment.mActivity;
    }

    public static int getPageSize(NearbyPeopleFragment fragment) {
        return fragment.pageSize;
    }

    public static Context contextOf(NearbyPeopleFragment fragment) {
        return fragment.mContext;
    }

    /**
     * Inflates the empty view on the first call and returns the same view afterwards.
     */
    public static View getEmptyView(NearbyPeopleFragment fragment) {
        return fragment.createEmptyView();
    }

    /**
     * Like the other setters below, it returns the value it just assigned.
     */
    public static boolean setRefreshing(NearbyPeopleFragment fragment, boolean refreshing) {
        fragment.refreshing = refreshing;
        return refreshing;
    }

    public static List<NearbyPeopleEntity> setPeople(NearbyPeopleFragment fragment, List<NearbyPeopleEntity> people) {
        fragment.people = people;
        return people;
    }

    public static int setPage(NearbyPeopleFragment fragment, int page) {
        fragment.page = page;
        return page;
    }
}
