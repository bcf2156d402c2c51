/*
 * Topic search list that pages with a scroll id cursor. initData binds the adapter to an empty
 * list and attaches the refresh/load-more listener, a scroll listener and an item-click listener.
 * A keyword starts the load through autoRefresh, either on the first lazy load or from setKeyword
 * after it. requestTopics sends key, size and type, and adds the scroll id only when not on the
 * first page. SearchTopicCallback and the listener classes keep firstPage, scrollId and topics up
 * to date through the static setters.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.SearchAllEntity;
import com.nordelor.common.entity.TopicItemEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.adapter.SearchTopicAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import app.base.BaseFragment;
import app.network.ApiClient;
import app.view.LoadingView;
import app.chat.listener2.SearchTopicRefreshListener;
import app.chat.listener2.SearchTopicScrollListener;
import app.chat.listener2.SearchTopicItemClickListener;
import app.chat.listener2.SearchTopicCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchTopicFragment extends BaseFragment implements LoadingView {

    @BindView(R.id.rv_search_topic_list)
    public RecyclerView mRvSearchTopicList;
    @BindView(R.id.srl_search_topic_list)
    public SmartRefreshLayout mSrlSearchTopicList;

    public SearchTopicAdapter adapter;
    public String keyword;
    public List<TopicItemEntity> topics;
    public int pageSize = 20;
    /**
     * When true, requestTopics leaves out scrollId, so the results start from the beginning.
     */
    public boolean firstPage = false;
    /**
     * Cursor set through setScrollId; while null, no cursor is sent.
     */
    public String scrollId = null;

    public static SearchTopicFragment newInstance() {
        SearchTopicFragment fragment = new SearchTopicFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_topic_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topics = new ArrayList<>();
        mRvSearchTopicList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SearchTopicAdapter(topics);
        adapter.bindToRecyclerView(mRvSearchTopicList);
        mSrlSearchTopicList.setOnRefreshLoadMoreListener(loadMoreListener);
        mRvSearchTopicList.addOnScrollListener(new SearchTopicScrollListener(this));
        adapter.setOnItemClickListener(new SearchTopicItemClickListener(this));
    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        // autoRefresh shows the refresh header and goes through the refresh listener instead of
        // calling requestTopics directly.
        if (keyword != null)
            mSrlSearchTopicList.autoRefresh();
    }

    @Override
    public void closeLoad() {
        // The LoadingView hook; it closes whichever of the refresh header or load-more footer is
        // open.
        mSrlSearchTopicList.closeHeaderOrFooter();
    }

    @Override
    public void startLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Field initializers run when the fragment is constructed, so this listener already exists
     * when initData attaches it, even though it is declared here.
     */
    public OnRefreshLoadMoreListener loadMoreListener = new SearchTopicRefreshListener(this);

    private void requestTopics(String keyword) {
        Map<String, Object> maps = ApiClient.getInstance().createRequestMap();
        // For example, with firstPage true no scrollId is sent even if one is left over; with
        // firstPage false and scrollId null it is also left out.
        if (!firstPage && scrollId != null) maps.put("scrollId", scrollId);
        maps.put("key", keyword);
        maps.put("size", pageSize);
        maps.put("type", 2);
        // The request is bound to the fragment's lifecycle, and SearchTopicCallback parses the
        // response as a SearchAllEntity.
        ApiClient.getInstance()
                .request(maps, "030303", CommonEntity.getInstance().getUser().getToken(), this)
                .compose(this.bindToLifecycle())
                .subscribe(new SearchTopicCallback(this)
                        .setContext(mActivity)
                        .setClass(SearchAllEntity.class, false));
    }

    /**
     * Before the first lazy load this only stores the keyword; after it, the change triggers an
     * immediate refresh.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        if (!isFirstLoad())
            mSrlSearchTopicList.autoRefresh();
    }

    // 静态访问方法
    public static boolean isFirstPage(SearchTopicFragment fragment) {
        return fragment.firstPage;
    }

    public static String getKeyword(SearchTopicFragment fragment) {
        return fragment.keyword;
    }

    public static Activity activityOf(SearchTopicFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity hostActivityOf(SearchTopicFragment fragment) {
        return fragment.mActivity;
    }

    public static SearchTopicAdapter getAdapter(SearchTopicFragment fragment) {
        return fragment.adapter;
    }

    public static Activity currentActivityOf(SearchTopicFragment fragment) {
        return fragment.mActivity;
    }

    public static int getPageSize(SearchTopicFragment fragment) {
        return fragment.pageSize;
    }

    public static boolean setFirstPage(SearchTopicFragment fragment, boolean firstPage) {
        fragment.firstPage = firstPage;
        return firstPage;
    }

    public static String setScrollId(SearchTopicFragment fragment, String scrollId) {
        fragment.scrollId = scrollId;
        return scrollId;
    }

    /**
     * Lets the listener classes run the private request for a given keyword.
     */
    public static void loadTopics(SearchTopicFragment fragment, String keyword) {
        fragment.requestTopics(keyword);
    }

    public static List<TopicItemEntity> setTopics(SearchTopicFragment fragment, List<TopicItemEntity> topics) {
        fragment.topics = topics;
        return topics;
    }
}
