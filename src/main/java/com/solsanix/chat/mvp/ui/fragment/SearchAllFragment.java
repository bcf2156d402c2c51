/*
 * Combined search screen that shows topics, users and videos for one keyword in three lists.
 * initData builds an empty list and adapter for each, with videos in a three-column grid with
 * spacing. The search runs on the first lazy load if a keyword was already set, or at once from
 * setKeyword after that load. requestSearchAll shows the QMUI loading view and sends the keyword;
 * SearchResultHandler gets the fragment and reaches the adapters through the static accessors.
 * Each "more" text view posts an EventBus SearchSelectTabMessage carrying a tab index.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FriendEntity;
import com.nordelor.common.entity.SearchAllEntity;
import com.nordelor.common.entity.TopicItemEntity;
import com.nordelor.common.entity.VideoItemEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.bean.SearchSelectTabMessage;
import com.solsanix.chat.mvp.ui.adapter.FriendVideoListAdapter;
import com.solsanix.chat.mvp.ui.adapter.SearchTopicAdapter;
import com.solsanix.chat.mvp.ui.adapter.SearchUserAdapter;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import app.base.BaseFragment;
import app.network.ApiClient;
import app.view.LoadingView;
import app.chat.listener2.SearchAllRefreshListener;
import app.chat.listener2.SearchAllFriendItemClickListener;
import app.chat.listener2.SearchAllTopicItemClickListener;
import app.chat.listener2.SearchVideoClickListener;
import app.chat.listener2.SearchGridSpacing;
import app.chat.listener2.SearchResultHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 綜合SearchFragment
 */
public class SearchAllFragment extends BaseFragment implements LoadingView {

    @BindView(R.id.stv_topic_more)
    public SuperTextView mStvTopicMore;
    @BindView(R.id.rv_search_all_topic)
    public RecyclerView mRvSearchAllTopic;
    @BindView(R.id.stv_user_more)
    public SuperTextView mStvUserMore;
    @BindView(R.id.rv_search_all_user)
    public RecyclerView mRvSearchAllUser;
    @BindView(R.id.stv_video_more)
    public SuperTextView mStvVideoMore;
    @BindView(R.id.rv_search_all_video)
    public RecyclerView mRvSearchAllVideo;
    @BindView(R.id.emptyView)
    public QMUIEmptyView mEmptyView;

    /**
     * Handed to topicAdapter in initData; users and videos pair with their adapters the same way.
     */
    public List<TopicItemEntity> topics;
    public SearchTopicAdapter topicAdapter;
    public List<FriendEntity> users;
    public SearchUserAdapter userAdapter;
    public List<VideoItemEntity> videos;
    public FriendVideoListAdapter videoAdapter;
    /**
     * Null until setKeyword is called; initLazyData skips the search while it is null.
     */
    public String keyword;
    public int pageSize = 20;
    /**
     * Written through setLoadingMore.
     */
    public boolean loadingMore = false;
    public String pendingKeyword = null;
    public OnRefreshListener refreshListener = new SearchAllRefreshListener(this);
    //VideoTabs页视频间距
    public RecyclerView.ItemDecoration itemDecoration = new SearchGridSpacing(this);

    public static SearchAllFragment newInstance() {
        SearchAllFragment fragment = new SearchAllFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_all, container, false);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        //给RecyclerView设置适配器
        users = new ArrayList<>();
        topics = new ArrayList<>();
        videos = new ArrayList<>();
        // Each RecyclerView gets its layout manager before its adapter is bound to it.
        mRvSearchAllUser.setLayoutManager(new LinearLayoutManager(mContext));
        userAdapter = new SearchUserAdapter(users);
        userAdapter.bindToRecyclerView(mRvSearchAllUser);
        userAdapter.setOnItemClickListener(new SearchAllFriendItemClickListener(this));
        mRvSearchAllTopic.setLayoutManager(new LinearLayoutManager(mContext));
        topicAdapter = new SearchTopicAdapter(topics);
        topicAdapter.bindToRecyclerView(mRvSearchAllTopic);
        topicAdapter.setOnItemClickListener(new SearchAllTopicItemClickListener(this));
        // Three columns per row; itemDecoration adds the spacing between video cells.
        mRvSearchAllVideo.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new FriendVideoListAdapter(videos);
        videoAdapter.bindToRecyclerView(mRvSearchAllVideo);
        mRvSearchAllVideo.addItemDecoration(itemDecoration);
        videoAdapter.setOnItemClickListener(new SearchVideoClickListener(this));
    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        // A keyword stored by setKeyword before the first load is searched here, once the fragment
        // is first shown.
        if (keyword != null)
            requestSearchAll(keyword);
    }

    @Override
    public void startLoad() {

    }

    @Override
    public void closeLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The number in each message identifies the tab to switch to: 2 for users, 3 for topics and 1
     * for videos.
     */
    @OnClick({R.id.stv_topic_more, R.id.stv_user_more, R.id.stv_video_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_user_more:
                EventBus.getDefault().post(new SearchSelectTabMessage(2));
                break;
            case R.id.stv_topic_more:
                EventBus.getDefault().post(new SearchSelectTabMessage(3));
                break;
            case R.id.stv_video_more:
                EventBus.getDefault().post(new SearchSelectTabMessage(1));
                break;
            default:
                break;
        }
    }

    private void requestSearchAll(String keyword) {
        // startLoad and closeLoad do nothing in this fragment, so this empty view is its only
        // loading indicator.
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.setLoadingShowing(true);
        Map<String, Object> maps = ApiClient.getInstance().createRequestMap();
        maps.put("key", keyword);
        // compose(bindToLifecycle()) ties the subscription to the fragment's lifecycle, so results
        // are not delivered after it ends.
        ApiClient.getInstance()
                .request(maps, "030304", CommonEntity.getInstance().getUser().getToken(), this)
                .compose(bindToLifecycle())
                .subscribe(new SearchResultHandler(this)
                        .setContext(mActivity)
                        .setClass(SearchAllEntity.class, false));
    }

    /**
     * Before the first lazy load this only stores the keyword, and initLazyData searches later;
     * after that load it searches immediately.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        if (!isFirstLoad()) {
            requestSearchAll(this.keyword);
        }
    }

    // 静态访问方法
    public static boolean setLoadingMore(SearchAllFragment fragment, boolean loadingMore) {
        fragment.loadingMore = loadingMore;
        return loadingMore;
    }

    public static Context contextOf(SearchAllFragment fragment) {
        return fragment.mContext;
    }

    public static SearchUserAdapter getUserAdapter(SearchAllFragment fragment) {
        return fragment.userAdapter;
    }

    public static Activity activityOf(SearchAllFragment fragment) {
        return fragment.mActivity;
    }

    public static SearchTopicAdapter getTopicAdapter(SearchAllFragment fragment) {
        return fragment.topicAdapter;
    }

    public static Activity hostActivityOf(SearchAllFragment fragment) {
        return fragment.mActivity;
    }

    public static FriendVideoListAdapter getVideoAdapter(SearchAllFragment fragment) {
        return fragment.videoAdapter;
    }

    public static Activity currentActivityOf(SearchAllFragment fragment) {
        return fragment.mActivity;
    }

    public static Context hostContextOf(SearchAllFragment fragment) {
        return fragment.mContext;
    }

    public static String getKeyword(SearchAllFragment fragment) {
        return fragment.keyword;
    }

    /**
     * Lets the listener classes run the private request with any keyword, not only the stored one.
     */
    public static void searchAll(SearchAllFragment fragment, String keyword) {
        fragment.requestSearchAll(keyword);
    }

    public Activity getHostActivity() {
        return mActivity;
    }
}
