/*
 * Lets the user pick a nearby place by running an AMap POI search for the typed keyword within
 * 1000 metres of the location stored in CommonEntity. Each hit is turned into a LocationEntity for
 * a paged list. initData attaches a text watcher, a load-more listener and an item-click listener,
 * each a separate class constructed with this activity. It then calls getLocation(false).
 * searchLocation builds a query from keyword and pageIndex, and its results arrive asynchronously
 * in onPoiSearched. There, a response is used only if its query equals the latest one, and the
 * list is then replaced or extended.
 */
package com.solsanix.chat.mvp.ui.activity.condition;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.LocationEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.adapter.SelectLocationAdapter;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import app.dialog.LoadingDialog;
import app.view.LoadingView;
import app.util2.StringUtils;
import app.chat.condition.callback.SelectLocationSearchWatcher;
import app.chat.condition.callback.SelectLocationLoadMoreListener;
import app.chat.condition.callback.SelectLocationItemClickListener;

import java.util.ArrayList;

/**
 * Searches by keyword around the stored coordinates and shows the results in a paged list. Results
 * arrive through onPoiSearched.
 */
public class SelectLocationActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, LoadingView {

    /**
     * query holds the most recent search, and onPoiSearched compares each response against it so
     * that a response to an earlier search is ignored.
     */
    public PoiResult poiResult;
    public PoiSearch poiSearch;
    public PoiSearch.Query query;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.et_keyword)
    public EditText mEtKeyword;
    @BindView(R.id.iv_location_clear)
    public ImageView mIvLocationClear;

    public SelectLocationAdapter adapter;
    public String keyword = "";
    /**
     * pageIndex is passed unchanged as the query's page number and starts at 0.
     */
    public int pageIndex = 0;
    public LoadingDialog mLoadingDialog;
    public boolean loadingMore = false;
    public static final String KEY_DATA = "key_data";
    public static final int REQUEST_CODE = 222;

    // Static accessors for the activity's state
    public static String setKeyword(SelectLocationActivity activity, String keyword) {
        // Each static setter returns the value it just stored, so a caller can assign and use the
        // value in one expression.
        activity.keyword = keyword;
        return keyword;
    }

    public static SelectLocationAdapter getAdapter(SelectLocationActivity activity) {
        return activity.adapter;
    }

    public static boolean setLoadingMore(SelectLocationActivity activity, boolean loadingMore) {
        activity.loadingMore = loadingMore;
        return loadingMore;
    }

    public static int getPageIndex(SelectLocationActivity activity) {
        return activity.pageIndex;
    }

    public static int setPageIndex(SelectLocationActivity activity, int pageIndex) {
        activity.pageIndex = pageIndex;
        return pageIndex;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns the layout resource for this screen instead of inflating a view here.
        return R.layout.activity_select_location;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mEtKeyword.addTextChangedListener(new SelectLocationSearchWatcher(this));
        adapter = new SelectLocationAdapter(new ArrayList<>());
        // The layout manager is set before the adapter is bound, because
        // disableLoadMoreIfNotFullPage consults the list's layout to decide whether the first page
        // is short.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnLoadMoreListener(new SelectLocationLoadMoreListener(this), mRecyclerView);
        adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        adapter.setOnItemClickListener(new SelectLocationItemClickListener(this));
        // The empty view appears whenever the adapter holds no items, which includes each failure
        // branch of onPoiSearched.
        adapter.setEmptyView(R.layout.v_empty, mRecyclerView);
        getLocation(false);
    }

    @Override
    public void startLoad() {
        // The dialog is created lazily on the first startLoad and reused after that.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.startLoad();
    }

    @Override
    public void closeLoad() {
        // Calling closeLoad before any startLoad does nothing.
        if (mLoadingDialog != null) {
            mLoadingDialog.closeLoad();
        }
    }

    @OnClick(R.id.iv_location_clear)
    public void onViewClicked() {
        // Setting the text to empty fires the keyword watcher just as typing would.
        mEtKeyword.setText("");
    }

    public void searchLocation() {
        // The type and city strings are empty, so the search is limited only by the keyword and
        // the circular bound set below, with up to 50 results per page.
        query = new PoiSearch.Query(keyword, "", "");
        query.setPageSize(50);
        query.setPageNum(pageIndex);
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (AMapException e) {
            adapter.setNewData(new ArrayList<>());
            return;
        }
        poiSearch.setOnPoiSearchListener(this);
        // The centre is read from the shared CommonEntity location, with a radius of 1000 metres.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(CommonEntity.getInstance().getLocationEntity().getLat(), CommonEntity.getInstance().getLocationEntity().getLng()), 1000));
        // The call returns at once, and the outcome is delivered to onPoiSearched.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiSearchResult, int rCode) {
        // Only rCode 1000 is handled as a result, and any other code empties the list.
        if (rCode == 1000) {
            if (poiSearchResult != null && poiSearchResult.getQuery() != null) {
                // A response whose query differs from the current one is dropped without changing
                // the list or the load-more state.
                if (poiSearchResult.getQuery().equals(query)) {
                    poiResult = poiSearchResult;
                    ArrayList<LocationEntity> list = new ArrayList<>();
                    for (PoiItem item : poiResult.getPois()) {
                        LocationEntity locationEntity = new LocationEntity();
                        locationEntity.setLng(item.getLatLonPoint().getLongitude());
                        locationEntity.setLat(item.getLatLonPoint().getLatitude());
                        locationEntity.setLocation(item.getTitle());
                        // Falls back to the title when the snippet is empty.
                        locationEntity.setAddress(StringUtils.isEmpty((Object) item.getSnippet()) ? item.getTitle() : item.getSnippet());
                        list.add(locationEntity);
                    }
                    // The list is replaced on page 1 and appended to otherwise.
                    if (query.getPageNum() == 1) {
                        adapter.setNewData(list);
                    } else {
                        adapter.addData(list);
                    }
                    // Paging ends when the page count is no greater than pageIndex + 1. For example, 3 pages
                    // ends paging at pageIndex 2, while pageIndex 1 keeps it open.
                    if (poiSearchResult.getPageCount() <= pageIndex + 1) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                }
            } else {
                adapter.setNewData(new ArrayList<>());
            }
        } else {
            adapter.setNewData(new ArrayList<>());
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
