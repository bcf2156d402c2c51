/*
 * Shows user search results in a vertical list that pages through the server with a scroll cursor.
 * The refresh listener, scroll listener, item click listener and request callback each receive
 * this fragment and drive it through its public accessors, so refreshing, scrollId, keyword and
 * the adapter are state shared with them. initData must run before initLazyData or updateKeyword,
 * because both call autoRefresh on the refresh layout that initData wires up.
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
import com.nordelor.common.entity.FriendEntity;
import com.nordelor.common.entity.SearchAllEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.adapter.SearchUserAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.base.BaseFragment;
import app.chat.listener2.SearchUserCallback;
import app.chat.listener2.SearchUserItemClickListener;
import app.chat.listener2.SearchUserRefreshListener;
import app.chat.listener2.SearchUserScrollListener;
import app.network.ApiClient;
import app.view.LoadingView;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchUserFragment extends BaseFragment implements LoadingView {

    private String keyword;
    /**
     * True while a pull-to-refresh is in progress; requestUsers reads it to decide whether to
     * continue from scrollId or start over.
     */
    private boolean refreshing = false;
    private int pageSize = 20;
    /**
     * Paging cursor stored through setScrollId; while it is null the request carries no cursor and
     * starts from the first page.
     */
    private String scrollId = null;
    private OnRefreshLoadMoreListener refreshListener = new SearchUserRefreshListener(this);
    private SearchUserAdapter adapter;
    private List<FriendEntity> friends;
    @BindView(R.id.srl_search_user_list)
    public SmartRefreshLayout mSrlSearchUserList;
    @BindView(R.id.rv_search_user_list)
    RecyclerView mRvSearchUserList;

    public SearchUserFragment() {
    }

    public static SearchUserFragment newInstance() {
        Bundle args = new Bundle();
        SearchUserFragment fragment = new SearchUserFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_user_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        friends = new ArrayList<>();
        mRvSearchUserList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built around the list created just above; setFriends later only reassigns
        // the field and does not pass the new list to this adapter.
        adapter = new SearchUserAdapter(friends);
        adapter.bindToRecyclerView(mRvSearchUserList);

        mSrlSearchUserList.setOnRefreshLoadMoreListener(refreshListener);
        mRvSearchUserList.addOnScrollListener(new SearchUserScrollListener(this));
        adapter.setOnItemClickListener(new SearchUserItemClickListener(this));
    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        if (keyword != null) {
            // Picks up a keyword stored while isFirstLoad still reported true, when updateKeyword
            // did not start a refresh.
            mSrlSearchUserList.autoRefresh();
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
        mSrlSearchUserList.closeHeaderOrFooter();
    }


    private void requestUsers(String keyword) {
        Map<String, Object> paramMap = ApiClient.getInstance().createRequestMap();
        // A refresh omits the cursor so results start over, and a page load adds it. Example:
        // refreshing false with scrollId set sends key, size 20 and scrollId, while refreshing
        // true sends only key and size 20.
        if (!refreshing && scrollId != null) {
            paramMap.put("scrollId", scrollId);
        }
        paramMap.put("key", keyword);
        paramMap.put("size", pageSize);
        // compose(bindToLifecycle()) ties the subscription to the fragment's lifecycle, so a
        // response that arrives after it ends does not reach the callback.
        ApiClient.getInstance()
                .request(paramMap, "030302", CommonEntity.getInstance().getUser().getToken(), this)
                .compose(bindToLifecycle())
                .subscribe(new SearchUserCallback(this)
                        .setContext(mActivity)
                        .setClass(SearchAllEntity.class, false));
    }


    public void updateKeyword(String key) {
        keyword = key;
        // While isFirstLoad is true, only the keyword is stored; initLazyData starts the refresh
        // later.
        if (!isFirstLoad()) {
            mSrlSearchUserList.autoRefresh();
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

    public void setFriends(List<FriendEntity> friends) {
        this.friends = friends;
    }

    public Activity getHostActivity() {
        return mActivity;
    }

    public SearchUserAdapter getAdapter() {
        return adapter;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void search(String key) {
        requestUsers(key);
    }

}
