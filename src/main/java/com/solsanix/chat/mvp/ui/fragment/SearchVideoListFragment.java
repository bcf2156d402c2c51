/*
 * Shows video search results in a three-column grid that pages through the server with a scroll
 * cursor, following the same request rules as the user search list. Its listeners, item decoration
 * and request callback each receive this fragment and use its accessors, sharing refreshing,
 * scrollId, keyword and the adapter. Result lists arrive as VideoListActionMessage events on the
 * main thread. onEventVideoListAction accepts only events matching this fragment's video type and
 * keyword, replacing the data on a refresh and appending it otherwise.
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

import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.VideoItemEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.bean.VideoListActionMessage;
import com.solsanix.chat.entity.VideoEntity;
import com.solsanix.chat.mvp.ui.adapter.FriendVideoListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.base.BaseFragment;
import app.chat.listener2.SearchVideoItemClickListener;
import app.chat.listener2.SearchVideoItemDecoration;
import app.chat.listener2.SearchVideoListCallback;
import app.chat.listener2.SearchVideoRefreshListener;
import app.chat.listener2.SearchVideoScrollListener;
import app.network.ApiClient;
import app.util2.StringUtils;
import app.view.LoadingView;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchVideoListFragment extends BaseFragment implements LoadingView {
    private String keyword;
    private boolean refreshing = false;
    private int pageSize = 20;
    /**
     * Fixed at 100 and compared with each event's video type, so only events carrying 100 change
     * this list.
     */
    private int videoType = 100;
    private String scrollId = null;
    private OnRefreshLoadMoreListener refreshListener = new SearchVideoRefreshListener(this);
    private List<VideoItemEntity> videos;
    private FriendVideoListAdapter adapter;
    /**
     * Built in the field initializer with this fragment, and added to the grid in initData.
     */
    private RecyclerView.ItemDecoration itemDecoration = new SearchVideoItemDecoration(this);
    @BindView(R.id.srl_search_video_list)
    public SmartRefreshLayout mSrlSearchVideoList;
    @BindView(R.id.rv_search_video_list)
    RecyclerView mRvSearchVideoList;

    public SearchVideoListFragment() {
    }

    public static SearchVideoListFragment newInstance() {
        Bundle args = new Bundle();
        SearchVideoListFragment fragment = new SearchVideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_video_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        videos = new ArrayList<>();
        // Three columns per row.
        mRvSearchVideoList.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new FriendVideoListAdapter(videos);
        adapter.bindToRecyclerView(mRvSearchVideoList);
        mSrlSearchVideoList.setOnRefreshLoadMoreListener(refreshListener);
        mRvSearchVideoList.addOnScrollListener(new SearchVideoScrollListener(this));
        mRvSearchVideoList.addItemDecoration(itemDecoration);
        adapter.setOnItemClickListener(new SearchVideoItemClickListener(this));
    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        // Registration happens here rather than in initData; the event handler uses the adapter
        // that initData creates.
        registerEventBus();
        if (keyword != null) {
            mSrlSearchVideoList.autoRefresh();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void startLoad() {

    }

    @Override
    public void closeLoad() {
        mSrlSearchVideoList.closeHeaderOrFooter();
    }


    private void requestVideos(String keyword) {
        Map<String, Object> paramMap = ApiClient.getInstance().createRequestMap();
        // Same cursor rule as the user search: a refresh sends only key and size 20, while a page
        // load also sends the stored scrollId.
        if (!refreshing && scrollId != null) {
            paramMap.put("scrollId", scrollId);
        }
        paramMap.put("key", keyword);
        paramMap.put("size", pageSize);
        ApiClient.getInstance()
                .request(paramMap, "030301", CommonEntity.getInstance().getUser().getToken(), this)
                .compose(bindToLifecycle())
                .subscribe(new SearchVideoListCallback(this)
                        .setContext(mActivity)
                        .setClass(VideoEntity.class, false));
    }


    public void updateKeyword(String key) {
        keyword = key;
        // While isFirstLoad is true, only the keyword is stored; initLazyData starts the refresh
        // later.
        if (!isFirstLoad()) {
            mSrlSearchVideoList.autoRefresh();
        }
    }

    // Accessors used by the list listeners and the request callback.
    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setScrollId(String scrollId) {
        this.scrollId = scrollId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setVideos(List<VideoItemEntity> videos) {
        this.videos = videos;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getVideoType() {
        return videoType;
    }

    public Activity getHostActivity() {
        return mActivity;
    }

    public Context getHostContext() {
        return mContext;
    }

    public FriendVideoListAdapter getAdapter() {
        return adapter;
    }

    public void search(String key) {
        requestVideos(key);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVideoListAction(VideoListActionMessage message) {
        // Both tests must pass. For example, with keyword "cat", a message for type 100 and search
        // "dog" is ignored, so results from a previous keyword do not land in the grid.
        if (videoType == message.getVideoType() && StringUtils.isEqual(keyword, message.getSearch())) {
            if (message.isRefresh()) {
                // A refresh replaces both the field and the adapter's data; any other message
                // appends its items after the existing rows.
                videos = message.getVideoItemEntities();
                adapter.setNewData(videos);
            } else {
                adapter.addData(message.getVideoItemEntities());
            }
        }
    }
}
