/*
 * Combined search screen with tags for past searches, hot words and four result tabs. initData
 * reads this user's past searches from shared preferences as JSON, shows them as tags, builds the
 * tabs and their fragments, and requests hot words with request code "030305". Clicking a tag, or
 * a listener calling startSearch, passes the keyword to all four fragments and replaces the
 * history area with the tab pager. A SearchSelectTabMessage event can also switch the page.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.bean.SearchSelectTabMessage;
import com.solsanix.chat.mvp.ui.fragment.SearchAllFragment;
import com.solsanix.chat.mvp.ui.fragment.SearchTopicFragment;
import com.solsanix.chat.mvp.ui.fragment.SearchUserFragment;
import com.solsanix.chat.mvp.ui.fragment.SearchVideoListFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import app.keyboard.KeyboardUtils;
import app.base.BaseFragment;
import app.dialog.LoadingDialog;
import app.dialog.FragmentTabAdapter;
import app.network.ApiClient;
import app.util2.SpUtil;
import app.util2.CommonUtils;
import app.friend.listener.SearchHistoryTypeToken;
import app.friend.listener.SearchEditorActionListener;
import app.friend.listener.SearchTextWatcher;
import app.friend.listener.SearchFocusRunnable2;
import app.friend.listener.SearchHotWordsCallback;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 搜索
 */
public class SearchAllActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_right)
    public TextView mTvRight;
    @BindView(R.id.et_search)
    public EditText mEtSearch;

    @BindView(R.id.stv_search_history_title)
    public SuperTextView mStvSearchHistoryTitle;
    @BindView(R.id.ll_search_history)
    public LinearLayout mLlSearchHotHistory;

    @BindView(R.id.stv_search_hot_title)
    public SuperTextView mStvSearchHotTitle;
    @BindView(R.id.ll_search_hot)
    public LinearLayout mLlSearchHot;

    @BindView(R.id.v_line)
    public View mVLine;

    @BindView(R.id.tab_layout_search)
    public TabLayout mTabLayoutSearch;
    @BindView(R.id.vp_search_content)
    public ViewPager mVpSearchContent;


    /**
     * Titles and fragments are added in the same order (overall, video, user, topic), so a tab
     * index from SearchSelectTabMessage picks the fragment at that position.
     */
    public String[] tabTitles = null;

    public FragmentTabAdapter tabAdapter;

    /**
     * searchHistory is never null once initData has run, because a missing or unreadable entry
     * falls back to an empty list.
     */
    public List<String> searchHistory;
    public List<BaseFragment> fragments;

    @BindView(R.id.tb_search)
    public Toolbar mTbSearch;

    /**
     * These fields keep each fragment so that showSearchResults can push the keyword to every one
     * of them directly.
     */
    public SearchAllFragment allFragment;
    public SearchUserFragment userFragment;
    public SearchTopicFragment topicFragment;
    public SearchVideoListFragment videoFragment;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search_all;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers of this class to the layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        registerEventBus();
        // The key ends with the user number, so each account keeps its own history; null means
        // nothing has been stored yet.
        String searchHistoryString = SpUtil.getString(this, "sp_search_history" + CommonEntity.getInstance().getUserNo(), null);
        if (searchHistoryString != null) {
            // Gson returns null for the JSON text "null", and the check below replaces that with
            // an empty list.
            searchHistory = new Gson().fromJson(searchHistoryString, new SearchHistoryTypeToken(this).getType());
        }
        mEtSearch.setTransitionName("tn_search");
        if (searchHistory == null)
            searchHistory = new ArrayList<>();
        mEtSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
        mEtSearch.addTextChangedListener(new SearchTextWatcher(this));

        tabTitles = new String[]{getString(R.string.overall), getString(R.string.video), getString(R.string.user), getString(R.string.topic)};

        //加载历史标签
        showHistory(searchHistory);
        for (String title : tabTitles) {
            mTabLayoutSearch.addTab(mTabLayoutSearch.newTab().setText(title));
        }

        fragments = new ArrayList<>();
        fragments.add(allFragment = SearchAllFragment.newInstance());
        fragments.add(videoFragment = SearchVideoListFragment.newInstance());
        fragments.add(userFragment = SearchUserFragment.newInstance());
        fragments.add(topicFragment = SearchTopicFragment.newInstance());
        mTabLayoutSearch.setupWithViewPager(mVpSearchContent);
        tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // A page limit equal to the fragment count keeps all four fragments alive off screen, so
        // keyword updates reach pages that are not showing.
        mVpSearchContent.setOffscreenPageLimit(fragments.size());
        mVpSearchContent.setAdapter(tabAdapter);

        loadHotWords();

        // Focus is requested through SearchFocusRunnable2 500 ms after initData rather than at
        // once.
        mEtSearch.postDelayed(new SearchFocusRunnable2(this), 500);
    }

    private void loadHotWords() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        ApiClient.getInstance().request(params, "030305",
                CommonEntity.getInstance().getUser().getToken(),
                new LoadingDialog(this))
                .compose(bindToLifecycle())
                .subscribe(new SearchHotWordsCallback(this)
                        .setContext(this)
                        .setClass(String.class, true));
    }

    @OnClick({R.id.tv_right, R.id.stv_search_history_title, R.id.stv_search_hot_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                finish();
                break;
            case R.id.stv_search_history_title:
                // Clears the stored history and every tag after the first child, which stays; the
                // searchHistory list in memory is left as it is.
                SpUtil.remove(mActivity, "sp_search_history" + CommonEntity.getInstance().getUserNo());
                while (mLlSearchHotHistory.getChildCount() > 1) {
                    mLlSearchHotHistory.removeViewAt(1);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the tags created by addTag carry a String tag, so clicks on any other view do
        // nothing.
        if (v.getTag() != null) {
            mEtSearch.setText((String) v.getTag());
            showSearchResults((String) v.getTag());
            // setText moves the cursor to the start, so the cursor is put back at the end of the
            // keyword.
            mEtSearch.setSelection(mEtSearch.getText().length());
            KeyboardUtils.hideSoftInput(mActivity);
        }
    }

    private void showSearchResults(String searchString) {

        // The overall and topic fragments take the keyword through setKeyword, and the user and
        // video fragments through updateKeyword.
        allFragment.setKeyword(searchString);
        topicFragment.setKeyword(searchString);
        userFragment.updateKeyword(searchString);
        videoFragment.updateKeyword(searchString);

        mTabLayoutSearch.setVisibility(View.VISIBLE);
        mVpSearchContent.setVisibility(View.VISIBLE);

        mVLine.setVisibility(View.VISIBLE);
        // INVISIBLE hides the history area but keeps its space in the layout.
        mLlSearchHotHistory.setVisibility(View.INVISIBLE);
    }

    private void showHistory(List<String> history) {
        for (String searchHistory : history) {
            addHistoryTag(searchHistory);
        }
    }

    private void addHistoryTag(String text) {
        // Tags are always inserted at index 1, so the last child is the oldest one. With seven
        // children, one is removed and the new tag brings the count back to seven, so the layout
        // keeps at most its first child and six tags.
        if (mLlSearchHotHistory.getChildCount() > 6) {
            mLlSearchHotHistory.removeViewAt(mLlSearchHotHistory.getChildCount() - 1);
        }
        addTag(text, R.color.gray_33, mLlSearchHotHistory);
    }

    private void addTag(String text, int textColor, ViewGroup layout) {
        TextView tag = new TextView(this);
        tag.setTag(text);
        tag.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tag.setTextColor(ContextCompat.getColor(this, textColor));
        // Each tag is 40 dp high, fills the width, and has a 15 dp start margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(this, 40.0F));
        layoutParams.setMarginStart(CommonUtils.dpToPx(this, 15.0F));
        tag.setLayoutParams(layoutParams);
        tag.setText(text);
        tag.setOnClickListener(this);
        // Inserting at index 1 keeps the first child in place and puts the newest tag directly
        // below it; showHistory therefore shows ["a","b"] as b above a.
        layout.addView(tag, 1);
    }

    @Subscribe
    public void onEventSearchSelectTabMessage(SearchSelectTabMessage searchSelectTabMessage) {
        // Passing false switches the page without the scroll animation.
        mVpSearchContent.setCurrentItem(searchSelectTabMessage.getTab(), false);
    }

    // Static accessors that the search screen's listeners call.
    public static SearchAllActivity getActivity(SearchAllActivity a) { return a; }
    /**
     * getActivity and getContext both return the activity itself; the other accessors pass on to
     * private members.
     */
    public static SearchAllActivity getContext(SearchAllActivity a) { return a; }
    public static List<String> getSearchHistory(SearchAllActivity a) { return a.searchHistory; }
    public static void addHistoryTag(SearchAllActivity a, String text) { a.addHistoryTag(text); }
    /**
     * Lets a callback add hot words as tags to any layout, for example mLlSearchHot, where each
     * one is inserted at index 1 like the history tags.
     */
    public static void addHotTag(SearchAllActivity a, String text, int textColor, ViewGroup layout) { a.addTag(text, textColor, layout); }
    public static void startSearch(SearchAllActivity a, String searchString) { a.showSearchResults(searchString); }
}
