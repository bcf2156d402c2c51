/*
 * Search screen for finding users. Typing in mEtSearch is seen by SearchActivityTextWatcher, and
 * search(key) sends a non-empty key with request code "010201" and hands the reply to
 * SearchUserDetailCallback. The adapter, the presenter and the context are reached by those
 * listeners through the static accessors. A result that comes back for REQUEST_CODE_SEARCH with an
 * EXTRA_SEARCH string is written into the search box, which also fires its text watcher.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FriendDetailsEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.adapter.SearchResultAdapte;

import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.friend.listener.SearchFocusRunnable;
import app.friend.listener.SearchItemChildClickListener;
import app.friend.listener.SearchUserDetailCallback;
import app.friend.listener.SearchActivityTextWatcher;
import app.chat.session.SearchPresenter;

import java.util.Map;

/**
 * 搜索用户
 */
public class SearchActivity extends BaseActivity {

    /**
     * A screen started with this request code must return its text under EXTRA_SEARCH for
     * onActivityResult to use it.
     */
    public static final int REQUEST_CODE_SEARCH = 1;
    public static final String EXTRA_SEARCH = "search";

    @BindView(R.id.et_search)
    public EditText mEtSearch;
    @BindView(R.id.tv_right)
    public TextView mTvRight;
    @BindView(R.id.rv_content)
    public RecyclerView mRvContent;

    /**
     * 创建adapter的item子view点击监听
     */
    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new SearchItemChildClickListener(this);

    /**
     * Nothing in this class creates the adapter; it stays null until a listener stores one with
     * setAdapter.
     */
    public SearchResultAdapte adapter;

    public SearchPresenter presenter;
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search_people;
    }

    @Override
    public void initData(Bundle bundle) {
        mEtSearch.addTextChangedListener(new SearchActivityTextWatcher(this));
        presenter = new SearchPresenter(this);
        // Focus is requested through SearchFocusRunnable 500 ms after initData rather than at
        // once.
        mEtSearch.postDelayed(new SearchFocusRunnable(this), 500);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the started screen finishes without an intent, and a missing extra
        // leaves the search text as it is.
        if (requestCode == REQUEST_CODE_SEARCH && data != null) {
            if (data.getStringExtra(EXTRA_SEARCH) != null)
                mEtSearch.setText(data.getStringExtra(EXTRA_SEARCH));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData has created the presenter.
        if (presenter != null) presenter.onDestroy();
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        finish();
    }

    public void search(String key) {
        // An empty key only shows a toast; no request is sent.
        if (StringUtils.isEmpty((Object) key)) {
            ToastUtils.show(getString(R.string.content_is_not_empty));
            return;
        }
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("key", key);
        // bindToLifecycle ends the subscription at the matching lifecycle event, so a reply that
        // arrives after the screen closes is not delivered to the callback.
        ApiClient.getInstance().request(params, "010201", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(mActivity))
                .compose(bindToLifecycle())
                .subscribe(new SearchUserDetailCallback(this)
                        .setContext(mActivity)
                        .setClass(FriendDetailsEntity.class, false));
    }

    /**
     * Static pass-throughs for this activity's listeners and callbacks.
     */
    public static SearchResultAdapte getAdapter(SearchActivity activity) {
        return activity.adapter;
    }

    public static void setAdapter(SearchActivity activity, SearchResultAdapte adapter) {
        activity.adapter = adapter;
    }

    public static BaseQuickAdapter.OnItemChildClickListener getItemClickListener(SearchActivity activity) {
        return activity.itemChildClickListener;
    }

    public static SearchPresenter getChatHelper(SearchActivity activity) {
        return activity.presenter;
    }

    /**
     * All three context getters return the same mActivity.
     */
    public static android.app.Activity getActivity(SearchActivity activity) {
        return activity.mActivity;
    }

    public static android.app.Activity getActivityContext(SearchActivity activity) {
        return activity.mActivity;
    }

    public static android.app.Activity getContext(SearchActivity activity) {
        return activity.mActivity;
    }
}
