/*
 * Shows a search bar above a fragment container. initData reads the search type and hint passed by
 * start, shows the hint, posts a delayed runnable and registers an editor-action listener on the
 * search box. Only for type 0 is a CommentManageForSellerFragment added to the container and kept
 * as the SearchListener that listener classes fetch through accessContentFragment. Other types
 * leave the container empty and contentFragment null.
 */
package com.solsanix.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.nordelor.common.base.BaseActivity;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.fragment.CommentManageForSellerFragment;

import byc.imagewatcher.ImageWatcherHelper;

import app.shop.listener.SearchEditorActionListener;
import app.shop.listener.SearchKeyboardShowRunnable;
import app.util2.CommonUtils;
import app.util2.FragmentUtils;

import app.common.core.listener.SearchListener;

/**
 * 搜索界面
 */
public class SearchSomeActivity extends BaseActivity {

    @BindView(R2.id.et_search)
    public EditText mEtSearch;
    @BindView(R2.id.tv_right)
    public TextView mTvRight;
    @BindView(R2.id.tb_search)
    public Toolbar mTbSearch;
    /**
     * 搜索内容 Fragment 的容器
     */
    @BindView(R2.id.fl_content)
    public FrameLayout mFlContent;

    public boolean searching = false;

    public int searchType = 0;

    public String searchHint = null;

    public SearchListener contentFragment;

    public ImageWatcherHelper loadingDialog;

    // 供监听回调类使用的访问方法
    public static SearchListener accessContentFragment(SearchSomeActivity activity) {
        return activity.contentFragment;
    }

    @Override
    public void initData(Bundle bundle) {

        // The built object is handed to the fragment below.
        loadingDialog = CommonUtils.buildImageOptions(this);
        // Both keys match start; a missing type defaults to 0, which selects the fragment below.
        searchType = getIntent().getIntExtra("constant_key_data", 0);
        searchHint = getIntent().getStringExtra("constant_key_data_2");

        // Posted through the edit text to run 500 ms later instead of at once.
        mEtSearch.postDelayed(new SearchKeyboardShowRunnable(this), 500);

        mEtSearch.setHint(searchHint);
        mEtSearch.setOnEditorActionListener(new SearchEditorActionListener(this));

        if (searchType == 0) {
            //搜索处理页
            CommentManageForSellerFragment fragment = CommentManageForSellerFragment.newInstance(0, "", loadingDialog);
            // Stored as a SearchListener, so the fragment type must implement that interface for
            // this assignment to compile.
            contentFragment = fragment;
            // Added to fl_content, then shown and marked current through FragmentUtils.
            FragmentUtils.add(getSupportFragmentManager(),
                    fragment,
                    R.id.fl_content);
            FragmentUtils.show(fragment);
            FragmentUtils.setCurrent(fragment);
        }
    }

    @Override
    public int initView(Bundle bundle) {
        return R.layout.shop_activity_search;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static void start(Context context, int searchType, String searchHint) {
        context.startActivity(new Intent(context, SearchSomeActivity.class)
        .putExtra("constant_key_data", searchType)
        .putExtra("constant_key_data_2", searchHint));
    }
}
